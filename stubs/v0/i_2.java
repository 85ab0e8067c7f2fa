// Stand-in for Compose UI's ComposeUiNode companion: the node constructor and the setters Updater.set receives.
package v0;

public final class i_2 {
  public static final String b = "Constructor";
  public static final String c = "SetModifier";
  public static final String d = "SetResolvedCompositionLocals";
  public static final String e = "SetMeasurePolicy";
  public static final String f = "SetCompositeKeyHash";
}
