// Stand-in for Glance's Dimension.Dp.
package H1;

public final class c_2 {
  public c_2(int dp) {
  }
}
