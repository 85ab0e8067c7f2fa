// Stand-in for Glance's Dimension.Fill.
package H1;

public final class d_2 {
  public static final d_2 a = new d_2();
}
