/*
 * Returns the one shared HeadwindStatsSerializer instance for HeadwindStats.
 */
package app.headwind;

import kotlinx.serialization.KSerializer;

public final class HeadwindStatsCompanion {

    public final KSerializer<HeadwindStats> serializer() {
        return HeadwindStatsSerializer.INSTANCE;
    }
}
