// Stand-in for Material 3's DropdownMenuItem: records an item with its click action, then its text.
package G;

public final class DropdownMenuItem {
    public static void a(S.b_2 text, Object onClick, K.r_2 composer) {
        K.Node node = composer.start("item");
        node.onClick = onClick;
        text.invoke(composer, 0);
        composer.end();
    }
}
