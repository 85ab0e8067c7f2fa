// Stand-in for Glance's WidthModifier.
package D1;

public final class WidthModifier implements w1.o_2 {
  public WidthModifier(H1.d_2 width) {
  }
}
