// Stand-in for Glance's BitmapImageProvider.
package w1;

import android.graphics.Bitmap;

public final class d_2 {
  public final Bitmap bitmap;

  public d_2(Bitmap bitmap) {
    this.bitmap = bitmap;
  }
}
