// Stand-in for Compose UI's node invalidation (invalidateDraw, invalidateSemantics).
package v0;

public final class f_2 {

  /** Nothing is drawn here, so there is no draw pass to redo. */
  public static void l(Object node) {
  }

  /** Semantics are not kept here, so there is nothing to refresh. */
  public static void m(Object node) {
  }
}
