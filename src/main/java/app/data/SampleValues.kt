package app.data

typealias SampleDiff = app.headwind.DiffValue

typealias SampleOptions = UserSettings
