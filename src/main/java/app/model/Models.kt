package app.model

typealias UnitSystem = M2.B2_2

typealias AppSettings = M2.L2_2

/** A status message shown in place of the field's value. */
typealias LoadingState = M2.T1_2

/** The field's graphic config: whether the header shows. */
typealias InitialState = M2.s2_2

typealias SampleState = M2.G2_2
