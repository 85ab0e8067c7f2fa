/*
 * Gathers unrelated static helpers in one companion object: ellipsis offsets for text layouts,
 * array edits that return new arrays, packed 64-bit text ranges, NaN-checked rounding,
 * coroutine-context and flow helpers, serializer and descriptor builders, and several composable
 * UI functions. The composables share one pattern: a value that must persist is read from the
 * composer and built only when the read returns the sentinel K.n_2.a, and each function ends by
 * storing a restart object built from its own arguments on the current scope. WeatherScreen uses
 * most of the rest: it collects seven flows into state, rounds and converts their values, and
 * renders WeatherRow entries. Subclasses must supply the two abstract members at the end.
 */
package app.weather.util

import extension.ContextFoldLambda
import extension.DataFlowProducer
import app.headwind.SuspendingInvoker as DataTypeFlow
import extension.ElevationData
import extension.EventFlowProducer
import extension.Extensions
import extension.MappedFlow
import extension.ServiceStatus
import extension.TemperatureUnit
import extension.ThrottleProducer
import extension.WeatherExtension

import app.chart.GpsCoordinates
import app.chart.WindArrowBlock as ImageWithOverlayContent
import datatypes.ImageWithOverlayRestart

import app.ui.widget.RefreshCoroutine as DeviceStatusCheck
import app.ui.widget.ExposedDropdownBoxContent as DropdownContent
import app.ui.widget.DropdownOption
import screens.DropdownRestart
import app.ui.widget.RefreshStateCallback as ExpandedChangeHandler
import app.ui.widget.ComposableCallback as ScreenRestart
import app.ui.widget.KarooEffectFactory as SystemDisposeEffect

import app.weather.WeatherForecast as ForecastData
import app.weather.ForecastLocation as LocationForecast
import app.weather.WeatherData
import weather.WeatherInterpretation

import format.DateFormats

import D.P_2

import D1.p_2

import D3.F_2

import G.d0_2
import G.v1_2

import I4.N_2

import K.Z_2
import K.f0_2
import K.r_2

import M2.B2_2
import M2.G2_2

import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import app.graphics.f_2
import app.graphics.q_2

import f0.b_2

import g4.S_2
import g4.t_2
import g4.v_2
import g4.x_2

import h3.G_2

import java.lang.System.arraycopy
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

import kotlin.math.abs
import kotlin.math.roundToInt

import n3.h

import q3.L_2
import q3.e_2

import t3.U_2
import t3.j_2

import w1.o_2

import x4.X_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import app.extension.streamLocation
import app.headwind.R
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import okio.Source

