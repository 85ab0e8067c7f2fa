/*
 * Wraps an upstream flow so that collecting it routes every value through a MappingFlowCollector
 * of the matching kind, which is given the downstream collector. kind is fixed at construction and
 * only picks which collector kind is built. Upstream collection, suspension and completion pass
 * straight through. The return follows the coroutine convention: the suspension marker when
 * upstream suspends, otherwise Unit.
 */
package app.headwind;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingFlow implements Flow {

    /**
     * Selects the MappingFlowCollector variant; values 0 to 12 map to themselves and any other
     * value maps to 13.
     */
    public final int kind;

    /**
     * Source flow; each collect call collects it again, with a new collector wrapper.
     */
    public final Flow upstream;

    public MappingFlow(Flow flow, int kind) {
        this.kind = kind;
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Each branch builds a new MappingFlowCollector for this call, so two collections
                // of the same MappingFlow share no collector state.
                Object collected = this.upstream.collect(new MappingFlowCollector(flowCollector, 0), continuation);
                // If upstream suspended, COROUTINE_SUSPENDED is returned so the caller suspends
                // too; any other return means collection finished and is reported as Unit, and the
                // upstream value is discarded.
                return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            case 1:
                Object collected2 = this.upstream.collect(new MappingFlowCollector(flowCollector, 1), continuation);
                return collected2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected2;
            case 2:
                Object collected3 = this.upstream.collect(new MappingFlowCollector(flowCollector, 2), continuation);
                return collected3 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected3;
            case 3:
                Object collected4 = this.upstream.collect(new MappingFlowCollector(flowCollector, 3), continuation);
                return collected4 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected4;
            case 4:
                Object collected5 = this.upstream.collect(new MappingFlowCollector(flowCollector, 4), continuation);
                return collected5 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected5;
            case 5:
                Object collected6 = this.upstream.collect(new MappingFlowCollector(flowCollector, 5), continuation);
                return collected6 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected6;
            case 6:
                Object collected7 = this.upstream.collect(new MappingFlowCollector(flowCollector, 6), continuation);
                return collected7 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected7;
            case 7:
                Object collected8 = this.upstream.collect(new MappingFlowCollector(flowCollector, 7), continuation);
                return collected8 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected8;
            case 8:
                Object collected9 = this.upstream.collect(new MappingFlowCollector(flowCollector, 8), continuation);
                return collected9 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected9;
            case 9:
                Object collected10 = this.upstream.collect(new MappingFlowCollector(flowCollector, 9), continuation);
                return collected10 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected10;
            case 10:
                Object collected11 = this.upstream.collect(new MappingFlowCollector(flowCollector, 10), continuation);
                return collected11 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected11;
            case 11:
                Object collected12 = this.upstream.collect(new MappingFlowCollector(flowCollector, 11), continuation);
                return collected12 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected12;
            case 12:
                Object collected13 = this.upstream.collect(new MappingFlowCollector(flowCollector, 12), continuation);
                return collected13 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected13;
            default:
                // Catch-all for kinds outside 0 to 12: for example, kind 20 and kind -1 both
                // collect with a kind 13 collector.
                Object collected14 = this.upstream.collect(new MappingFlowCollector(flowCollector, 13), continuation);
                return collected14 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected14;
        }
    }
}
