// Stand-in for Compose's RectangleShape.
package d0;

public final class I_2 {
    public static final I_2 a_3 = new I_2();
}
