// Stand-in for Material 3's TextField: records the field with its value and click action, then its label and icons.
package G;

public final class C0_2 {
    public static void a(String value, Object onValueChange, W.q_2 modifier, boolean enabled, boolean readOnly,
            Object textStyle, S.b_2 label, S.b_2 placeholder, S.b_2 leadingIcon, S.b_2 trailingIcon, S.b_2 prefix,
            S.b_2 suffix, S.b_2 supportingText, boolean isError, Object visualTransformation, Object keyboardOptions,
            Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object interactionSource,
            Object shape, s1_2 colors, K.r_2 composer, int changed, int changed1, int changed2, int defaults) {
        K.Node node = composer.start("textfield");
        node.text = value;
        node.onClick = modifier.onClick();
        for (S.b_2 slot : new S.b_2[] {label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText}) {
            // Every slot is composed, even a placeholder beside non-empty text, which Material 3
            // hides.
            if (slot != null) slot.invoke(composer, 0);
        }
        composer.end();
    }
}
