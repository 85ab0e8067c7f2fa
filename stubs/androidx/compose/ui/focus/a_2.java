// Stand-in for Compose UI's Modifier.focusRequester.
package androidx.compose.ui.focus;

public final class a_2 {
    public static W.q_2 a(Object focusRequester) {
        return W.n_2.b.plus(focusRequester);
    }
}
