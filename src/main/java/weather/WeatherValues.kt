package weather

typealias Heading = app.headwind.DiffValue

typealias WeatherDetails = app.data.UserSettings
