// Stand-in for Compose foundation's Spacer: records an empty node.
package v;

public final class c_2 {
    public static void a(K.r_2 composer, W.q_2 modifier) {
        composer.start("spacer");
        composer.end();
    }
}
