// Stand-in for Compose UI's LocalContext; a composer provides the context it was made with.
package androidx.compose.ui.platform;

public final class AndroidCompositionLocals_androidKt {
    public static final K.B_2 b = new K.B_2(null);
}
