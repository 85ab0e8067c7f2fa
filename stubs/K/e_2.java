// Stand-in for Compose runtime's top-level functions: changed flags, mutableStateOf, Updater.set, effects.
package K;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class e_2 {
    private static final int LOW = 0x12492492;
    private static final int HIGH = LOW << 1;

    /** A remembered effect; dispose runs its disposer or cancels its job. */
    static final class Effect {
        Object key;
        DisposableEffectResult result;
        Job job;

        void dispose() {
            if (result != null) result.dispose();
            if (job != null) job.cancel(null);
        }
    }

    /** updateChangedFlags: turns each parameter's "same" bits into "different". */
    public static int W(int flags) {
        int low = flags & LOW;
        int high = flags & HIGH;
        return (flags & ~(LOW | HIGH)) | (low | (high >> 1)) | ((low << 1) & high);
    }

    /** mutableStateOf(value, policy). */
    public static f0_2 M(Object value, Z_2 policy) {
        return new f0_2<>(value);
    }

    public static void G() {
        throw new IllegalStateException("Invalid applier");
    }

    /** Updater.set: a measure policy names the kind of the node being built. */
    public static void T(r_2 composer, Object setter, Object value) {
        if (value instanceof D.P_2) composer.node().kind = ((D.P_2) value).b;
    }

    private static Effect effect(r_2 composer, Object key) {
        Object slot = composer.I();
        if (slot instanceof Effect && java.util.Objects.equals(((Effect) slot).key, key)) return null;
        if (slot instanceof Effect) ((Effect) slot).dispose();
        Effect e = new Effect();
        e.key = key;
        composer.c0(e);
        return e;
    }

    /** DisposableEffect(key, effect): runs effect when key is new; its result is disposed when key changes or it leaves. */
    public static void c(Object key, Object effect, r_2 composer) {
        Effect e = effect(composer, key);
        if (e != null) e.result = (DisposableEffectResult) Node.call(effect, new L_2());
    }

    /** LaunchedEffect(key, block): launches block in the composition's scope when key is new. */
    @SuppressWarnings("unchecked")
    public static void e(r_2 composer, Object block, Object key) {
        Effect e = effect(composer, key);
        if (e != null) {
            e.job = BuildersKt.launch(composer.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (kotlin.jvm.functions.Function2) block);
        }
    }
}
