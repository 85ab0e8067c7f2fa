package app.chart;

/**
 * A data type whose stream is stopped by name when its consumer goes away.
 */
public interface PrimaryStreamType {
    String streamName();
}
