/*
 * Maps a data value to a vertical coordinate as base - ((value - min) / span) * scale. For
 * example, base 100, min 10, span 20, scale 100 and value 15 give 100 - 25 = 75.
 */
package app.ui.widget;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Ref;

public final class YMapper extends FunctionReferenceImpl implements Function1 {
    public final int variant;
    public final float base;
    /**
     * Read on every call, so changes to the shared minimum after construction affect later
     * results.
     */
    public final Ref.FloatRef minRef;
    public final float span;
    public final float scale;

    public YMapper(float base, Ref.FloatRef minRef, float span, float scale, int variant) {
        // Variant 1 references mapYRight, every other variant mapYLeft
        super(1, LineGraphKt.class, variant == 1 ? "mapYRight" : "mapYLeft",
                variant == 1 ? "drawLineGraph$mapYRight(FLkotlin/jvm/internal/Ref$FloatRef;FFF)F"
                        : "drawLineGraph$mapYLeft(FLkotlin/jvm/internal/Ref$FloatRef;FFF)F", 0);
        this.variant = variant;
        this.base = base;
        this.minRef = minRef;
        this.span = span;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object value) {
        // Both branches use the same formula; a span of 0 yields infinity or NaN under float
        // division.
        switch (this.variant) {
            case 0:
                return Float.valueOf(this.base - (((((Number) value).floatValue() - this.minRef.element) / this.span) * this.scale));
            default:
                return Float.valueOf(this.base - (((((Number) value).floatValue() - this.minRef.element) / this.span) * this.scale));
        }
    }
}
