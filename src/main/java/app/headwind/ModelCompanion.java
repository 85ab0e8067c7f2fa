package app.headwind;

public final class ModelCompanion {

    /**
     * Returns the shared HeadwindSettingsSerializer singleton; no new instance is made per call.
     */
    public final E4.a_2 serializer() {
        return HeadwindSettingsSerializer.INSTANCE;
    }
}
