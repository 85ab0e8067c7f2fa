package app.chart

import app.geo.GeoUtils
import com.mapbox.geojson.Point
import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer

/** A position; [bearing] is the heading in degrees when known. */
@Serializable
data class GpsCoordinates(
    @JvmField val lat: Double,
    @JvmField val lon: Double,
    @JvmField val altitude: Double? = null,
    @JvmField val bearing: Double? = null,
) {
    /** Distance to [other] in kilometres. */
    fun distanceTo(other: GpsCoordinates): Double =
        GeoUtils.distance(Point.fromLngLat(lon, lat), Point.fromLngLat(other.lon, other.lat))
}

object GpsCoordinatesSerializer : KSerializer<GpsCoordinates> by GpsCoordinates.serializer()