abstract class WeatherUtils {
    companion object {
        @JvmField
        var settingsStore : q_2? = null

        @JvmField
        var unitFormatter : b_2? = null

        @JvmField
        var descriptorCache : f_2? = null

        // Walks up the supertypes until a class or enum class with a matching member scope is found
        @JvmStatic
        tailrec fun findClassDescriptor(e : e_2) : F_2? {
            // Holds the first supertype classifier that passes the check below; it stays null when
            // none does.
            var superClass : e_2? = null
            // Supertypes are scanned in the order the chain of calls returns them, and the first
            // accepted classifier ends the scan, so order decides which branch of a hierarchy is
            // followed.
            for (supertype in e.s().l0().m()) {
                if (h.x(supertype)) {
                    continue
                }
                val classifier = supertype.l0().l()
                if (S3.d_2.n(classifier, 1) || S3.d_2.n(classifier, 3)) {
                    // The cast assumes that any classifier accepted by the check is an e_2; a
                    // classifier of another type would raise ClassCastException here.
                    superClass = classifier as e_2
                    break
                }
            }
            // With no accepted supertype the walk stops and the caller receives null rather than
            // an exception.
            if (superClass == null) {
                return null
            }
            // If d0() of the found class is an F_2 it is the result; otherwise the walk repeats
            // from that class, and tailrec compiles the repetition into a loop, so deep
            // hierarchies do not grow the stack.
            return superClass.d0() as? F_2 ?: findClassDescriptor(superClass)
        }

        @JvmStatic
        fun getColumnIndexSafe(cursor : Cursor, columnName : String) : Int {
            // getColumnIndex returns -1 when the name is absent, which is the only case that goes
            // on to the second lookup.
            val index = cursor.getColumnIndex(columnName)
            return if (index >= 0) {
                index
            }
            else {
                // The retry wraps the name in backticks, so a column stored as `temp` is still
                // found for "temp"; if that also fails, getColumnIndexOrThrow throws
                // IllegalArgumentException instead of returning -1.
                cursor.getColumnIndexOrThrow("`$columnName`")
            }
        }

        @JvmStatic
        fun getRightEllipsisOffset(layout : Layout, line : Int, paint : Paint) =
            when {
                // The offset is nonzero only for an ellipsized right-to-left line (direction -1)
                // whose right edge runs past the layout width; every other line returns 0.
                !(layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == -1 && layout.width < layout.getLineRight(line)) -> 0F
                else -> {
                    val paragraphStart = layout.getLineStart(line)
                    val ellipsisStartHorizontalPosition = layout.getPrimaryHorizontal(paragraphStart + layout.getEllipsisStart(line))
                    // Width of the visible ellipsis: from its start position to the line's right
                    // edge, plus the measured width of the ellipsis character. Example: lineRight
                    // 120, ellipsis start at 90 and a glyph 10 wide give 40.
                    val ellipsisWidth = layout.getLineRight(line) - ellipsisStartHorizontalPosition + paint.measureText("\u2026")
                    val left : Float
                    val right : Float
                    // Continuing the example with a layout 100 wide: left is 100-120 = -20; normal
                    // alignment gives right 100-40 = 60 and a result of -80, while center
                    // alignment halves the free space to 30 and gives -50.
                    when (layout.getParagraphAlignment(line)) {
                        Layout.Alignment.ALIGN_CENTER -> {
                            left = layout.width - layout.getLineRight(line)
                            right = (layout.width - ellipsisWidth) / 2
                        }
                        else -> {
                            left = layout.width - layout.getLineRight(line)
                            right = layout.width - ellipsisWidth
                        }
                    }
                    left - right
                }
            }

        /**
         * A null exclude_from is passed on as null, not as an empty set; a non-null one becomes a
         * set with that single entry.
         */
        @JvmStatic
        fun createSettings(textType : Int, includeTimeAndDate : Boolean = false, includePressure : Boolean = false, exclude_from : j_2? = null) =
            E3.a_2(
                textType,
                includePressure,
                includeTimeAndDate,
                exclude_from?.let { setOf(it) },
                34
            )

        /**
         * Declaring the result as Nothing lets callers use the call as an expression, for example
         * on the right side of an elvis operator, and the compiler treats code after it as
         * unreachable.
         */
        @JvmStatic
        fun throwIllegal(str : String) : Nothing =
            throw IllegalArgumentException(str)

        @JvmStatic
        fun getLeftEllipsisOffset(layout : Layout, line : Int, paint : Paint) =
            when {
                // Mirror of the right-side case: only an ellipsized left-to-right line (direction
                // 1) whose left edge lies at a negative x gets a nonzero offset.
                !(layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && layout.getLineLeft(line) < 0) -> 0F
                else -> {
                    val currentLineStartOffset = layout.getLineStart(line)
                    val ellipsisStartHorizontalPosition = layout.getPrimaryHorizontal(currentLineStartOffset + layout.getEllipsisStart(line))
                    val left = layout.getLineLeft(line)
                    val currentLineEllipsisLeft = ellipsisStartHorizontalPosition - left
                    // Example: layout width 100, lineLeft -20, ellipsis start at 50 and a glyph 10
                    // wide give 70 to the ellipsis and a width of 80, so normal alignment returns
                    // 20+20 = 40 and center alignment returns 20+10 = 30.
                    val currentLineEllipsisWidth = currentLineEllipsisLeft + paint.measureText("\u2026")
                    abs(left) + when (layout.getParagraphAlignment(line)) {
                        Layout.Alignment.ALIGN_CENTER -> (layout.width - currentLineEllipsisWidth) / 2
                        else -> layout.width - currentLineEllipsisWidth
                    }
                }
            }

        // Sums the given dimension resources in dp
        @JvmStatic
        fun sumDimensions(keys : List<Int>, resources : Resources) : Float {
            var total = 0f
            for (key in keys) {
                // getDimension returns pixels and dividing by density converts back to dp.
                // Example: two 16dp resources on a density-2 screen each read 32px and sum to
                // 32dp; an empty key list returns 0.
                total += resources.getDimension(key) / resources.displayMetrics.density
            }
            return total
        }

        /**
         * Returns a new array two longer with key and value placed at insert_index and the later
         * entries moved right by two, for example [a,b,c] at 1 gives [a,key,value,b,c];
         * insert_index must lie in 0..size or arraycopy throws IndexOutOfBoundsException.
         */
        @JvmStatic
        fun insertPair(array : Array<Any?>, insert_index : Int, key : Any?, value : Any?) : Array<Any?> {
            val newArray = arrayOfNulls<Any>(array.size + 2)

            arraycopy(array, 0, newArray, 0, insert_index)

            arraycopy(array, insert_index, newArray, insert_index + 2, array.size - insert_index)

            newArray.set(insert_index, key)
            newArray.set(insert_index + 1, value)

            return newArray
        }

        @JvmStatic
        fun removeElement(array : Array<Any?>, remove_index : Int) : Array<Any?> {
            val newArray = arrayOfNulls<Any>(array.size - 1)

            arraycopy(array, 0, newArray, 0, remove_index)

            arraycopy(array, remove_index + 1, newArray, remove_index, array.size - remove_index - 1)

            return newArray
        }

        @JvmStatic
        fun removePair(array : Array<Any?>, remove_index : Int) : Array<Any?> {
            val newArray = arrayOfNulls<Any>(array.size - 2)

            arraycopy(array, 0, newArray, 0, remove_index)

            arraycopy(array, remove_index + 2, newArray, remove_index, array.size - remove_index - 2)

            return newArray
        }

        // 0 = none, 1 = bold, 2 = italic, 3 = both
        @JvmStatic
        fun typefaceStyle(weight : J0.k_2, style : Int) : Int {
            // isBold holds when weight.j is at or above that of J0.k_2.k.
            val isBold = weight.j.compareTo(J0.k_2.k.j) >= 0
            val isItalic = J0.i_2.a(style, 1)
            // Both flags together are tested first so that the combined value 3 wins over the
            // single cases; for example bold without italic yields 1.
            return if (isItalic && isBold) 3 else if (isBold) 1 else if (isItalic) 2 else 0
        }

        @JvmStatic
        fun combineContext(element : CoroutineContext.Element, context : CoroutineContext) : CoroutineContext =
            when {
                // When context is the very EmptyCoroutineContext instance (reference check), element is
                // returned with no folding.
                context === EmptyCoroutineContext -> element
                else -> context.fold(element, ContextFoldLambda(4))
            }

        @JvmStatic
        fun o_2.applyPadding(padding : Float) : o_2 {
            // The same padding dimension is reused for four of the six slots passed to D1.q_2, and
            // the first and fourth slots get a zero dimension built with the other kind value 3.
            val paddingDimension = p_2(2, padding)
            return d(D1.q_2(p_2(3, 0.0F), paddingDimension, paddingDimension, p_2(3, 0.0F), paddingDimension, paddingDimension))
        }

        @JvmStatic
        fun checkToIndex(toIndex : Int, size : Int) {
            // A toIndex equal to size passes, because it marks an exclusive end.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        @JvmStatic
        fun checkIndex(index : Int, list : List<*>) {
            val size = list.size
            // Valid indices are 0 through size-1, so an empty list rejects every index.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
            }
        }

        // Rotates to the azimuth rounded to 10 degrees and scales into a 128x128 bitmap
        @JvmStatic
        fun rotateBitmap(originalBitmap : Bitmap, azimuth : Int) : Bitmap {
            // Adding 360 before rounding to tens keeps common negative azimuths positive, and the
            // modulo folds 360 to 0. Example: 123 gives 48.3, rounded 48, times 10 is 480, modulo
            // 360 is 120; -5 gives 35.5, rounded 36, 360, so 0.
            val rotationAngle = (((azimuth + 360).div(10.0).roundToInt() * 10) % 360)
            val rotatedBitmap = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888)
            val canvas = android.graphics.Canvas(/* bitmap = */ rotatedBitmap)

            val paint = Paint().apply {
                color = Color.BLACK
                style = Paint.Style.STROKE
                isAntiAlias = true
            }
            // save and restore bracket the scale and rotate so the canvas transform does not leak
            // past this drawing; both pivot on the center of the 128x128 target.
            canvas.save()
            canvas.scale(rotatedBitmap.width.toFloat() / originalBitmap.width, rotatedBitmap.height.toFloat() / originalBitmap.height, (rotatedBitmap.width/2).toFloat(), (rotatedBitmap.height/2).toFloat())
            canvas.rotate(rotationAngle.toFloat(), (rotatedBitmap.width/2).toFloat(), (rotatedBitmap.height/2).toFloat())
            // The source is drawn centered in target coordinates and the earlier scale stretches
            // it to fill the target. Example: a 64x64 source is placed at offset 32 and scaled by
            // 2 about pixel 64, so it covers 0 to 128.
            canvas.drawBitmap(originalBitmap, ((rotatedBitmap.width - originalBitmap.width)/2).toFloat(), ((rotatedBitmap.height - originalBitmap.height)/2).toFloat(), paint)
            canvas.restore()

            return rotatedBitmap
        }

