// Stand-in for Compose foundation's columnMeasurePolicy.
package v;

public final class r_2 {
    public static D.P_2 a(Object verticalArrangement, Object horizontalAlignment, K.r_2 composer, int changed) {
        return new D.P_2("column");
    }
}
