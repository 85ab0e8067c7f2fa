package app.weather.util

/** Wind speed from m/s to mph when imperial, else to km/h. */
fun convertWindSpeed(metersPerSecond: Double, imperial: Boolean): Double =
    if (imperial) metersPerSecond * 2.23694 else metersPerSecond * 3.6

/** Temperature from Celsius to Fahrenheit when imperial. */
fun convertTemperature(celsius: Double, imperial: Boolean): Double =
    if (imperial) celsius * 9.0 / 5.0 + 32.0 else celsius
