package util;

import android.graphics.Bitmap;

/**
 * One cut marker of the cutter screen: the image it is drawn with and its x offset in pixels.
 */
public class Marker {
    public Bitmap bitmap;
    public int offset;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }
}
