package datatypes

typealias GpsCoordinates = app.chart.GpsCoordinates
