/*
 * Immutable pair of float coordinates with value equality.
 */
package app.ui.widget;

public final class DataPoint {
    public final float x;
    public final float y;

    public DataPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataPoint)) {
            return false;
        }
        DataPoint dataPoint = (DataPoint) obj;
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, which keeps equals
        // consistent with Float.hashCode below.
        return Float.compare(this.x, dataPoint.x) == 0 && Float.compare(this.y, dataPoint.y) == 0;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * hash(x) + hash(y), so equal points always hash alike.
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("DataPoint(x=").append(this.x).append(", y=").append(this.y).append(')').toString();
    }
}
