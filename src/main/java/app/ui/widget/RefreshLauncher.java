package app.ui.widget;

import K.f0_2;

import android.content.Context;

/**
 * Each call launches a separate RefreshTask in the captured scope. It returns at once, without
 * waiting for the refresh or setting the refreshing state itself.
 */
public final class RefreshLauncher implements a3.Function0 {
    public final u4.y_2 $coroutineScope;
    public final Context $ctx;
    public final I2.c_2 $karooSystem;
    public final f0_2 $isRefreshing$delegate;

    public RefreshLauncher(z4.d_2 coroutineScope, Context context, I2.c_2 karooSystem, f0_2 isRefreshing) {
        this.$coroutineScope = coroutineScope;
        this.$ctx = context;
        this.$karooSystem = karooSystem;
        this.$isRefreshing$delegate = isRefreshing;
    }

    @Override
    public final Object invoke() {
        u4.y_2 coroutineScope = this.$coroutineScope;
        b3.Intrinsics.e(coroutineScope, "$coroutineScope");
        Context context = this.$ctx;
        b3.Intrinsics.e(context, "$ctx");
        I2.c_2 karooSystem = this.$karooSystem;
        b3.Intrinsics.e(karooSystem, "$karooSystem");
        f0_2 isRefreshing = this.$isRefreshing$delegate;
        b3.Intrinsics.e(isRefreshing, "$isRefreshing$delegate");
        // The task receives the state holder, not its value, so it can update the refreshing flag
        // later.
        u4.z_2.u(coroutineScope, null, 0, new RefreshTask(context, karooSystem, isRefreshing, null), 3);
        return N2.Unit.INSTANCE;
    }
}
