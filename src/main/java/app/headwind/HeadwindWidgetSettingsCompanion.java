/*
 * Hands out the serializer MappingFlowCollector uses to decode stored HeadwindWidgetSettings.
 */
package app.headwind;

import kotlinx.serialization.KSerializer;

public final class HeadwindWidgetSettingsCompanion {

    public final KSerializer<HeadwindWidgetSettings> serializer() {
        return HeadwindWidgetSettingsSerializer.INSTANCE;
    }
}
