// Stand-in for Glance's CornerRadiusModifier.
package y1;

public final class q_2 implements w1.o_2 {
  public q_2(H1.c_2 radius) {
  }
}
