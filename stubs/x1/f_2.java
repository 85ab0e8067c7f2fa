// Stand-in for Glance's ActionParameters.
package x1;

public final class f_2 {
  public f_2(d_2... pairs) {
  }
}
