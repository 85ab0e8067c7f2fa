// Stand-in for Glance's PaddingDimension.
package D1;

public final class p_2 {
  public final float dp;

  /** Bit 1 of defaults set means no dp was given. */
  public p_2(int defaults, float dp) {
    this.dp = (defaults & 1) != 0 ? 0f : dp;
  }
}
