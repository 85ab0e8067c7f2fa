package app.headwind;

import app.chart.GpsCoordinates;
import app.chart.GpsCoordinatesSerializer;
import app.weatherprovider.WeatherProvider;
import kotlin.jvm.internal.Intrinsics;
import app.weather.util.WeatherUtils;

public final class HeadwindStatsSerializer implements I4.z_2 {
    public static final HeadwindStatsSerializer INSTANCE;
    private static final G4.e_2 descriptor;
    @Override
    public final void a(K4.w_2 encoder, Object value) {
        HeadwindStats headwindStats = (HeadwindStats)value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(headwindStats, "value");
        G4.e_2 descriptor2 = descriptor;
        K4.w_2 composite = encoder.a(descriptor2);
        HeadwindStatsCompanion headwindStatsCompanion = HeadwindStats.Companion;
        // A null field is written only when composite.B(descriptor2) is true. A skipped field
        // leaves its bit clear in the decoder and comes back as null.
        if(composite.B(descriptor2) || headwindStats.lastSuccessfulWeatherRequest != null) {
            composite.r(descriptor2, 0, I4.K_2.a, headwindStats.lastSuccessfulWeatherRequest);
        }
        if(composite.B(descriptor2) || headwindStats.lastSuccessfulWeatherPosition != null) {
            composite.r(descriptor2, 1, GpsCoordinatesSerializer.INSTANCE, headwindStats.lastSuccessfulWeatherPosition);
        }
        if(composite.B(descriptor2) || headwindStats.failedWeatherRequest != null) {
            composite.r(descriptor2, 2, I4.K_2.a, headwindStats.failedWeatherRequest);
        }
        if(composite.B(descriptor2) || headwindStats.lastSuccessfulWeatherProvider != null) {
            composite.r(descriptor2, 3, HeadwindStats.serializers[3], headwindStats.lastSuccessfulWeatherProvider);
        }

        composite.z(descriptor2);
    }

    @Override
    public final E4.a_2[] b() {
        // The order must match element indices 0 to 3 as used by the encoder and the decoder.
        return new E4.a_2[]{WeatherUtils.nullable(I4.K_2.a), WeatherUtils.nullable(GpsCoordinatesSerializer.INSTANCE), WeatherUtils.nullable(I4.K_2.a), WeatherUtils.nullable(HeadwindStats.serializers[3])};
    }

    @Override
    public final Object c(H4.b_2 decoder) {
        int index;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        G4.e_2 descriptor1 = descriptor;
        H4.a_2 decoder1 = decoder.u(descriptor1);
        E4.a_2[] childSerializers = HeadwindStats.serializers;
        Long request = null;
        GpsCoordinates position = null;
        Long failedRequest = null;
        WeatherProvider provider = null;
        boolean flag = true;
        int i = 0;
        // Reads element indices until -1. Bits 1, 2, 4 and 8 of i record which of indices 0 to 3
        // were present.
        while(flag) {
            index = decoder1.q(descriptor1);
            switch(index) {
                case -1: {
                    flag = false;
                    break;
                }
                case 0: {
                    request = (Long)decoder1.d(descriptor1, 0, I4.K_2.a, request);
                    i |= 1;
                    break;
                }
                case 1: {
                    position = (GpsCoordinates)decoder1.d(descriptor1, 1, GpsCoordinatesSerializer.INSTANCE, position);
                    i |= 2;
                    break;
                }
                case 2: {
                    failedRequest = (Long)decoder1.d(descriptor1, 2, I4.K_2.a, failedRequest);
                    i |= 4;
                    break;
                }
                case 3: {
                    provider = (WeatherProvider)decoder1.d(descriptor1, 3, childSerializers[3], provider);
                    i |= 8;
                    break;
                }
                default: {
                    // An index outside 0 to 3 is rejected, not skipped.
                    throw new E4.f_2(index);
                }
            }
        }

        decoder1.v(descriptor1);
        // The constructor nulls every field whose bit in i is clear.
        return new HeadwindStats(i, request, position, failedRequest, provider);
    }

    @Override
    public final G4.e_2 d() {
        return descriptor;
    }

    static {
        INSTANCE = new HeadwindStatsSerializer();

        // The serial name and the element order fix the stored format; 4 is the element count.
        I4.T_2 pluginGenerateadSerialDescriptor = new I4.T_2("com.example.karooheadwind.HeadwindStats", ((I4.z_2)HeadwindStatsSerializer.INSTANCE), 4);
        pluginGenerateadSerialDescriptor.b("lastSuccessfulWeatherRequest", true);
        pluginGenerateadSerialDescriptor.b("lastSuccessfulWeatherPosition", true);
        pluginGenerateadSerialDescriptor.b("failedWeatherRequest", true);
        pluginGenerateadSerialDescriptor.b("lastSuccessfulWeatherProvider", true);
        descriptor = pluginGenerateadSerialDescriptor;
    }
}
