// Stand-in for Compose's recompose scope: holds the lambda that re-runs its composable.
package K;

public final class RestartScope {
    /** The restart lambda, called with (composer, changed). */
    public Object d;
}
