package app.headwind;

public final class HeadwindStatsCompanion {

    /**
     * Hands out the shared singleton, the same one HeadwindStats.serializers relies on.
     */
    public final E4.a_2 serializer() {
        return HeadwindStatsSerializer.INSTANCE;
    }
}
