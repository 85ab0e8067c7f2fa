package app.headwind;

/** The forecast widget's settings: how many hours ahead the shown forecast starts. */
public final class HeadwindWidgetSettings {
    public static final HeadwindWidgetSettingsCompanion Companion = new HeadwindWidgetSettingsCompanion();

    public final int currentForecastHourOffset;

    public HeadwindWidgetSettings(int currentForecastHourOffset) {
        this.currentForecastHourOffset = currentForecastHourOffset;
    }

    // A clear bit 1 in seen0 means the offset was not stored, so it takes its default 0.
    public HeadwindWidgetSettings(int seen0, int currentForecastHourOffset) {
        this.currentForecastHourOffset = (seen0 & 1) == 0 ? 0 : currentForecastHourOffset;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HeadwindWidgetSettings
                && ((HeadwindWidgetSettings) other).currentForecastHourOffset == currentForecastHourOffset;
    }

    @Override
    public int hashCode() {
        return currentForecastHourOffset;
    }

    @Override
    public String toString() {
        return "HeadwindWidgetSettings(currentForecastHourOffset=" + currentForecastHourOffset + ")";
    }
}
