/*
 * Returns the shared HeadwindSettingsSerializer instance used for HeadwindSettings.
 */
package app.headwind;

import kotlinx.serialization.KSerializer;

public final class ModelCompanion {

    public final KSerializer<HeadwindSettings> serializer() {
        return HeadwindSettingsSerializer.INSTANCE;
    }
}
