package app.headwind;

import kotlin.jvm.internal.Intrinsics;

public final class HeadwindWidgetSettingsSerializer implements I4.z_2 {
    public static final HeadwindWidgetSettingsSerializer INSTANCE;
    private static final G4.e_2 descriptor;
    @Override
    public final void a(K4.w_2 encoder, Object value) {
        HeadwindWidgetSettings headwindWidgetSetting = (HeadwindWidgetSettings)value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(headwindWidgetSetting, "value");
        G4.e_2 descriptor2 = HeadwindWidgetSettingsSerializer.descriptor;
        K4.w_2 composite = encoder.a(descriptor2);
        HeadwindWidgetSettingsCompanion headwindWidgetSettingsCompanion = HeadwindWidgetSettings.Companion;
        // An offset of 0 is left out unless composite.B(descriptor2) is true. The decoder's
        // default of 0 makes that omission round-trip.
        if(composite.B(descriptor2) || headwindWidgetSetting.currentForecastHourOffset != 0) {
            composite.n(0, headwindWidgetSetting.currentForecastHourOffset, descriptor2);
        }

        composite.z(descriptor2);
    }

    @Override
    public final E4.a_2[] b() {
        return new E4.a_2[]{I4.E.a};
    }

    @Override
    public final Object c(H4.b_2 decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        H4.a_2 decoder1 = decoder.u(descriptor);
        // This default must stay equal to the value the encoder skips, which is 0.
        int currentForecastHourOffset = 0;
        boolean flag = true;
        int i = 0;
        while(flag) {
            // Any index other than -1 or 0 throws.
            int index = decoder1.q(descriptor);
            switch(index) {
                case -1: {
                    flag = false;
                    break;
                }
                case 0: {
                    currentForecastHourOffset = decoder1.B(descriptor, 0);
                    i |= 1;
                    break;
                }
                default: {
                    throw new E4.f_2(index);
                }
            }
        }

        decoder1.v(descriptor);
        // i is 1 if the offset was present and 0 if not; the constructor gets both.
        return new HeadwindWidgetSettings(i, currentForecastHourOffset);
    }

    @Override
    public final G4.e_2 d() {
        return HeadwindWidgetSettingsSerializer.descriptor;
    }

    static {
        INSTANCE = new HeadwindWidgetSettingsSerializer();

        // The serial name and the single element define the stored format.
        I4.T_2 pluginGenerateadSerialDescriptor = new I4.T_2("com.example.karooheadwind.HeadwindWidgetSettings", ((I4.z_2)HeadwindWidgetSettingsSerializer.INSTANCE), 1);
        pluginGenerateadSerialDescriptor.b("currentForecastHourOffset", true);
        descriptor = pluginGenerateadSerialDescriptor;
    }
}
