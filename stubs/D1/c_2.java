// Stand-in for Glance's Alignment (horizontal, vertical).
package D1;

public final class c_2 {
  public c_2(int horizontal, int vertical) {
  }
}
