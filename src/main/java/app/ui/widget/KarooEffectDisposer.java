package app.ui.widget;

/**
 * Disconnects the Karoo system when its effect leaves the composition. The variant has no effect.
 */
public final class KarooEffectDisposer implements K.DisposableEffectResult {
    public final I2.c_2 karooSystem;

    public KarooEffectDisposer(I2.c_2 karooSystem, int variant) {
        this.karooSystem = karooSystem;
    }

    @Override
    public final void dispose() {
        this.karooSystem.disconnect();
    }
}
