/*
 * Packs several small deferred actions into one Function0: kind picks the action, and receiver and
 * argument are cast to the types that action needs. Kinds 0 to 4 perform a side effect, such as
 * unregistering a sensor listener, cancelling a stream job or launching a coroutine, and return
 * Unit. Kinds 5 to 7 build serial descriptors, and any other kind builds a map from element names
 * to indices. A wrongly typed receiver or argument throws ClassCastException only when invoke
 * runs.
 */
package app.headwind;

import android.content.Context;
import android.hardware.SensorManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

import app.chart.MappingLambda;
import app.chart.PrimaryStreamType;
import app.chart.SecondaryStreamType;
import app.ui.screen.ScreenActions;
import app.ui.widget.ContextLaunchLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import app.weather.util.WeatherUtils;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonNames;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

public final class SwitchedAction implements Function0 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public SwitchedAction(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            // Kind 0 removes the given listener from the SensorManager and then logs.
            case 0:
                ((SensorManager) receiver).unregisterListener((RotationSensorListener) argument);
                Log.d("karoo-headwind", "Rotation vector listener unregistered");
                return Unit.INSTANCE;
            case 1:
                PrimaryStreamType owner = (PrimaryStreamType) receiver;
                // Kinds 1 and 2 differ only in the owner type whose streamName is logged; a null
                // cause cancels the job with a default CancellationException.
                Job job = (Job) argument;
                StringBuilder sb = new StringBuilder("stop ");
                sb.append(owner.streamName());
                sb.append(" stream");
                Log.d("karoo-headwind", sb.toString());
                // The stop message is logged before the job is cancelled, so it appears even if
                // that call throws.
                job.cancel((CancellationException) null);
                return Unit.INSTANCE;
            case 2:
                SecondaryStreamType owner2 = (SecondaryStreamType) receiver;
                Job job2 = (Job) argument;
                StringBuilder sb2 = new StringBuilder("stop ");
                sb2.append(owner2.streamName());
                sb2.append(" stream");
                Log.d("karoo-headwind", sb2.toString());
                job2.cancel((CancellationException) null);
                return Unit.INSTANCE;
            case 3:
                Function0 function0 = (Function0) receiver;
                K.k0_2 state = (K.k0_2) argument;
                // Kind 3 passes the function and the state straight to ScreenActions.handleClose.
                ScreenActions.handleClose(function0, state);
                return Unit.INSTANCE;
            case 4:
                CoroutineScope scope = (CoroutineScope) receiver;
                Context context = (Context) argument;
                // Starts a new ContextLaunchLambda in the scope and returns Unit without waiting
                // for it; each invoke launches another coroutine.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContextLaunchLambda(context, null));
                return Unit.INSTANCE;
            case 5:
                // Kind 5 names the descriptor after the receiver string, declares no
                // type-parameter descriptors and fills it through a builder wrapping the argument.
                return WeatherUtils.buildSerialDescriptor((String) receiver, G4.b_2.k, new SerialDescriptor[0], new E4.c_2((E4.d_2) argument, 0));
            case 6:
                I4.v_2 owner3 = (I4.v_2) receiver;
                Enum[] enums = owner3.a;
                int length = enums.length;
                String str = (String) argument;
                // Sized to the number of enum constants; each constant's name is added in
                // declaration order, so constants A, B and C become elements 0, 1 and 2.
                I4.T_2 enumDescriptor = new I4.u_2(str, length);
                for (Enum element : enums) {
                    enumDescriptor.b(element.name(), false);
                }
                return enumDescriptor;
            case 7:
                // Kind 7 has the same shape as kind 5 but fills the descriptor through a
                // MappingLambda of kind 2 over the argument.
                return WeatherUtils.buildSerialDescriptor((String) receiver, G4.k_2.n, new SerialDescriptor[0], new MappingLambda(2, (I4.O_2) argument));
            default:
                // Default kind: maps each accepted name to its element index, and LinkedHashMap
                // keeps insertion order.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                boolean caseInsensitive = ((Json) argument).getConfiguration().getDecodeEnumsCaseInsensitive();
                SerialDescriptor descriptor = (SerialDescriptor) receiver;
                // Names are lower-cased only when the flag is set and the descriptor is an enum's.
                // Otherwise every name is kept exactly as written.
                boolean lowercase = caseInsensitive && Intrinsics.areEqual(descriptor.getKind(), SerialKind.ENUM.INSTANCE);
                K4.m_2.q(descriptor, (Json) argument);
                int count = descriptor.getElementsCount();
                for (int i = 0; i < count; i++) {
                    Iterable annotations = descriptor.getElementAnnotations(i);
                    ArrayList arrayList = new ArrayList();
                    for (Object element2 : annotations) {
                        if (element2 instanceof JsonNames) {
                            arrayList.add(element2);
                        }
                    }
                    // singleOrNull yields null when an element has no JsonNames or more than one,
                    // so such an element gets no alternative names.
                    JsonNames jsonNames = (JsonNames) CollectionsKt.singleOrNull(arrayList);
                    if (jsonNames != null) {
                        String[] names = jsonNames.names();
                        if (names != null) {
                            for (String name : names) {
                                if (lowercase) {
                                    // Locale.ROOT keeps lower-casing independent of the device
                                    // locale.
                                    name = name.toLowerCase(Locale.ROOT);
                                }
                                // Alternative names are added before the element's own lower-cased
                                // name for the same index.
                                K4.m_2.g(linkedHashMap, descriptor, name, i);
                            }
                        }
                    }
                    // With lowercase on, the element's own name is added too, so element NORTH at
                    // index 0 adds north mapped to 0; with it off, nothing more is added here.
                    String lowerCase = lowercase ? descriptor.getElementName(i).toLowerCase(Locale.ROOT) : null;
                    if (lowerCase != null) {
                        K4.m_2.g(linkedHashMap, descriptor, lowerCase, i);
                    }
                }
                // If no names were registered, the empty map is returned instead of the new map.
                return linkedHashMap.isEmpty() ? MapsKt.emptyMap() : linkedHashMap;
        }
    }
}
