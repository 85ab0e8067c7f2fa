package app.headwind;

import kotlinx.serialization.KSerializer;

public final class HeadwindWidgetSettingsCompanion {

    public final KSerializer serializer() {
        return HeadwindWidgetSettingsSerializer.INSTANCE;
    }
}
