// Stand-in for Glance's click Action that opens the app, with its parameters.
package x1;

public final class g_2 {
  public final f_2 parameters;

  public g_2(f_2 parameters) {
    this.parameters = parameters;
  }
}
