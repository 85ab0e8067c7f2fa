// Stand-in for Glance's TextAlign (a = Center).
package G1;

public final class b_2 {
  public static final b_2 a = new b_2();
}
