/*
 * Coroutine body that, when run, creates a RefreshStateCallback over the isRefreshing state,
 * passes it to karooSystem.b and then returns.
 */
package app.ui.widget;

import K.f0_2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshCoroutine extends T2.i_2 implements Function2 {
    public final I2.c_2 $karooSystem;
    public final f0_2 $isRefreshing$delegate;

    public RefreshCoroutine(I2.c_2 karooSystem, f0_2 isRefreshing, Continuation continuation) {
        super(2, continuation);
        this.$karooSystem = karooSystem;
        this.$isRefreshing$delegate = isRefreshing;
    }

    @Override
    public final Continuation i(Continuation continuation, Object obj) {
        // Copies the captured karooSystem and state onto a new instance bound to the given
        // continuation.
        return new RefreshCoroutine(this.$karooSystem, this.$isRefreshing$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // invoke builds a fresh instance and runs invokeSuspend at once with Unit, returning Unit
        // without suspending.
        RefreshCoroutine coroutine = (RefreshCoroutine) i((Continuation) obj2, scope);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result is a failure, before the callback is created.
        ResultKt.throwOnFailure(obj);
        RefreshStateCallback callback = new RefreshStateCallback(this.$isRefreshing$delegate, 1);
        this.$karooSystem.b(callback);
        return Unit.INSTANCE;
    }
}
