// Stand-in for Compose's measure policies: only the kind of layout is kept (a is Box's).
package D;

public final class P_2 {
    public static final P_2 a = new P_2("box");
    public final String b;

    public P_2(String kind) {
        this.b = kind;
    }
}
