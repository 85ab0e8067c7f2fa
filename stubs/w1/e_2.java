// Stand-in for Glance's ColorFilter.
package w1;

public final class e_2 {
  public final s_2 params;

  public e_2(s_2 params) {
    this.params = params;
  }
}
