// Stand-in for a Compose graphics helper type that WeatherUtils only keeps a field of.
package app.graphics;

public final class f_2 {
}
