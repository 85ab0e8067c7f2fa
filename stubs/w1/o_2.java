// Stand-in for Glance's GlanceModifier.
package w1;

public interface o_2 {
  /** then: this modifier followed by other. */
  default o_2 d(o_2 other) {
    return other == m_2.b ? this : new m_2(this, other);
  }
}
