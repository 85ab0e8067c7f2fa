// Stand-in for Material 3's Tab: records a tab with its selection and click action, then its text.
package G;

public final class g1_2 {
    public static void b(boolean selected, Object onClick, W.q_2 modifier, boolean enabled, S.b_2 text, S.b_2 icon,
            long selectedContentColor, long unselectedContentColor, Object interactionSource, K.r_2 composer, int changed) {
        K.Node node = composer.start("tab");
        node.onClick = onClick;
        node.props.put("selected", selected);
        if (text != null) text.invoke(composer, 0);
        if (icon != null) icon.invoke(composer, 0);
        composer.end();
    }
}
