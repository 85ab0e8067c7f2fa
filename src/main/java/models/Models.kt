package models

typealias FieldValues = M2.v_2

typealias StreamingUpdate = M2.g2_2

typealias StatusMessage = M2.T1_2

typealias LayoutConfig = M2.L2_2

typealias Profile = M2.G2_2
