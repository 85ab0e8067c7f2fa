// The generated name under which the first commit calls several WeatherUtils helpers.
package d3;

import android.graphics.Bitmap;
import app.weather.util.WeatherUtils;
import kotlin.jvm.functions.Function1;

public final class a_2 {
    private a_2() {
    }

    // The serializer that also takes null.
    public static E4.a_2 D(E4.a_2 serializer) {
        return WeatherUtils.nullable(serializer);
    }

    // Padding on every side, in dp.
    public static w1.o_2 I(w1.o_2 modifier, int padding) {
        return WeatherUtils.applyPadding(modifier, (float) padding);
    }

    public static G4.f_2 n(String serialName, h2.f_2 kind, G4.e_2[] typeParameters, Function1 builder) {
        return WeatherUtils.buildSerialDescriptor(serialName, kind, typeParameters, builder);
    }

    public static int p(Comparable first, Comparable second) {
        return WeatherUtils.compareValues(first, second);
    }

    // The Typeface style for a font weight and style.
    public static int y(J0.k_2 weight, int style) {
        return WeatherUtils.compareFlags(weight, style);
    }

    public static Bitmap z(Bitmap bitmap, int azimuth) {
        return WeatherUtils.rotateBitmap(bitmap, azimuth);
    }
}
