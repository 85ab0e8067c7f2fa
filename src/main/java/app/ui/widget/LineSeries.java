/*
 * Immutable description of one plotted line: its points, color, optional label, y-axis side,
 * whether circles are drawn, an optional color function and an alpha. The constructor uses the
 * mask to fill in yAxis, drawCircles, colorFunc and alpha. equals, hashCode and toString cover all
 * seven fields.
 */
package app.ui.widget;

import app.chart.MappingLambda;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LineSeries {
    public final int alpha;
    public final int color;
    public final Function1 colorFunc;
    public final List dataPoints;
    /**
     * Set only from mask bit 0x10; no constructor argument supplies it.
     */
    public final boolean drawCircles;
    public final String label;
    public final AxisSide yAxis;

    /**
     * For example, mask 0x48 gives yAxis LEFT, alpha 80, drawCircles false and the passed
     * colorFunc; mask 0 keeps every argument and leaves drawCircles false.
     */
    public LineSeries(List dataPoints, int color, String label, AxisSide yAxis, MappingLambda colorFunc, int alpha, int mask) {
        // Bits in mask select the default for the matching argument
        if ((mask & 8) != 0) {
            yAxis = AxisSide.LEFT;
        }
        // A null yAxis without mask bit 8 throws here.
        Intrinsics.checkNotNullParameter(yAxis, "yAxis");
        boolean drawCircles = (mask & 0x10) != 0;
        // Bit 0x20 discards the passed function and leaves colorFunc null.
        MappingLambda colorFunction = (mask & 0x20) != 0 ? null : colorFunc;
        int alphaValue = (mask & 0x40) != 0 ? 80 : alpha;
        this.dataPoints = dataPoints;
        this.color = color;
        this.label = label;
        this.yAxis = yAxis;
        this.drawCircles = drawCircles;
        this.colorFunc = colorFunction;
        this.alpha = alphaValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineSeries)) {
            return false;
        }
        LineSeries lineSeries = (LineSeries) obj;
        return Intrinsics.areEqual(this.dataPoints, lineSeries.dataPoints) && this.color == lineSeries.color && Intrinsics.areEqual(this.label, lineSeries.label) && this.yAxis == lineSeries.yAxis && this.drawCircles == lineSeries.drawCircles && Intrinsics.areEqual(this.colorFunc, lineSeries.colorFunc) && this.alpha == lineSeries.alpha;
    }

    @Override
    public final int hashCode() {
        // dataPoints and yAxis must be non-null here, while a null label or colorFunc contributes
        // 0.
        int colorHash = ((this.dataPoints.hashCode() * 31) + Integer.hashCode(this.color)) * 31;
        String label = this.label;
        int drawCirclesHash = (((this.yAxis.hashCode() + ((colorHash + (label == null ? 0 : label.hashCode())) * 31)) * 31) + Boolean.hashCode(this.drawCircles)) * 31;
        Function1 colorFunc = this.colorFunc;
        return Integer.hashCode(this.alpha) + ((drawCirclesHash + (colorFunc != null ? colorFunc.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Line(dataPoints=").append(this.dataPoints).append(", color=").append(this.color).append(", label=")
                .append(this.label).append(", yAxis=").append(this.yAxis).append(", drawCircles=").append(this.drawCircles).append(", colorFunc=")
                .append(this.colorFunc).append(", alpha=").append(this.alpha).append(')').toString();
    }
}
