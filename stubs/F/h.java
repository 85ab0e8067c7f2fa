// Stand-in for Material's RippleAlpha: the alpha of the pressed state (d).
package F;

public final class h {
    public final float d;

    public h(float dragged, float focused, float hovered, float pressed) {
        this.d = pressed;
    }
}
