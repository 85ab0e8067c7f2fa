// Stand-in for Material's Android ripple node: its container, ripple settings and current ripple.
package F;

public class a_2 extends v_2 {
    public Object q;
    public C_2 r;
    public boolean m;
    public long u;
    public int v;
    public K.f0_2<d0.t_2> o;
    public K.f0_2<h> p;
    public Object w;
    public final K.f0_2<u_2> s = new K.f0_2<>(null);
}