        @JvmStatic
        fun rectContains(rect : c0.d_2, px : Float, py : Float) =
            px in rect.a..rect.c && py in rect.b..rect.d

        @JvmStatic
        fun coerceRange(range : Long, max : Int) : Long {
            // The start sits in the high 32 bits and the end in the low 32 bits, matching the
            // layout built by textRange.
            val start = (range shr 32).toInt()
            // coerceIn throws IllegalArgumentException when max is negative, because the lower
            // bound 0 would then exceed the upper bound.
            val coercedStart = start.coerceIn(0, max)
            val end = (range and 0xffffffffL).toInt()
            val coercedEnd = end.coerceIn(0, max)
            // When neither end needed clamping the original packed value is returned untouched.
            // Example: start 2, end 15, max 10 produce a new range packing 2 and 10.
            if (coercedStart == start && coercedEnd == end) {
                return range
            }
            return textRange(coercedStart, coercedEnd)
        }

        /**
         * Wraps in N_2 only when the descriptor is not nullable. Otherwise the same instance is
         * returned, only retyped.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> KSerializer<T>.nullable() : KSerializer<T?> =
            if (!descriptor.isNullable) N_2(this) else this as KSerializer<T?>

        @JvmStatic
        fun indexSegment(index : Int, shift : Int) : Int =
            index shr shift and 0x1f

        @JvmStatic
        fun L_2.hasNoContainer() : Boolean =
            b() == null

        @JvmStatic
        fun minusKey(element : CoroutineContext.Element, key : CoroutineContext.Key<*>) : CoroutineContext =
            if (element.key == key) EmptyCoroutineContext else element

        @JvmStatic
        fun roundToInt(value : Double) : Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Values past the Int range are clamped to Int.MAX_VALUE or Int.MIN_VALUE instead of
            // wrapping; inside the range Math.round rounds halves up, so 2.5 gives 3 and -2.5
            // gives -2.
            return if (value > 2.147483647E9) Int.MAX_VALUE else if (value < -2.147483648E9) Int.MIN_VALUE else Math.round(value).toInt()
        }

        @JvmStatic
        fun roundToInt(value : Float) : Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Math.round for a Float already saturates at the Int bounds, so unlike the Double
            // overload no explicit clamp is needed.
            return Math.round(value)
        }

        @JvmStatic
        fun roundToLong(value : Double) : Long {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Math.round for a Double saturates at the Long bounds; only NaN is rejected.
            return Math.round(value)
        }

        @JvmStatic
        fun startUndispatchedOrReturn(coroutine : z4.q_2<*>, receiver : z4.q_2<*>, block : Function2<Any?, Any?, Any?>) : Any? {
            var result : Any?
            try {
                // The block runs directly in the caller's thread with receiver and coroutine as
                // its two arguments, and any Throwable it throws is wrapped in u4.p_2 rather than
                // propagated at once.
                result = block(receiver, coroutine)
            }
            catch (e : Throwable) {
                result = u4.p_2(e, false)
            }
            var state : Any? = COROUTINE_SUSPENDED
            // A suspended block leaves the COROUTINE_SUSPENDED marker as the result; any other
            // result, including a wrapped exception, is handed to coroutine.c0.
            if (result !== state) {
                val completionState = coroutine.c0(result)
                // A c0 result equal to u4.z_2.e also yields COROUTINE_SUSPENDED; a u4.p_2 result
                // rethrows the Throwable it carries in field a; anything else is unwrapped through
                // u4.z_2.A and returned.
                if (completionState !== u4.z_2.e) {
                    if (completionState is u4.p_2) {
                        throw completionState.a
                    }
                    state = u4.z_2.A(completionState)
                }
            }
            return state
        }

        @JvmStatic
        fun I2.c_2.streamDataFlow(dataTypeId : String) =
            X_2.f(DataFlowProducer(this, dataTypeId, null))

        @JvmStatic
        fun I2.c_2.streamEvents(datatype : String) : DataTypeFlow {
            // The event producer is wrapped in a flow and then in DataTypeFlow with 0 and the
            // given data type id.
            val flow = X_2.f(EventFlowProducer(this, null))
            return DataTypeFlow(flow, 0, datatype)
        }

        @JvmStatic
        fun Flow<Any?>.throttle(timeout : Long) =
            flow(ThrottleProducer(buffer(Channel.CONFLATED), null, timeout))

        @JvmStatic
        fun wrapWithCapturing(substitution : S_2) : S_2 {
            return if (substitution is t_2) {
                val arguments = substitution.c
                val parameters = substitution.b
                // zip stops at the shorter list, so surplus arguments or parameters are dropped;
                // each remaining pair goes through captureIfNeeded and the result is rebuilt as a
                // t_2 over the original parameters with the flag set to true.
                val pairs = arguments.zip(parameters)
                val captured = ArrayList<g4.N_2>(pairs.size)
                for (pair in pairs) {
                    captured.add(captureIfNeeded(pair.first, pair.second))
                }
                t_2(parameters, captured.toTypedArray(), true)
            }
            else {
                // Substitutions that are not t_2 are not inspected element by element; they are
                // only wrapped in T3.d_2 with the same flag.
                T3.d_2(substitution, true)
            }
        }

        @JvmStatic
        fun Dropdown(label : String?, options : List<DropdownOption>, selected : DropdownOption, onSelect : Function1<DropdownOption, Unit>, composer : r_2, changed : Int) {
            // Renders a labeled dropdown: an expanded flag that starts as false and a handler
            // bound to that same flag are built once, then passed with a content lambda to d0_2.a.
            composer.V(-928123367)
            composer.T(-65870040)
            var expandedValue = composer.I()
            val empty = K.n_2.a
            if (expandedValue === empty) {
                expandedValue = K.e_2.M(false, Z_2.o)
                composer.c0(expandedValue)
            }
            val expanded = expandedValue as f0_2<Boolean>
            composer.q(false)
            val isExpanded = expanded.value
            composer.T(-65866217)
            var onExpandedChangeValue = composer.I()
            if (onExpandedChangeValue === empty) {
                // The handler captures the expanded state object itself, so changes it makes are
                // seen through expanded.value on the next pass.
                onExpandedChangeValue = ExpandedChangeHandler(expanded, 0)
                composer.c0(onExpandedChangeValue)
            }
            val onExpandedChange = onExpandedChangeValue as Function1<Boolean, Unit>
            composer.q(false)
            d0_2.a(isExpanded, onExpandedChange, null, S.c_2.c(760196931, DropdownContent(selected, label, expanded, options, onSelect), composer), composer, 3120)
            val scope = composer.s()
            if (scope != null) {
                // The restart object is built from this call's original arguments and changed
                // value.
                scope.d = DropdownRestart(label, options, selected, onSelect, changed)
            }
        }

        @JvmStatic
        fun ImageWithOverlay(baseBitmap : Bitmap, width : Int, height : Int, overlayText : String, subtitle : String?, nightColor : Long, dayColor : Long,
                             disableAction : Boolean, overlayOption : Boolean, composer : r_2, changed : Int, defaults : Int) {
            composer.V(-1172816997)
            // Bits of defaults choose default arguments: 0x10 replaces subtitle with null, 0x20
            // the night color and 0x40 the day color. Example: defaults 0x30 gives a null subtitle
            // and the default night color while keeping the given day color.
            val resolvedSubtitle = if ((defaults and 0x10) != 0) null else subtitle
            val resolvedNightColor = if ((defaults and 0x20) != 0) d0.t_2.b else nightColor
            val resolvedDayColor = if ((defaults and 0x40) != 0) d0.t_2.c else dayColor
            // Modifier chain order: 5 of padding, then a background whose color provider takes the
            // day color before the night color, then a corner radius of 10, then an optional
            // action.
            val paddedModifier = G_2.Z(w1.m_2.b).applyPadding(5f)
            val colorProvider = C1.a_2(resolvedDayColor, resolvedNightColor)
            val backgroundModifier = paddedModifier.d(w1.c_2(colorProvider))
            val cornerRadius = H1.c_2(10)
            var modifier = backgroundModifier.d(y1.q_2(cornerRadius))
            // The click action, built from an empty parameter array, is attached only when
            // disableAction is false.
            if (!disableAction) {
                val parameters = X1.z_2.b0(*arrayOf<x1.d_2>())
                val action = x1.g_2(parameters)
                modifier = modifier.d(x1.b_2(action))
            }
            n0.c_2.a(modifier, D1.c_2(1, 1), S.c_2.c(1122050685, ImageWithOverlayContent(overlayText, resolvedSubtitle, baseBitmap, width, height, overlayOption), composer), composer,
                384, 0)
            val scope = composer.s()
            if (scope != null) {
                // The restart gets the resolved values together with the original defaults mask,
                // so the same bits are applied again when it runs.
                scope.d = ImageWithOverlayRestart(baseBitmap, width, height, overlayText, resolvedSubtitle, resolvedNightColor, resolvedDayColor, disableAction, overlayOption, changed, defaults)
            }
        }

        @JvmStatic
        fun ContentBox(modifier : W.q_2, content : S.b_2, composer : r_2, changed : Int) {
            composer.V(-2105228848)
            // Builds the dirty mask from changed. Bits 0x6 describe modifier and 0x30 describe
            // content; when the caller left a group at 0, the composer is asked and 4 or 32 is set
            // for a change, 2 or 16 for no change.
            var dirty = if ((changed and 6) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(content)) 32 else 16)
            }
            // Example: changed 0 with neither argument changed gives dirty 2|16 = 18, and (18 and
            // 0x13) is 18, so when y() also returns true only N() runs and nothing is emitted.
            if ((dirty and 0x13) == 18 && composer.y()) {
                composer.N()
            }
            else {
                val measurePolicy = P_2.a
                val compositeKeyHash = composer.P
                val localMap = composer.n()
                val materialized = W.a_2.d(composer, modifier)
                val constructor = v0.i_2.b
                // Derived flag passed to content. For dirty 18: (144 and 0x70) is 16, (2 and 0xe)
                // or 0x180 is 386, 16 or 386 is 402, 402 shl 6 masked with 0x380 is 128, or 6 is
                // 134, and (134 shr 6) and 0xe hands 2 to content.
                val contentFlags = ((((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380) or 6)
                // A composer whose field a is not a K.f_2 aborts here with a NullPointerException
                // after K.e_2.G() runs.
                if (composer.a !is K.f_2) {
                    K.e_2.G()
                    throw NullPointerException()
                }
                composer.W()
                if (composer.O) {
                    composer.m(constructor)
                }
                else {
                    composer.f0()
                }
                // The node is configured in a fixed order, measure policy then local map then key
                // hash then materialized modifier, all before content is invoked, so the children
                // are emitted into a node that is already set up.
                K.e_2.T(composer, v0.i_2.e, measurePolicy)
                K.e_2.T(composer, v0.i_2.d, localMap)
                val setCompositeKeyHash = v0.i_2.f
                // The key hash is written on the O path or when the stored hash differs, not on
                // every pass.
                if (composer.O || composer.I() != compositeKeyHash) {
                    e0.r_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                K.e_2.T(composer, v0.i_2.c, materialized)
                content(composer, (contentFlags shr 6) and 0xe)
                composer.q(true)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = D.Q_2(modifier, content, changed, 0)
            }
        }

        // Packs start into the high and end into the low 32 bits
        @JvmStatic
        fun textRange(start : Int, end : Int) : Long {
            if (start < 0) {
                throw IllegalArgumentException("start cannot be negative. [start: $start, end: $end]")
            }
            if (end < 0) {
                throw IllegalArgumentException("end cannot be negative. [start: $start, end: $end]")
            }
            // Masking end keeps its bits inside the low half. Example: start 3 and end 7 pack to
            // 0x0000000300000007; negatives are rejected above, so every packed value has a sign
            // bit of zero.
            return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
        }

        /**
         * Builds the main screen: seven flows and a system handle are created once, collected into
         * state with fallbacks, and laid out in a scrolling column with an optional device
         * warning, a current-conditions row, a service status line and up to 12 forecast rows.
         */
        @JvmStatic
        fun WeatherScreen(onFinish : Function0<Unit>, composer : r_2, changed : Int) {
            composer.V(2132933911)
            // The body runs when bit 1 of changed is set or y() returns false; otherwise only N()
            // runs.
            if ((changed and 1) != 0 || !composer.y()) {
                composer.T(1876936438)
                var statusAvailableValue = composer.I()
                val empty = K.n_2.a
                if (statusAvailableValue === empty) {
                    // statusAvailable starts as null, a third state: the device warning needs
                    // explicit false and the current row needs explicit true, so neither shows
                    // while it is null.
                    statusAvailableValue = K.e_2.M(null, Z_2.o)
                    composer.c0(statusAvailableValue)
                }
                val statusAvailable = statusAvailableValue as f0_2<Boolean?>
                composer.q(false)
                val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
                composer.T(1876939663)
                var karooSystemValue = composer.I()
                if (karooSystemValue === empty) {
                    karooSystemValue = I2.c_2(context)
                    composer.c0(karooSystemValue)
                }
                val karooSystem = karooSystemValue as I2.c_2
                composer.q(false)
                composer.T(1876941591)
                var userProfileFlow = composer.I()
                if (userProfileFlow === empty) {
                    userProfileFlow = Extensions.streamUserProfile(karooSystem)
                    composer.c0(userProfileFlow)
                }
                val userProfileSource = userProfileFlow as Flow<Any?>
                composer.q(false)
                // Each collected flow falls back to null here, except the service status and
                // connection flags, which get explicit initial values below.
                val userProfile = G_2.Q(userProfileSource, null, composer, 56)
                composer.T(1876945897)
                var serviceStatusFlow = composer.I()
                if (serviceStatusFlow === empty) {
                    val dataStoreFlow = Extensions.getDataStore(context).b()
                    // The service status comes from the data store's flow, mapped by MappedFlow
                    // with selector 3 and then wrapped by X_2.j.
                    serviceStatusFlow = X_2.j(MappedFlow(dataStoreFlow, 3))
                    composer.c0(serviceStatusFlow)
                }
                val serviceStatusSource = serviceStatusFlow as Flow<Any?>
                composer.q(false)
                // Until the store emits, an all-null ServiceStatus stands in, which on a connected
                // service leads to the no-data-yet message.
                val serviceStatus = G_2.Q(serviceStatusSource, ServiceStatus(null, null, null, null), composer, 8)
                composer.T(1876950109)
                var locationFlow = composer.I()
                if (locationFlow === empty) {
                    locationFlow = streamLocation(karooSystem)
                    composer.c0(locationFlow)
                }
                val locationSource = locationFlow as Flow<Any?>
                composer.q(false)
                val location = G_2.Q(locationSource, null, composer, 56)
                composer.T(1876955105)
                var currentWeatherFlow = composer.I()
                if (currentWeatherFlow === empty) {
                    currentWeatherFlow = Extensions.streamCurrentWeatherData(karooSystem, context)
                    composer.c0(currentWeatherFlow)
                }
                val currentWeatherSource = currentWeatherFlow as Flow<Any?>
                composer.q(false)
                val currentWeather = G_2.Q(currentWeatherSource, null, composer, 56)
                composer.T(1876960670)
                var forecastFlow = composer.I()
                if (forecastFlow === empty) {
                    forecastFlow = Extensions.streamForecastData(context)
                    composer.c0(forecastFlow)
                }
                val forecastSource = forecastFlow as Flow<Any?>
                composer.q(false)
                val forecast = G_2.Q(forecastSource, null, composer, 56)
                composer.T(1876965657)
                var elevationFlow = composer.I()
                if (elevationFlow === empty) {
                    elevationFlow = Extensions.streamElevation(karooSystem)
                    composer.c0(elevationFlow)
                }
                val elevationSource = elevationFlow as Flow<Any?>
                composer.q(false)
                val elevation = G_2.Q(elevationSource, null, composer, 56)
                composer.T(1876970575)
                var serviceConnectedFlow = composer.I()
                if (serviceConnectedFlow === empty) {
                    serviceConnectedFlow = WeatherExtension.Companion.getInstance().serviceConnected
                    composer.c0(serviceConnectedFlow)
                }
                val serviceConnectedSource = serviceConnectedFlow as MutableStateFlow<Any?>
                composer.q(false)
                // The connection flag starts as false, so the connecting message is shown until
                // the extension's state flow reports otherwise.
                val serviceConnected = G_2.Q(serviceConnectedSource, false, composer, 56)
                // Unlike the flows, the arrow bitmap is decoded again each time this body runs.
                val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.arrow)
                val unitKey = Unit
                // Both effects are keyed on the constant Unit and receive the same system handle;
                // the first also receives the statusAvailable state.
                K.e_2.e(composer, DeviceStatusCheck(karooSystem, statusAvailable, null), unitKey)
                K.e_2.c(unitKey, SystemDisposeEffect(karooSystem, 2), composer)
                val baseModifier = W.n_2.b
                val scrollModifier = X1.z_2.i0(androidx.compose.foundation.layout.c_2.b, X1.z_2.d0(composer))
                val padding = 5f
                // The column scrolls vertically and is inset by 5 on every side, and each text
                // below reuses the same padding value.
                val columnModifier = androidx.compose.foundation.layout.b_2.f(scrollModifier, padding)
                val measurePolicy = v.r_2.a(v.j_2.c, W.b_2.v, composer, 0)
                val compositeKeyHash = composer.P
                val localMap = composer.n()
                val materialized = W.a_2.d(composer, columnModifier)
                val constructor = v0.i_2.b
                if (composer.a !is K.f_2) {
                    K.e_2.G()
                    throw NullPointerException()
                }
                composer.W()
                if (composer.O) {
                    composer.m(constructor)
                }
                else {
                    composer.f0()
                }
                K.e_2.T(composer, v0.i_2.e, measurePolicy)
                K.e_2.T(composer, v0.i_2.d, localMap)
                val setCompositeKeyHash = v0.i_2.f
                if (composer.O || composer.I() != compositeKeyHash) {
                    e0.r_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                K.e_2.T(composer, v0.i_2.c, materialized)
                composer.T(-616901677)
                if (statusAvailable.value == false) {
                    v1_2.b("Could not read device status. Is your Karoo updated?", androidx.compose.foundation.layout.b_2.f(baseModifier, padding), 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 131068)
                }
                composer.q(false)
                val forecasts = (forecast.value as ForecastData?)?.data
                val firstForecast = forecasts?.firstOrNull()
                val firstForecastLocation = firstForecast?.location
                val currentForTime = currentWeather.value as WeatherData?
                val currentTime = if (currentForTime != null) DateFormats.getTimeFormatter(context)
                    .format(Instant.ofEpochSecond(currentForTime.time).atZone(ZoneId.systemDefault()).toLocalTime()) else null
                val currentForDate = currentWeather.value as WeatherData?
                val currentDate = if (currentForDate != null) DateFormats.getDateFormatter().format(Instant.ofEpochSecond(currentForDate.time)) else null
                composer.T(-616881849)
                // The current-conditions row needs both a confirmed device status and a received
                // current-weather value.
                if (statusAvailable.value == true && currentWeather.value != null) {
                    val current = currentWeather.value as WeatherData?
                    val interpretation = WeatherInterpretation.fromWeatherCode(current?.weatherCode)
                    val windDirection = if (current != null) roundToInt(current.windDirection) else 0
                    val profile = userProfile.value as G2_2?
                    val distanceImperial = profile?.c?.a == B2_2.IMPERIAL
                    val windSpeed = roundToInt(convertWindSpeed(current?.windSpeed ?: 0.0, distanceImperial))
                    val windGusts = roundToInt(convertWindSpeed(current?.windGusts ?: 0.0, distanceImperial))
                    var precipitation = current?.precipitation ?: 0.0
                    if (distanceImperial) {
                        // Millimetres are divided by 25.4 to give inches, so 12.7 becomes 0.5.
                        precipitation /= 25.4
                    }
                    val temperature = roundToInt(convertTemperature(current?.temperature ?: 0.0, profile?.c?.c == B2_2.IMPERIAL))
                    val temperatureUnit = if (profile?.c?.c != B2_2.IMPERIAL) TemperatureUnit.CELSIUS else TemperatureUnit.FAHRENHEIT
                    val distance = if (firstForecastLocation != null) {
                        val currentLocation = location.value as GpsCoordinates?
                        if (currentLocation != null) currentLocation.distanceTo(firstForecastLocation) * 1000 else null
                    }
                    else {
                        null
                    }
                    // The current row passes false and a null precipitation probability where the
                    // forecast rows pass true and a probability.
                    WeatherRow(bitmap!!, interpretation, windDirection, windSpeed, windGusts, precipitation, temperature, temperatureUnit, currentTime, currentDate, distance, false, null,
                        distanceImperial, current != null && current.isDay, composer, 8, 48, 4096)
                }
                composer.q(false)
                val currentLocation = location.value as GpsCoordinates?
                val statusLocation = if (currentLocation != null) (serviceStatus.value as ServiceStatus).location else null
                val distanceAway = if (currentLocation != null && statusLocation != null) statusLocation.distanceTo(currentLocation) else null
                val emptyText = ""
                // distanceAway is rounded to whole kilometres, so 2.6 shows as " (3 km away)";
                // with no current location or no status location the suffix is empty.
                val distanceText = if (distanceAway != null) " (" + roundToInt(distanceAway) + " km away)" else ""
                // A disconnected service shows only the connecting message, whatever the stored
                // status holds.
                if (!(serviceConnected.value as Boolean)) {
                    composer.T(-1941646759)
                    v1_2.b("Attempting to connect to weather background service... Please reboot your Karoo if this takes too long.",
                        androidx.compose.foundation.layout.b_2.f(baseModifier, padding), 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 54, 0, 131068)
                    composer.q(false)
                }
                else {
                    val status = serviceStatus.value as ServiceStatus
                    val lastAttempt = status.lastUpdateAttempt
                    val lastSuccess = status.lastSuccessfulUpdate
                    // The failure branch runs when an attempt exists and no success is recorded or
                    // the attempt is newer, both in epoch milliseconds. Example: attempt 2000 and
                    // success 1000 report a failure.
                    if (lastAttempt != null && (lastSuccess == null || lastAttempt > lastSuccess)) {
                        composer.T(-1941226988)
                        val successTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(lastSuccess ?: 0L), ZoneId.systemDefault()).toLocalTime()
                            .truncatedTo(ChronoUnit.SECONDS)
                        val successDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(lastSuccess ?: 0L), ZoneId.systemDefault()).toLocalDate()
                        val attemptTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(lastAttempt), ZoneId.systemDefault()).toLocalTime()
                            .truncatedTo(ChronoUnit.SECONDS)
                        val attemptDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(lastAttempt), ZoneId.systemDefault()).toLocalDate()
                        // With no success recorded, the time and date built from 0 above are
                        // computed but never shown, because this suffix is then empty.
                        val lastDataText = if (lastSuccess != null) " Last data received at $successDate $successTime$distanceText." else emptyText
                        v1_2.b("Failed to update weather data; last try at $attemptDate $attemptTime.$lastDataText", androidx.compose.foundation.layout.b_2.f(baseModifier, padding),
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0,
                            131068)
                        composer.q(false)
                    }
                    else if (lastSuccess != null) {
                        composer.T(-1939852510)
                        val date = LocalDateTime.ofInstant(Instant.ofEpochMilli(lastSuccess), ZoneId.systemDefault()).toLocalDate()
                        val time = LocalDateTime.ofInstant(Instant.ofEpochMilli(lastSuccess), ZoneId.systemDefault()).toLocalTime()
                            .truncatedTo(ChronoUnit.SECONDS)
                        // A status without a provider falls back to a fixed provider name.
                        val providerName = status.provider?.label ?: "OpenMeteo"
                        v1_2.b("Last weather data received from $providerName at $date $time$distanceText", androidx.compose.foundation.layout.b_2.f(baseModifier, padding),
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068)
                        composer.q(false)
                    }
                    else {
                        composer.T(-1939051284)
                        v1_2.b("No weather data received yet, waiting for GPS fix...",
                            androidx.compose.foundation.layout.b_2.f(baseModifier, padding), 0L, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 131068)
                        composer.q(false)
                    }
                }
                composer.T(-616730470)
                // Rows start at index 1, so entry 0 of the forecast is never shown in this list,
                // and at most 12 rows appear.
                for (index in 1 until 13) {
                    val locationForecasts = (forecast.value as ForecastData?)?.data
                    // A single location holds the whole forecast, otherwise each hour has its own location
                    val locationIndex = if (locationForecasts != null && locationForecasts.size == 1) 0 else index
                    val locationForecast = locationForecasts?.getOrNull(locationIndex)
                    if (locationForecast == null) {
                        break
                    }
                    val entryCount = locationForecast.entries?.size ?: 0
                    // The loop stops at the first missing location or when the entries run out.
                    // Example: one location with 8 entries yields rows for indices 1 to 7.
                    if (index >= entryCount) {
                        break
                    }
                    val forecastAltitude = locationForecast.location?.altitude
                    composer.T(-616708593)
                    // A thin full-width divider is drawn before every row except the first.
                    if (index > 1) {
                        v.c_2.a(composer,
                            androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.a,
                                d0.t_2.b, d0.I_2.a_3), 1f))
                    }
                    composer.q(false)
                    val elevationData = elevation.value as ElevationData?
                    val heightDifference = if (elevationData != null) (if (forecastAltitude != null) forecastAltitude - elevationData.elevation else null) else null
                    val entries = locationForecast.entries
                    val entry = entries?.getOrNull(index)
                    val interpretation = WeatherInterpretation.fromWeatherCode(entry?.weatherCode ?: 0)
                    val time = entry?.time ?: 0L
                    val timeText = DateFormats.getTimeFormatter(context)
                        .format(Instant.ofEpochSecond(time).atZone(ZoneId.systemDefault()).toLocalTime())
                    val dateText = DateFormats.getDateFormatter().format(Instant.ofEpochSecond(time))
                    val windDirection = if (entry != null) roundToInt(entry.windDirection) else 0
                    val profile = userProfile.value as G2_2?
                    val distanceImperial = profile?.c?.a == B2_2.IMPERIAL
                    val windSpeed = roundToInt(convertWindSpeed(entry?.windSpeed ?: 0.0, distanceImperial))
                    val windGusts = roundToInt(convertWindSpeed(entry?.windGusts ?: 0.0, distanceImperial))
                    var precipitation = entry?.precipitation ?: 0.0
                    if (distanceImperial) {
                        precipitation /= 25.4
                    }
                    val temperature = roundToInt(convertTemperature(entry?.temperature ?: 0.0, profile?.c?.c == B2_2.IMPERIAL))
                    val temperatureUnit = if (profile?.c?.c != B2_2.IMPERIAL) TemperatureUnit.CELSIUS else TemperatureUnit.FAHRENHEIT
                    val precipitationProbability = entry?.precipitationProbability?.toInt() ?: 0
                    WeatherRow(bitmap!!, interpretation, windDirection, windSpeed, windGusts, precipitation, temperature, temperatureUnit, timeText, dateText, heightDifference, true,
                        precipitationProbability, distanceImperial, entry != null && entry.isDay, composer, 8, 48, 0)
                }
                composer.q(false)
                // A trailing spacer padded by 30 closes the column after the last row.
                v.c_2.a(composer, androidx.compose.foundation.layout.b_2.f(baseModifier, 30f))
                composer.q(true)
            }
            else {
                composer.N()
            }
            val scope = composer.s()
            if (scope != null) {
                // The restart object captures onFinish and changed together with the constant 2.
                scope.d = ScreenRestart(onFinish, changed, 2)
            }
        }

        @JvmStatic
        fun checkRange(list : List<*>, fromIndex : Int, toIndex : Int) {
            val size = list.size
            // Checks run in order, so size 5 with from 3 and to 2 raises IllegalArgumentException
            // before any bound is checked; from equal to to is allowed and denotes an empty range.
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
            }
            if (fromIndex < 0) {
                throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
            }
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
            }
        }

        @JvmStatic
        fun Source.buffer() : M4.r_2 =
            M4.r_2(this)

        @JvmStatic
        fun buildSerialDescriptor(serialName : String, kind : h2.f_2, typeParameters : Array<SerialDescriptor>, builder : Function1<G4.a_2, Unit>) : G4.f_2 {
            // A blank name is rejected before the builder runs, so a failing call never invokes
            // the builder.
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            // The G4.k_2.k kind is refused here; the message directs those callers to
            // buildClassSerialDescriptor.
            if (kind == G4.k_2.k) {
                throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            }
            val descriptorBuilder = G4.a_2(serialName)
            builder(descriptorBuilder)
            // The element count comes from descriptorBuilder.c after the builder lambda has run,
            // so elements it added are counted.
            return G4.f_2(serialName, kind, descriptorBuilder.c.size, typeParameters.toList(), descriptorBuilder)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun compareValues(first : Comparable<*>?, second : Comparable<*>?) : Int {
            // Identity is checked first, so two nulls compare as 0; otherwise null sorts before
            // any value, for example (null, 5) gives -1.
            if (first === second) {
                return 0
            }
            if (first == null) {
                return -1
            }
            if (second == null) {
                return 1
            }
            // The unchecked cast only holds if both values accept each other; mismatched types
            // fail inside compareTo, usually with ClassCastException.
            return (first as Comparable<Any>).compareTo(second)
        }

        @JvmStatic
        fun copyValueParameters(newValueParameterTypes : ArrayList<v_2>, oldValueParameters : List<U_2>, newOwner : q3.b_2) : ArrayList<U_2> {
            // zip stops at the shorter list, so parameters without a new type, or new types
            // without a parameter, are dropped.
            val pairs = newValueParameterTypes.zip(oldValueParameters)
            val result = ArrayList<U_2>(pairs.size)
            for (pair in pairs) {
                val newType = pair.first
                val oldParameter = pair.second
                val index = oldParameter.o
                val annotations = oldParameter.i()
                val name = oldParameter.name
                val declaresDefault = oldParameter.S0()
                // A vararg element type is recomputed from the new type only when the old
                // parameter had one in field s; otherwise it stays null.
                val varargElementType = if (oldParameter.s != null) W3.e_2.j(newOwner).j().f(newType) else null
                val source = oldParameter.o()
                val isCrossinline = oldParameter.q
                val isNoinline = oldParameter.r
                // Each copy keeps the old parameter's index, annotations, name, default flag,
                // crossinline and noinline flags and source, but takes the new owner and new type,
                // with null in the second slot.
                result.add(U_2(newOwner, null, index, annotations, name, newType, declaresDefault, isCrossinline, isNoinline, varargElementType, source))
            }
            return result
        }

        @JvmStatic
        fun captureIfNeeded(projection : g4.N_2, parameter : q3.S_2?) : g4.N_2 {
            // The projection is returned unchanged when there is no parameter or when
            // projection.a() equals 1.
            if (parameter != null && projection.a() != 1) {
                if (parameter.B() == projection.a()) {
                    val captured : g4.O_2
                    // When parameter.B() matches projection.a(), the result is a g4.O_2 built
                    // lazily through x_2 when projection.c() is true, or directly from
                    // projection.b() otherwise.
                    if (projection.c()) {
                        val noLocks = f4.k_2.e
                        val computation = A3.k_2(23, projection)
                        val lazyType = x_2(noLocks, computation)
                        captured = g4.O_2(1, lazyType)
                    }
                    else {
                        val type = projection.b()
                        captured = g4.O_2(type)
                    }
                    return captured
                }
                // Any other mismatch builds a fresh type through T3.c_2 and T3.a_2 with the
                // g4.G_2.l attributes and wraps it as g4.O_2 with kind 1.
                val capturedConstructor = T3.c_2(projection)
                val attributes = g4.G_2.l
                val capturedType = T3.a_2(projection, capturedConstructor, false, attributes)
                return g4.O_2(1, capturedType)
            }
            return projection
        }

        @JvmStatic
        fun areEqual(first : Int, second : Int) : Boolean =
            first == second

        @JvmStatic
        fun v0.o_2.findKotlinClass(classId : P3.b_2, jvmMetadataVersion : O3.f_2) : v3.b_2? {
            val result = this.e(classId, jvmMetadataVersion)
            // A non-null lookup result has its field j cast with 'as', so a value of another type
            // throws ClassCastException instead of producing null.
            return if (result != null) result.j as v3.b_2 else null
        }

        @JvmStatic
        fun getElement(element : CoroutineContext.Element, key : CoroutineContext.Key<*>) : CoroutineContext.Element? =
            if (element.key != key) null else element
    }

    /**
     * The default hands the whole collection to member.O in one call; subclasses may override this
     * to filter or record it.
     */
    open fun setOverriddenDescriptors(member : q3.c_2, collection : Collection<q3.c_2>) {
        member.O(collection)
    }

    /**
     * Subclasses must supply what happens to a generated fake override.
     */
    abstract fun addFakeOverride(fakeOverride : q3.c_2)

    /**
     * Subclasses must supply the handling of a member from a supertype that clashes with one in
     * the current type.
     */
    abstract fun conflict(fromSuper : q3.c_2, fromCurrent : q3.c_2)
}
