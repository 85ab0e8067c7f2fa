/*
 * Ranks forecast locations by their distance from one fixed reference position, given once and
 * reused for every comparison, with GeoUtils.distance doing the measuring and
 * WeatherUtils.compareValues deciding the order.
 */
package app.headwind;

import com.mapbox.geojson.Point;

import java.util.Comparator;

import app.chart.GpsCoordinates;
import app.geo.GeoUtils;
import app.weather.ForecastLocation;
import app.weather.util.WeatherUtils;

// Orders forecast locations by their distance from the given location.
public final class DistanceComparator implements Comparator {
    public final GpsCoordinates location;
    
    public DistanceComparator(GpsCoordinates location) {
        this.location = location;
    }

    @Override
    public final int compare(Object first, Object second) {
        ForecastLocation a = (ForecastLocation)first;
        ForecastLocation b = (ForecastLocation)second;
        // Point.fromLngLat takes longitude first. Both distances are recomputed on each call, and
        // an argument that is not a ForecastLocation fails the cast with ClassCastException.
        Double distanceA = GeoUtils.distance(Point.fromLngLat(location.lon, location.lat), Point.fromLngLat(a.location.lon, a.location.lat));
        Double distanceB = GeoUtils.distance(Point.fromLngLat(location.lon, location.lat), Point.fromLngLat(b.location.lon, b.location.lat));

        return WeatherUtils.compareValues(distanceA, distanceB);
    }
}
