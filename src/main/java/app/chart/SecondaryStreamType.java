package app.chart;

/**
 * The second kind of data type whose stream is stopped by name when its consumer goes away.
 */
public interface SecondaryStreamType {
    String streamName();
}
