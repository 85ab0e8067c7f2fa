// Stand-in for Material 3's ColorScheme: colours by role token, with the cached text field colours.
package G;

public final class x_2 {
    public final long[] roles;
    public s1_2 P;

    public x_2(long[] roles) {
        this.roles = roles;
    }
}
