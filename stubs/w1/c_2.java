// Stand-in for Glance's BackgroundModifier.
package w1;

public final class c_2 implements o_2 {
  public final C1.a_2 color;

  public c_2(C1.a_2 color) {
    this.color = color;
  }
}
