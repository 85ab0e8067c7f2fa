// Stand-in for a Compose UI helper type that WeatherUtils only keeps a field of.
package f0;

public final class b_2 {
}
