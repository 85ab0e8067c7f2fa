// Stand-in for Compose's FontWeight: k is W600 (from it on a font counts as bold), l is Normal.
package J0;

public final class k_2 {
    public static final k_2 k = new k_2(600);
    public static final k_2 l = new k_2(400);
    public final int j;

    public k_2(int weight) {
        this.j = weight;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof k_2 && ((k_2) o).j == j;
    }

    @Override
    public int hashCode() {
        return j;
    }
}
