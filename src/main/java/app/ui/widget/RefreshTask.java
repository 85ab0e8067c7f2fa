/*
 * Runs one refresh as a coroutine body that never suspends: invoke makes a copy of the task for
 * the given continuation through i and runs invokeSuspend on that copy at once.
 */
package app.ui.widget;

import K.f0_2;

import android.content.Context;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

/**
 * Sets the refreshing flag and connects the Karoo system again; the flag is cleared when the
 * system answers.
 */
public final class RefreshTask extends T2.i_2 implements Function2 {
    public final Context $ctx;
    public final I2.c_2 $karooSystem;
    public final f0_2 $isRefreshing$delegate;

    public RefreshTask(Context context, I2.c_2 karooSystem, f0_2 isRefreshing, Continuation continuation) {
        super(2, continuation);
        this.$ctx = context;
        this.$karooSystem = karooSystem;
        this.$isRefreshing$delegate = isRefreshing;
    }

    @Override
    public final Continuation i(Continuation continuation, Object obj) {
        return new RefreshTask(this.$ctx, this.$karooSystem, this.$isRefreshing$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshTask task = (RefreshTask) i((Continuation) obj2, obj);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.$isRefreshing$delegate.setValue(Boolean.TRUE);
        // The callback is a variant-2 RefreshStateCallback, which sets the flag to false whatever
        // answer it gets, so the flag stays true only until the first answer.
        this.$karooSystem.b(new RefreshStateCallback(this.$isRefreshing$delegate, 2));
        return Unit.INSTANCE;
    }
}
