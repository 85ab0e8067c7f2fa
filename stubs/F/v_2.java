// Stand-in for Material's ripple node: its state layer.
package F;

public class v_2 {
    public Object l;
}
