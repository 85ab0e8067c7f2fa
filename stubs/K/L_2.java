// Stand-in for Compose's DisposableEffectScope.
package K;

public final class L_2 {
}
