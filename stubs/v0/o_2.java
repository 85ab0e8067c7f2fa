// Stand-in for Glance's GlanceRemoteViews: composes content and turns the recorded nodes into RemoteViews.
package v0;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;
import kotlin.jvm.functions.Function2;

public final class o_2 {
  /** The RemoteViews of the last composition. */
  public RemoteViews a;

  /** defaults is the Kotlin default-argument mask of the original constructor. */
  public o_2(int defaults) {
  }

  /** compose: runs content once with a recording composer and returns the result. */
  public static o_2 c(o_2 factory, Context context, Function2 content) {
    K.r_2 composer = new K.r_2(context);
    composer.setContent(content);
    K.Node root = composer.root;
    composer.dispose();
    boolean night = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
        == Configuration.UI_MODE_NIGHT_YES;
    o_2 result = new o_2(0);
    result.a = views(context.getPackageName(), root, night);
    return result;
  }

  /** A class finder: this one holds no class files. */
  public Result e(Object classId, Object metadataVersion) {
    return null;
  }

  /** A found class. */
  public static final class Result {
    public Object j;
  }

  private static int color(Object provider, boolean night) {
    C1.a_2 c = (C1.a_2) provider;
    return (int) ((night ? c.night : c.day) >>> 32);
  }

  // Texts are list-item TextViews, images the icon of an activity list item, rows horizontal and
  // every other node a vertical LinearLayout holding its children.
  private static RemoteViews views(String pkg, K.Node node, boolean night) {
    if (node.kind.equals("text")) {
      RemoteViews text = new RemoteViews(pkg, android.R.layout.simple_list_item_1);
      CharSequence s = node.text;
      if (node.props.containsKey("bold")) {
        SpannableString bold = new SpannableString(node.text);
        bold.setSpan(new StyleSpan(Typeface.BOLD), 0, bold.length(), 0);
        s = bold;
      }
      text.setTextViewText(android.R.id.text1, s);
      // Compose texts carry neither size nor colour; Glance texts carry both.
      if (node.props.get("size") != null) {
        text.setTextViewTextSize(android.R.id.text1, TypedValue.COMPLEX_UNIT_SP, (Float) node.props.get("size"));
        text.setTextColor(android.R.id.text1, color(node.props.get("color"), night));
      }
      return text;
    }
    if (node.kind.equals("image")) {
      RemoteViews image = new RemoteViews(pkg, android.R.layout.activity_list_item);
      image.setViewVisibility(android.R.id.text1, View.GONE);
      image.setImageViewBitmap(android.R.id.icon, (Bitmap) node.props.get("bitmap"));
      image.setContentDescription(android.R.id.icon, (String) node.props.get("description"));
      if (node.props.get("tint") != null) {
        image.setInt(android.R.id.icon, "setColorFilter", color(node.props.get("tint"), night));
      }
      return image;
    }
    int id = View.generateViewId();
    RemoteViews group;
    if (node.kind.equals("row")) {
      group = new RemoteViews(pkg, android.R.layout.activity_list_item, id);
      group.setViewVisibility(android.R.id.icon, View.GONE);
    } else {
      group = new RemoteViews(pkg, android.R.layout.two_line_list_item, id);
      group.setViewVisibility(android.R.id.text2, View.GONE);
    }
    group.setViewVisibility(android.R.id.text1, View.GONE);
    for (K.Node child : node.children) {
      group.addView(id, views(pkg, child, night));
    }
    return group;
  }
}
