// Stand-in for Compose's DisposableEffectResult: what a DisposableEffect returns, disposed when it leaves.
package K;

public interface DisposableEffectResult {
    void dispose();
}
