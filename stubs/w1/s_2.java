// Stand-in for Glance's TintColorFilterParams.
package w1;

public final class s_2 {
  public final C1.a_2 color;

  public s_2(C1.a_2 color) {
    this.color = color;
  }
}
