package ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Response;

/**
 * Shows a loaded image in its row's image view.
 */
public class ImageResponseListener implements Response.Listener<Bitmap>
{
    public final ImageView image;

    public ImageResponseListener(ImageView image)
    {
        this.image = image;
    }

    @Override
    public void onResponse(Bitmap response)
    {
        image.setImageBitmap(response);
    }
}
