// Stand-in for Glance's HeightModifier.
package D1;

public final class v_2 implements w1.o_2 {
  public v_2(H1.d_2 height) {
  }
}
