// Stand-in for Glance's ActionModifier (clickable).
package x1;

public final class b_2 implements w1.o_2 {
  public b_2(g_2 action) {
  }
}
