// Stand-in for Material's RippleHostView: holds the ripple of one press until it ends (nothing is drawn).
package F;

public final class u_2 {
    public u.i_2 press;

    /** addRipple: starts the ripple of a press. */
    public void b(u.i_2 interaction, boolean bounded, long size, int radius, long color, float alpha, Object onInvalidate) {
        press = interaction;
    }

    /** removeRipple: ends it. */
    public void d() {
        press = null;
    }
}
