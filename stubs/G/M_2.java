// Stand-in for Material 3's TextFieldDefaults.
package G;

public final class M_2 {
    public static final M_2 a = new M_2();
}
