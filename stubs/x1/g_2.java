// Stand-in for Glance's click Action that opens the app.
package x1;

public final class g_2 {
  public g_2(f_2 parameters) {
  }
}
