// Stand-in for Glance's Image and Compose's Size/Offset isSpecified.
package V2;

public final class b_2 {

  /** Image: records the bitmap with its description and tint. */
  public static void a(w1.d_2 provider, String contentDescription, w1.o_2 modifier, int contentScale, w1.e_2 colorFilter, K.r_2 composer, int changed, int defaults) {
    K.Node node = composer.start("image");
    node.props.put("bitmap", provider.bitmap);
    node.props.put("description", contentDescription);
    if (colorFilter != null) {
      node.props.put("tint", colorFilter.params.color);
    }
    composer.end();
  }

  /** isSpecified: the packed value is not the Unspecified (NaN, NaN) marker. */
  public static boolean E(long packed) {
    return packed != 0x7fc000007fc00000L;
  }
}
