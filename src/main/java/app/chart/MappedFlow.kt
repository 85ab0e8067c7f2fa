package app.chart

typealias MappedFlow = extension.MappedFlow
