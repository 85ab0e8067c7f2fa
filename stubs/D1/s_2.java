// Stand-in for Glance's RowScope.
package D1;

public final class s_2 {
  public static final s_2 a = new s_2();
}
