// Stand-in for Material 3's Button: records a button with its click action, then its content.
package G;

public final class N0_2 {
    public static void b(Object onClick, W.q_2 modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object interactionSource, S.b_2 content, K.r_2 composer,
            int changed, int defaults) {
        K.Node node = composer.start("button");
        node.onClick = onClick;
        content.invoke(node, composer, 0);
        composer.end();
    }
}
