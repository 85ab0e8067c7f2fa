package app.chart

import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import M2.L2_2 as AppSettings
import app.render.ChartTarget
import kotlin.math.roundToInt

/** Renders chart content for the Karoo system [store] with Glance. */
class ChartRenderer(val store: I2.c_2) {
    val engine = Engine()

    class Rendered(val output: RemoteViews)

    class Engine {
        private val factory = v0.o_2(8)

        fun render(context: Context, content: () -> Function2<Any?, Any?, Any?>): Rendered =
            Rendered(v0.o_2.c(factory, context, S.b_2(content(), true, 1535207146)).a)
    }
}

/** The heading arrow turned by the heading, with the heading in degrees; nothing while disabled or without data. */
class HeadingChart(
    private val settings: AppSettings,
    private val target: ChartTarget,
    private val bitmap: Bitmap,
    private val value: HeadingValue?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        val degrees = value?.degrees?.roundToInt() ?: 0
        val text = if (value?.enabled == true) "$degrees°" else ""
        return WindArrowBlock(text, null, bitmap, degrees, target.textSize, target.horizontal).invoke(composer, flags)
    }
}

/** A bitmap filling the field, drawn with the given content scale. */
class BitmapContent(private val bitmap: Bitmap, private val contentScale: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        V2.b_2.a(w1.d_2(bitmap), "Chart", h3.G_2.Z(w1.m_2.b), contentScale, null, composer as K.r_2, 56, 16)
        return Unit
    }
}
