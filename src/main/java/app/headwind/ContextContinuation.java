/*
 * Continuation frame that holds a karooSystem and a Context across a suspension, along with the
 * resumed result and the state label.
 */
package app.headwind;

import android.content.Context;

import app.extension.KarooExtensions;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextContinuation extends ContinuationImpl {

    public I2.c_2 karooSystem;

    public Context context;

    public Object result;

    public int label;

    public ContextContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Resumes by re-entering runWithContext with null arguments and this frame, then always
        // reports COROUTINE_SUSPENDED and ignores what that call returns.
        KarooExtensions.runWithContext(null, this, null);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
