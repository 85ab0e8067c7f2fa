package app.datatypes

typealias GpsCoordinates = app.chart.GpsCoordinates
