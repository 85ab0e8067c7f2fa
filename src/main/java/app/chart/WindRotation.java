package app.chart;

/** The wind's angle relative to the rider, in degrees; the arrow bitmap is turned by its negation. */
public final class WindRotation {
  public final double angle;

  public WindRotation(double angle) {
    this.angle = angle;
  }
}
