/*
 * Maps HeadwindStats to and from kotlinx.serialization as four nullable elements, indices 0 to 3
 * in field order. serialize writes each element that is non-null or that the encoder wants as a
 * default. deserialize loops over whatever indices the decoder reports, collects the values and a
 * presence mask, and passes both to the HeadwindStats mask constructor. The index order here, in
 * childSerializers and in that constructor's bits must agree. The static block creates INSTANCE
 * and then the shared descriptor that every method reads.
 */
package app.headwind;

import app.chart.GpsCoordinates;
import app.chart.GpsCoordinatesSerializer;
import app.weatherprovider.WeatherProvider;
import kotlin.jvm.internal.Intrinsics;
import app.weather.util.WeatherUtils;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class HeadwindStatsSerializer implements GeneratedSerializer {
    public static final HeadwindStatsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;
    @Override
    public final void serialize(Encoder encoder, Object value) {
        HeadwindStats headwindStats = (HeadwindStats)value;
        // Both checks throw on a null encoder or value before anything is written.
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(headwindStats, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor2);
        // A null field is written only when the encoder asks for default values. A skipped field
        // leaves its bit clear in the decoder and comes back as null.
        if(composite.shouldEncodeElementDefault(descriptor2, 0) || headwindStats.lastSuccessfulWeatherRequest != null) {
            composite.encodeNullableSerializableElement(descriptor2, 0, LongSerializer.INSTANCE, headwindStats.lastSuccessfulWeatherRequest);
        }
        if(composite.shouldEncodeElementDefault(descriptor2, 1) || headwindStats.lastSuccessfulWeatherPosition != null) {
            composite.encodeNullableSerializableElement(descriptor2, 1, GpsCoordinatesSerializer.INSTANCE, headwindStats.lastSuccessfulWeatherPosition);
        }
        if(composite.shouldEncodeElementDefault(descriptor2, 2) || headwindStats.failedWeatherRequest != null) {
            composite.encodeNullableSerializableElement(descriptor2, 2, LongSerializer.INSTANCE, headwindStats.failedWeatherRequest);
        }
        if(composite.shouldEncodeElementDefault(descriptor2, 3) || headwindStats.lastSuccessfulWeatherProvider != null) {
            // The provider's serializer comes from HeadwindStats.serializers[3], the same entry
            // deserialize uses, so both directions go through one serializer.
            composite.encodeNullableSerializableElement(descriptor2, 3, HeadwindStats.serializers[3], headwindStats.lastSuccessfulWeatherProvider);
        }

        composite.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries follow element indices 0 to 3, and each is wrapped by WeatherUtils.nullable
        // because every field may be null.
        return new KSerializer[]{WeatherUtils.nullable(LongSerializer.INSTANCE), WeatherUtils.nullable(GpsCoordinatesSerializer.INSTANCE), WeatherUtils.nullable(LongSerializer.INSTANCE), WeatherUtils.nullable(HeadwindStats.serializers[3])};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int index;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor1 = descriptor;
        CompositeDecoder decoder1 = decoder.beginStructure(descriptor1);
        // Only slot 3 of this array is read here, for the provider.
        KSerializer[] childSerializers = HeadwindStats.serializers;
        Long request = null;
        GpsCoordinates position = null;
        Long failedRequest = null;
        WeatherProvider provider = null;
        boolean flag = true;
        int i = 0;
        // Reads element indices until DECODE_DONE. Bits 1, 2, 4 and 8 of i record which of indices 0 to 3
        // were present.
        while(flag) {
            index = decoder1.decodeElementIndex(descriptor1);
            switch(index) {
                case CompositeDecoder.DECODE_DONE: {
                    flag = false;
                    break;
                }
                case 0: {
                    // The current value is passed in as the previous one; if an index repeats, the
                    // result of the later read is the one kept.
                    request = (Long)decoder1.decodeNullableSerializableElement(descriptor1, 0, LongSerializer.INSTANCE, request);
                    i |= 1;
                    break;
                }
                case 1: {
                    position = (GpsCoordinates)decoder1.decodeNullableSerializableElement(descriptor1, 1, GpsCoordinatesSerializer.INSTANCE, position);
                    i |= 2;
                    break;
                }
                case 2: {
                    failedRequest = (Long)decoder1.decodeNullableSerializableElement(descriptor1, 2, LongSerializer.INSTANCE, failedRequest);
                    i |= 4;
                    break;
                }
                case 3: {
                    provider = (WeatherProvider)decoder1.decodeNullableSerializableElement(descriptor1, 3, childSerializers[3], provider);
                    i |= 8;
                    break;
                }
                default: {
                    // Any index other than DECODE_DONE or 0 to 3 ends decoding with
                    // UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            }
        }

        decoder1.endStructure(descriptor1);
        // Example: input holding only failedWeatherRequest leaves i = 4, so the constructor keeps
        // failedRequest and sets the other three fields to null.
        return new HeadwindStats(i, request, position, failedRequest, provider);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // INSTANCE is assigned first because the descriptor construction below receives it;
        // swapping the two steps would pass null.
        INSTANCE = new HeadwindStatsSerializer();

        // The serial name is a fixed string, so moving or renaming the Java class does not change
        // it.
        I4.T_2 serialDescriptor = new I4.T_2("com.example.karooheadwind.HeadwindStats", HeadwindStatsSerializer.INSTANCE, 4);
        serialDescriptor.b("lastSuccessfulWeatherRequest", true);
        serialDescriptor.b("lastSuccessfulWeatherPosition", true);
        serialDescriptor.b("failedWeatherRequest", true);
        serialDescriptor.b("lastSuccessfulWeatherProvider", true);
        // descriptor is assigned only after its setup calls finish; getDescriptor, serialize and
        // deserialize all read this field.
        descriptor = serialDescriptor;
    }
}
