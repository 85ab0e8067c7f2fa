// Stand-in for Material 3's Text: records a text node.
package G;

public final class v1_2 {
    public static void b(String text, W.q_2 modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style, K.r_2 composer,
            int changed, int changed1, int defaults) {
        K.Node node = composer.start("text");
        node.text = text;
        // Only the modifier's click action is kept; Material 3's Text also lays out and draws.
        if (modifier != null) node.onClick = modifier.onClick();
        composer.end();
    }

    /** Text(text) with every default. */
    public static void a(String text, K.r_2 composer) {
        b(text, null, 16L, 0L, null, null, null, 0L, null, null, 0L, 1, true, Integer.MAX_VALUE, 1, null, null,
                composer, 0, 0, 0);
    }
}
