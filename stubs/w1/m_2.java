// Stand-in for Glance's empty GlanceModifier (b) and the chain that then() builds.
package w1;

public final class m_2 implements o_2 {
  public static final m_2 b = new m_2(null, null);
  public final o_2 outer;
  public final o_2 inner;

  m_2(o_2 outer, o_2 inner) {
    this.outer = outer;
    this.inner = inner;
  }

  @Override
  public o_2 d(o_2 other) {
    return this == b ? other : o_2.super.d(other);
  }
}
