// Stand-in for Glance's PaddingModifier.
package D1;

/**
 * Unlike Glance's PaddingModifier, a data class, two of these are equal only when they are the
 * same object.
 */
public final class q_2 implements w1.o_2 {
  public final p_2 left, start, top, right, end, bottom;

  public q_2(p_2 left, p_2 start, p_2 top, p_2 right, p_2 end, p_2 bottom) {
    this.left = left;
    this.start = start;
    this.top = top;
    this.right = right;
    this.end = end;
    this.bottom = bottom;
  }
}
