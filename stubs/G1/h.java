// Stand-in for Glance's TextStyle.
package G1;

public final class h {
  public final C1.a_2 color;
  public final R0.m_2 fontSize;
  public final c_2 fontWeight;

  /** defaults is the Kotlin default-argument mask; the values given stand as passed. */
  public h(C1.a_2 color, R0.m_2 fontSize, c_2 fontWeight, Object fontStyle, b_2 textAlign, int defaults) {
    this.color = color;
    this.fontSize = fontSize;
    this.fontWeight = fontWeight;
  }
}
