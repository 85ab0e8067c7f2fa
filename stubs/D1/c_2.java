// Stand-in for Glance's Alignment (horizontal, vertical).
package D1;

public final class c_2 {
  public final int horizontal;
  public final int vertical;

  public c_2(int horizontal, int vertical) {
    this.horizontal = horizontal;
    this.vertical = vertical;
  }
}
