/*
 * Two values choosing the y-axis side; LineSeries.yAxis stores one.
 */
package app.ui.widget;

public enum AxisSide {
    LEFT,
    RIGHT
}
