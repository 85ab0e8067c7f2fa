package app.headwind;

public final class HeadwindWidgetSettingsCompanion {

    public final E4.a_2 serializer() {
        return HeadwindWidgetSettingsSerializer.INSTANCE;
    }
}
