/*
 * Zero-argument action that starts a RefreshTask in the given coroutine scope, passing it the
 * context, karooSystem and isRefreshing state. It returns without waiting for the task to finish.
 */
package app.ui.widget;

import K.f0_2;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class RefreshLauncher implements Function0 {
    public final CoroutineScope $coroutineScope;
    public final Context $ctx;
    public final I2.c_2 $karooSystem;
    public final f0_2 $isRefreshing$delegate;

    /**
     * The z4.d_2 argument is stored as a CoroutineScope, so it must implement that interface.
     */
    public RefreshLauncher(z4.d_2 coroutineScope, Context context, I2.c_2 karooSystem, f0_2 isRefreshing) {
        this.$coroutineScope = coroutineScope;
        this.$ctx = context;
        this.$karooSystem = karooSystem;
        this.$isRefreshing$delegate = isRefreshing;
    }

    @Override
    public final Object invoke() {
        CoroutineScope coroutineScope = this.$coroutineScope;
        // Each captured value is null-checked on every call, before the launch.
        Intrinsics.checkNotNullParameter(coroutineScope, "$coroutineScope");
        Context context = this.$ctx;
        Intrinsics.checkNotNullParameter(context, "$ctx");
        I2.c_2 karooSystem = this.$karooSystem;
        Intrinsics.checkNotNullParameter(karooSystem, "$karooSystem");
        f0_2 isRefreshing = this.$isRefreshing$delegate;
        Intrinsics.checkNotNullParameter(isRefreshing, "$isRefreshing$delegate");
        // EmptyCoroutineContext adds nothing to the scope's own context, and
        // CoroutineStart.DEFAULT schedules the task right away; launch returns at once.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshTask(context, karooSystem, isRefreshing, null));
        return Unit.INSTANCE;
    }
}
