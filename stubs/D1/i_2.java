// Stand-in for Glance's ColumnScope.
package D1;

public final class i_2 {
  public static final i_2 a = new i_2();
}
