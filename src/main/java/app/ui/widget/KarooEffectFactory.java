/*
 * Builds the disposer for a disposable effect. Given the effect scope, it null-checks the captured
 * karooSystem and the scope, then returns a new KarooEffectDisposer bound to that system. The
 * disposer's variant mirrors this one's: 0 gives 0, 1 gives 1, and every other value gives 2.
 */
package app.ui.widget;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class KarooEffectFactory implements Function1 {
    public final int variant;
    /**
     * Shared by every disposer this factory creates; each call builds a fresh disposer and none is
     * reused.
     */
    public final I2.c_2 $karooSystem;

    public KarooEffectFactory(I2.c_2 karooSystem, int variant) {
        this.variant = variant;
        this.$karooSystem = karooSystem;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        K.L_2 disposableEffectScope = (K.L_2) obj;
        switch (variant) {
            case 0: {
                I2.c_2 karooSystem = this.$karooSystem;
                Intrinsics.checkNotNullParameter(karooSystem, "$karooSystem");
                Intrinsics.checkNotNullParameter(disposableEffectScope, "$this$DisposableEffect");
                return new KarooEffectDisposer(karooSystem, 0);
            }
            case 1: {
                I2.c_2 karooSystem = this.$karooSystem;
                Intrinsics.checkNotNullParameter(karooSystem, "$karooSystem");
                Intrinsics.checkNotNullParameter(disposableEffectScope, "$this$DisposableEffect");
                return new KarooEffectDisposer(karooSystem, 1);
            }
            // Any variant outside 0 and 1 lands here, e.g. variant 5 yields a disposer with
            // variant 2.
            default: {
                I2.c_2 karooSystem = this.$karooSystem;
                Intrinsics.checkNotNullParameter(karooSystem, "$karooSystem");
                Intrinsics.checkNotNullParameter(disposableEffectScope, "$this$DisposableEffect");
                return new KarooEffectDisposer(karooSystem, 2);
            }
        }
    }
}
