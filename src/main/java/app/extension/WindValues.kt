package app.extension

typealias WindDirection = app.headwind.DiffValue

typealias WindConditions = app.data.UserSettings
