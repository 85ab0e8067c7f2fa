/*
 * Maps HeadwindWidgetSettings, a single int currentForecastHourOffset at index 0, to and from
 * kotlinx.serialization. serialize writes the offset when it is nonzero or when defaults are
 * requested. deserialize starts the offset at 0, sets bit 1 of a mask when the element is read,
 * and passes mask and value to the HeadwindWidgetSettings(int, int) constructor. The static block
 * builds INSTANCE first and then the descriptor that every method reads.
 */
package app.headwind;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class HeadwindWidgetSettingsSerializer implements GeneratedSerializer {
    public static final HeadwindWidgetSettingsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;
    @Override
    public final void serialize(Encoder encoder, Object value) {
        HeadwindWidgetSettings headwindWidgetSetting = (HeadwindWidgetSettings)value;
        // Both checks throw on a null encoder or value before encoding begins.
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(headwindWidgetSetting, "value");
        SerialDescriptor descriptor2 = HeadwindWidgetSettingsSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor2);
        // An offset of 0 is left out unless the encoder asks for default values. The decoder's
        // default of 0 makes that omission round-trip.
        if(composite.shouldEncodeElementDefault(descriptor2, 0) || headwindWidgetSetting.currentForecastHourOffset != 0) {
            composite.encodeIntElement(descriptor2, 0, headwindWidgetSetting.currentForecastHourOffset);
        }

        composite.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One plain int serializer for index 0, not wrapped as nullable, since the offset is a
        // primitive int.
        return new KSerializer[]{IntSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        CompositeDecoder decoder1 = decoder.beginStructure(descriptor);
        // Starting at 0 means an absent element yields offset 0 with mask bit 1 clear.
        int currentForecastHourOffset = 0;
        boolean flag = true;
        int i = 0;
        while(flag) {
            // Any index other than DECODE_DONE or 0 throws.
            int index = decoder1.decodeElementIndex(descriptor);
            switch(index) {
                case CompositeDecoder.DECODE_DONE: {
                    flag = false;
                    break;
                }
                case 0: {
                    // A repeated key overwrites the earlier value.
                    currentForecastHourOffset = decoder1.decodeIntElement(descriptor, 0);
                    i |= 1;
                    break;
                }
                default: {
                    throw new UnknownFieldException(index);
                }
            }
        }

        decoder1.endStructure(descriptor);
        // Example: input without the offset gives (0, 0), while input that carries the offset 3
        // gives (1, 3).
        return new HeadwindWidgetSettings(i, currentForecastHourOffset);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return HeadwindWidgetSettingsSerializer.descriptor;
    }

    static {
        // Assigned before the descriptor because the descriptor construction receives INSTANCE.
        INSTANCE = new HeadwindWidgetSettingsSerializer();

        I4.T_2 serialDescriptor = new I4.T_2("com.example.karooheadwind.HeadwindWidgetSettings", HeadwindWidgetSettingsSerializer.INSTANCE, 1);
        serialDescriptor.b("currentForecastHourOffset", true);
        descriptor = serialDescriptor;
    }
}
