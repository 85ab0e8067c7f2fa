/*
 * A FlowCollector whose emit behaviour is chosen by kind, with the three untyped slots source,
 * target and delegate read as different types in each branch. Kind 0 adds time-weighted excess to
 * a StreamSession total under its mutex, and kind 1 draws a four-bar resistance chart into a new
 * bitmap and pushes it to a ViewSink. Kind 2 forwards a value only when its key changes, and kind
 * 3 drops values until a predicate first fails. Any other kind hands off to a context-bound call.
 * The secondary constructors fix kinds 2 and 4, so callers must pair each kind with matching slot
 * contents or the casts in emit throw ClassCastException.
 */
package app.chart

import M2.v_2 as FieldValues
import M2.L2_2 as LayoutConfig
import M2.T1_2 as StatusMessage
import M2.g2_2 as StreamingUpdate

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

import display.isDarkMode
import K2.b_2 as EventSink
import L2.d_2 as ViewSink
import graph.Bar
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

import java.time.Instant
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/** `kind` değerine göre farklı toplayıcı davranışlarını tek sınıfta birleştirir. */
class ChartFlow(
    val source: Any?,
    val target: Any?,
    val delegate: Any?,
    val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Kind 2 slot layout: source holds the mutable previous key, target holds the distinct flow
     * and delegate holds the downstream collector.
     */
    constructor(distinctFlow: x4.f_2, previousKey: Ref.ObjectRef<Any?>, downstream: FlowCollector<Any?>) :
        this(previousKey, distinctFlow, downstream, 2)
    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) :
        this(context, z4.a_2.k(context), y4.G_2(downstream, null), 4)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Taban değerin üzerindeki kısım, geçen saniyeyle çarpılarak oturum toplamına eklenir.
                val sample = value as AccumulationSample
                // Elapsed time comes from wall-clock millis; when lastTime is still null on the
                // first sample it equals now, so that sample adds nothing.
                val now = Instant.now().toEpochMilli()
                val lastTime = source as Ref.ObjectRef<Long?>
                // Dividing the Long by 1000.0 keeps fractions, so 1500 ms becomes 1.5 seconds.
                val elapsedSeconds = (now - (lastTime.element ?: now)) / 1000.0
                lastTime.element = now
                val session = target as StreamSession
                // The read-modify-write on accumulated happens inside the lock, so collectors
                // sharing one session cannot overwrite each other's additions.
                val total = session.mutex.withLock {
                    val accumulated = session.accumulated
                    val excess = sample.value - sample.baseline
                    // Example: value 250, baseline 200, rate 0.5 and 2.0 seconds give excess 50,
                    // so 0.5 × 2.0 × 50 = 50 is added.
                    val updated = accumulated +
                        if (excess > 0.0 && sample.value > 0.0) sample.rate * elapsedSeconds * excess else 0.0
                    session.accumulated = updated
                    updated
                }
                (delegate as EventSink).send(
                    StreamingUpdate(FieldValues(session.dataTypeId, mapOf("FIELD_SINGLE_ID" to total)))
                )
            }
            1 -> {
                // Direnç bileşenleri çubuk grafik olarak çizilip uzak görünüme aktarılır.
                val breakdown = value as ResistanceBreakdown?
                val views = delegate as ViewSink
                // A null breakdown sends a status message and skips drawing and the remote view
                // update.
                if (breakdown == null) {
                    views.sendEvent(StatusMessage("No resistance data"))
                } else {
                    val air = breakdown.air
                    // The Wind bar is aero minus air, so the two bars split the aero component.
                    val bars = listOf(
                        Bar(air, -11751600, "Air", "Air"),
                        Bar(breakdown.aero - air, -14575885, "Wind", "Wind"),
                        Bar(breakdown.rolling, -26624, "Roll", "R"),
                        Bar(breakdown.gravity, -769226, "Gravity", "G"),
                    )
                    val context = source as Context
                    val config = target as LayoutConfig
                    // pixelSize gives the bitmap size as (width, height), while gridSize is only
                    // used to pick the label style.
                    val width = config.pixelSize.first
                    val height = config.pixelSize.second
                    // Küçük hücrelerde kısa etiketler kullanılır.
                    val compact = config.gridSize.first <= 30
                    // A new bitmap is allocated on every emission, so nothing from the previous
                    // chart carries over.
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    val dark = isDarkMode(context)
                    val foreground = if (dark) Color.WHITE else Color.BLACK
                    canvas.drawColor(if (dark) Color.BLACK else Color.WHITE)
                    if (bars.isEmpty()) {
                        val paint = Paint()
                        paint.color = foreground
                        paint.textSize = 30f
                        paint.textAlign = Paint.Align.CENTER
                        paint.isAntiAlias = true
                        canvas.drawText("No data to display", width / 2f, height / 2f, paint)
                    } else {
                        // The fallbacks 1.0 and 0.0 only apply to an empty list.
                        val maxAbs = bars.maxOfOrNull { abs(it.value) } ?: 1.0
                        val min = bars.minOfOrNull { it.value } ?: 0.0
                        val hasNegative = min < 0.0
                        // A 5 px margin is kept on the left and the right.
                        val chartWidth = width - 5f - 5f
                        val fullHeight = height.toFloat()
                        // 45 px at the top and bottom is reserved for labels. Example: height 300
                        // gives chartHeight 210; with maxAbs 100 and min -50 the baseline is
                        // 100/150 × 210 + 45 = 185.
                        val chartHeight = fullHeight - 45f - 45f
                        // Negatif değer varsa sıfır çizgisi grafiğin içinde, yoksa altında durur.
                        val baseline = if (hasNegative) {
                            (maxAbs / (maxAbs - min)).toFloat() * chartHeight + 45f
                        } else {
                            // With no negative values, the zero line sits 5 px above the bottom
                            // edge and all bars grow upward from it.
                            fullHeight - 5f
                        }
                        // Bars share the width left after 10 px gaps. Example: width 400 gives 390
                        // − 3 × 10 = 360, so each of the 4 bars is 90 px wide.
                        val barWidth = (chartWidth - (bars.size - 1) * 10f) / bars.size
                        val barPaint = Paint()
                        barPaint.isAntiAlias = true
                        barPaint.style = Paint.Style.FILL
                        bars.forEachIndexed { index, bar ->
                            val left = (barWidth + 10f) * index + 5f
                            val right = left + barWidth
                            // With negatives, heights scale by the full range maxAbs − min so both
                            // directions fit in chartHeight. In the example, 100 is 140 px tall
                            // with its top at 45, and −50 is 70 px tall with its bottom at 255.
                            val barHeight = if (hasNegative) {
                                (abs(bar.value) / (maxAbs - min) * chartHeight).toFloat()
                            } else {
                                (bar.value / maxAbs * chartHeight).toFloat()
                            }
                            // Positive and zero bars rise above the baseline, and negative bars
                            // hang below it.
                            val top = if (bar.value >= 0.0) baseline - barHeight else baseline
                            val bottom = if (bar.value >= 0.0) baseline else baseline + barHeight
                            barPaint.color = bar.color
                            canvas.drawRect(RectF(left, top, right, bottom), barPaint)
                            val textPaint = Paint()
                            textPaint.color = foreground
                            textPaint.textSize = 32f
                            textPaint.textAlign = Paint.Align.CENTER
                            textPaint.isAntiAlias = true
                            val label = if (compact) bar.shortLabel else bar.label
                            // drawText's y is the text baseline, so labels under negative bars add
                            // the text size to clear the bar bottom by 10 px.
                            val textY = if (bar.value >= 0.0) top - 10f else textPaint.textSize + bottom + 10f
                            val labelBackground = Paint()
                            val shade = if (dark) 0 else 255
                            // The label backing is semi-opaque black in dark mode and white
                            // otherwise, so the label stays readable over a bar.
                            labelBackground.color = Color.argb(200, shade, shade, shade)
                            labelBackground.style = Paint.Style.FILL
                            labelBackground.isAntiAlias = true
                            val bounds = Rect()
                            textPaint.getTextBounds(label, 0, label.length, bounds)
                            val centerX = barWidth / 2f + left
                            // The rounded box pads the measured text by 8 px on each side and by 4
                            // px above and below.
                            val boxLeft = centerX - bounds.width() / 2f - 8f
                            val boxRight = bounds.width() / 2f + centerX + 8f
                            val boxTop = textY - bounds.height() - 4f
                            canvas.drawRoundRect(RectF(boxLeft, boxTop, boxRight, 4f + textY), 6f, 6f, labelBackground)
                            canvas.drawText(label, centerX, textY, textPaint)
                        }
                    }
                    val remoteViews = v0.o_2(8)
                    val content = S.b_2(BitmapContent(bitmap, 2), true, 1986236016)
                    val result = v0.o_2.c(remoteViews, context, content)
                    views.updateRemoteViews(result.a)
                }
            }
            2 -> {
                // Anahtar bir öncekinden farklıysa değer iletilir.
                val distinctFlow = target as x4.f_2
                val key = distinctFlow.k.invoke(value)
                val previousKey = source as Ref.ObjectRef<Any?>
                val previous = previousKey.element
                // previousKey changes only when a value is forwarded, so each comparison is
                // against the last forwarded key.
                if (previous === y4.c_2.b || !distinctFlow.l.invoke(previous, key)) {
                    previousKey.element = key
                    (delegate as FlowCollector<Any?>).emit(value)
                }
            }
            3 -> {
                // Koşul sağlandığı sürece değerler atlanır, sonra hepsi iletilir.
                val matched = source as Ref.BooleanRef
                // Once the flag is set, the predicate is never called again and every later value
                // passes straight through.
                if (matched.element) {
                    (target as FlowCollector<Any?>).emit(value)
                } else if (!(delegate as suspend (Any?) -> Boolean).invoke(value)) {
                    // The first value that fails the predicate is forwarded too, not only the
                    // values after it.
                    matched.element = true
                    (target as FlowCollector<Any?>).emit(value)
                }
            }
            // Değer yakalanan bağlamda iletilir.
            else -> y4.c_2.b(source as CoroutineContext, value, target, delegate as y4.G_2)
        }
    }
}
