// Stand-in for Compose's press indication node: whether it shows as pressed.
package G;

public class A1_2 {
    public boolean y;
}
