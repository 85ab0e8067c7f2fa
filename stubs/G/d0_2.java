// Stand-in for Material 3's ExposedDropdownMenuBox: records the box and composes its content in a menu box scope.
package G;

public final class d0_2 {
    public static void a(boolean expanded, Object onExpandedChange, W.q_2 modifier, S.b_2 content, K.r_2 composer,
            int changed) {
        K.Node node = composer.start("dropdown");
        node.props.put("expanded", expanded);
        composer.T(-1);
        Object anchorType = composer.I();
        if (anchorType == K.n_2.a) {
            anchorType = K.e_2.M("PrimaryNotEditable", K.Z_2.o);
            composer.c0(anchorType);
        }
        composer.q(false);
        W_2 scope = new W_2(new Object(), expanded, "Expanded", "Collapsed", "Show dropdown menu", new w0.N0_2(),
                (K.f0_2) anchorType, value -> K.Node.call(onExpandedChange, value));
        content.invoke(scope, composer, 0);
        composer.end();
    }
}
