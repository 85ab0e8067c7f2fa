/*
 * Implements one emit for many flow operators. The constructor's kind picks a branch, and first
 * and second hold that branch's collaborators, which are cast back on every emit, so a mismatched
 * kind fails with ClassCastException on the first value. Kinds 1 to 4 turn a value into a
 * single-field stream state keyed FIELD_SINGLE_ID and hand it to an L2.a_2 listener, which sits in
 * second for kind 1 but in first for kinds 2 to 4. Other kinds track press or interaction state,
 * forward downstream, or end collection by throwing y4.a_2 built from this forwarder.
 */
package app.headwind

import G.A1_2
import android.util.Log
import app.datatype.BaseDataType
import app.datatype.FractionData
import app.datatype.HeadingWithWeather
import app.datatype.NumberDataType
import app.datatype.WeatherDataType
import app.datatype.WeatherInput
import app.headwind.DiffValue as HeadingValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlin.math.PI
import kotlin.math.cos

/**
 * Flow collector shared by several operators; [kind] selects what is done with each emitted value.
 */
class SuspendingEventForwarder(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : FlowCollector<Any?> {

    /**
     * Builds the kind 11 filter with the arguments swapped: downstream goes into first and the
     * predicate into second.
     */
    constructor(predicate: suspend (Any?) -> Boolean, downstream: FlowCollector<Any?>) :
        this(downstream, 11, predicate)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Emits true when any entry of value.b.b has an a equal to the string in second,
                // and false otherwise, including for an empty list.
                val matches = (value as M2.d_2).b.b.any { it.a == second as String }
                (first as FlowCollector<Any?>).emit(matches)
            }

            1 -> {
                val input = value as WeatherInput
                val dataType = first as WeatherDataType
                // The value is computed from the input's weather and settings, logged under the
                // data type id, then delivered.
                val fieldValue = dataType.computeValue(input.weather, input.settings)
                Log.d("karoo-headwind", "${dataType.dataTypeId}: $fieldValue")
                val dataTypeId = dataType.dataTypeId
                val streamState = M2.g2_2(M2.v_2(dataTypeId, mapOf("FIELD_SINGLE_ID" to fieldValue)))
                (second as L2.a_2).a(streamState)
            }

            2 -> {
                // Any Number is widened to Double, so an Int 5 is sent as 5.0.
                val number = (value as Number).toDouble()
                val dataTypeId = (second as NumberDataType).dataTypeId
                val streamState = M2.g2_2(M2.v_2(dataTypeId, mapOf("FIELD_SINGLE_ID" to number)))
                (first as L2.a_2).a(streamState)
            }

            3 -> {
                val input = value as HeadingWithWeather
                // Missing weather gives wind speed 0.0, and a heading that is not a DiffValue
                // gives diff 0.0, so a value is still emitted in both cases.
                val windSpeed = input.weather?.windSpeed ?: 0.0
                // With wind 10, a diff of 0 gives cos(180°)·10 = −10, while a diff of 180 gives
                // cos(360°)·10 = +10.
                val heading = input.heading as? HeadingValue
                // Wind speed projected onto the heading difference turned by 180 degrees
                val headwind = cos(((heading?.diff ?: 0.0) + 180) * PI / 180.0) * windSpeed
                val dataTypeId = (second as BaseDataType).dataTypeId
                val streamState = M2.g2_2(M2.v_2(dataTypeId, mapOf("FIELD_SINGLE_ID" to headwind)))
                (first as L2.a_2).a(streamState)
            }

            4 -> {
                val fraction = value as FractionData
                val dataTypeId = (second as BaseDataType).dataTypeId
                // A fraction of 0.25 is sent as 25.0; values outside 0..1 are scaled the same way
                // without clamping.
                val percent = fraction.fraction * 100
                val streamState = M2.g2_2(M2.v_2(dataTypeId, mapOf("FIELD_SINGLE_ID" to percent)))
                (first as L2.a_2).a(streamState)
            }

            5 -> {
                val target = (value as c0.c_2).a
                val animatable = first as q.c_2
                // D.J_2 is launched on the scope in second only when both the current and target
                // values pass V2.b_2.E and their c0.c_2.e results differ; otherwise the target is
                // set at once through d.
                if (V2.b_2.E((animatable.c() as c0.c_2).a) && V2.b_2.E(target) &&
                    c0.c_2.e((animatable.c() as c0.c_2).a) != c0.c_2.e(target)
                ) {
                    (second as CoroutineScope).launch(block = D.J_2(animatable, target, null))
                } else {
                    animatable.d(c0.c_2(target))
                }
            }

            6 -> {
                val interaction = value as u.i_2
                val node = first as F.v_2
                // For u.l_2, a ripple is made from the node's cached container, started with the
                // node's fields and stored in s; u.m_2 and u.k_2 both call d on the stored ripple,
                // doing nothing if s holds null.
                if (interaction is u.l_2) {
                    val rippleNode = node as F.a_2
                    var container = rippleNode.r
                    // The container is built from q on first use and kept in r, so later presses
                    // reuse it.
                    if (container == null) {
                        container = F.C_2.a(rippleNode.q)
                        rippleNode.r = container
                    }
                    val ripple = container.a(rippleNode)
                    ripple.b(
                        interaction,
                        rippleNode.m,
                        rippleNode.u,
                        rippleNode.v,
                        (rippleNode.o.value as d0.t_2).a,
                        (rippleNode.p.value as F.h).d,
                        rippleNode.w,
                    )
                    rippleNode.s.value = ripple
                } else if (interaction is u.m_2) {
                    ((node as F.a_2).s.value as F.u_2?)?.d()
                } else if (interaction is u.k_2) {
                    ((node as F.a_2).s.value as F.u_2?)?.d()
                } else {
                    (node.l as F.F_2).h(interaction, second as CoroutineScope)
                }
            }

            7 -> {
                val interaction = value as u.i_2
                val node = first as F.y_2
                // u.n_2 goes to L0 when E is set and to F otherwise; every other interaction goes
                // to the layer in B.
                if (interaction is u.n_2) {
                    if (node.E) {
                        node.L0(interaction)
                    } else {
                        node.F.a(interaction)
                    }
                } else {
                    var stateLayer = node.B
                    // The layer is built from x and A on first need and registered through
                    // v0.f_2.l before being cached.
                    if (stateLayer == null) {
                        stateLayer = F.F_2(node.x, node.A)
                        v0.f_2.l(node)
                        node.B = stateLayer
                    }
                    stateLayer.h(interaction, second as CoroutineScope)
                }
            }

            8 -> {
                val interaction = value as u.i_2
                val pressCount = first as Ref.IntRef
                if (interaction is u.l_2) {
                    // The counter in first persists across emits, so two presses and one release
                    // leave 1 and pressed stays true.
                    pressCount.element++
                } else if (interaction is u.m_2) {
                    pressCount.element--
                } else if (interaction is u.k_2) {
                    pressCount.element--
                }
                val pressed = pressCount.element > 0
                val node = second as A1_2
                // y is written and v0.f_2.m called only when the pressed flag changes, so repeated
                // events with the same outcome leave the node untouched.
                if (node.y != pressed) {
                    node.y = pressed
                    v0.f_2.m(node)
                }
            }

            9 -> {
                val interaction = value as u.i_2
                val active = first as MutableList<Any?>
                // u.d_2 values are added, and a u.e_2 removes the item its a refers to; the state
                // in second stays true while any remain.
                if (interaction is u.d_2) {
                    active.add(interaction)
                } else if (interaction is u.e_2) {
                    active.remove(interaction.a)
                }
                (second as K.f0_2<Boolean>).value = active.isNotEmpty()
            }

            10 -> try {
                (first as FlowCollector<Any?>).emit(value)
            } catch (e: Throwable) {
                // Remember that the failure came from downstream
                (second as Ref.ObjectRef<Throwable?>).element = e
                // Rethrowing keeps the failure propagating, so only the recorded ref tells its
                // holder where it arose.
                throw e
            }

            11 -> {
                // Values pass while the predicate holds; the first failing value is not emitted,
                // and the throw ends collection.
                if ((second as suspend (Any?) -> Boolean)(value)) {
                    (first as FlowCollector<Any?>).emit(value)
                } else {
                    throw y4.a_2(this)
                }
            }

            else -> {
                // Here the predicate is in first; non-matching values are dropped, and the first
                // match is stored in the ref before the throw, so at most one value is captured.
                if ((first as suspend (Any?) -> Boolean)(value)) {
                    (second as Ref.ObjectRef<Any?>).element = value
                    throw y4.a_2(this)
                }
            }
        }
    }
}
