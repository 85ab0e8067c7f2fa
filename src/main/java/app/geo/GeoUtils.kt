package app.geo

import com.mapbox.geojson.Point
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement

object GeoUtils {
    /** Great-circle distance between two points in kilometres. */
    @JvmStatic
    fun distance(from: Point, to: Point): Double =
        TurfMeasurement.distance(from, to, TurfConstants.UNIT_KILOMETERS)
}
