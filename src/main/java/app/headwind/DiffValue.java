/*
 * DiffValue is a DiffResult holding one double difference, with value equality and a readable
 * toString.
 */
package app.headwind;

public final class DiffValue extends DiffResult {
    public final double diff;

    public DiffValue(double diff) {
        this.diff = diff;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiffValue)) {
            return false;
        }
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, which matches
        // Double.hashCode.
        return Double.compare(this.diff, ((DiffValue) obj).diff) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.diff);
    }

    @Override
    public final String toString() {
        return "Value(diff=" + this.diff + ")";
    }
}
