package solrelio.ringtonemaker.cutter.caller.MP3Cutter.Extra;

import util.Marker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import android.view.View;

import java.util.List;
import java.util.Vector;

import solrelio.ringtonemaker.cutter.caller.R;

/**
 * Holds two markers, one bitmap each; markerId decides which of them this view draws.
 */
public class MarkerViewCutter extends View {
    public MarkerListener listener = null;
    public int markerId = -1;
    public List<Marker> markers;

    public int keyRepeatCount;

    public interface MarkerListener {
        void onKeyReleased();

        void onMarkerDragStart(MarkerViewCutter markerView, float f);

        void onMarkerDragged(MarkerViewCutter markerView, float f);

        void onMarkerFocused(MarkerViewCutter markerView);

        void onMarkerMoveLeft(MarkerViewCutter markerView, int i);

        void onMarkerMoveRight(MarkerViewCutter markerView, int i);

        void onMarkerReleased(MarkerViewCutter markerView);

        void onMarkerSelected(MarkerViewCutter markerView);

        void onMarkersDrawn();
    }

    public MarkerViewCutter(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setFocusable(true);
        Resources resources = getResources();
        Vector<Marker> vector = new Vector<>();
        for (int i = 0; i < 2; i++) {
            Marker marker = new Marker();
            // Marker 0 gets the first drag-bar image, marker 1 the second.
            marker.setBitmap(BitmapFactory.decodeResource(resources, i == 0 ? R.drawable.ic_drag_bar_one : R.drawable.ic_drag_bar_two));
            vector.add(marker);
        }
        markers = vector;
        keyRepeatCount = 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!markers.isEmpty()) {
            Bitmap bitmap = null;
            // Id 0 draws the first marker; any other id, including the default -1, draws the
            // second.
            if (getId() == 0) {
                Marker marker = markers.get(0);
                bitmap = marker.getBitmap();
            } else {
                Marker marker = markers.get(1);
                bitmap = marker.getBitmap();
            }
            float f = 0;
            if (getId() == 0) {
                // Integer division happens before the cast, e.g. width 50 gives 16 here and 25 for
                // the other marker.
                f += markers.get(0).getOffset() + ((float) (markers.get(0).getWidth() / 3));
            } else {
                f += markers.get(1).getOffset() + ((float) (markers.get(1).getWidth() / 2));
            }
            // Integer math puts the top edge a quarter of the way down, e.g. height 200 gives 50.
            canvas.drawBitmap(bitmap, f, (float) (((getHeight()
                    / 2) + 0) / 2), null);
        }
        MarkerListener markerListener = listener;
        if (markerListener != null) {
            markerListener.onMarkersDrawn();
        }
    }

    @Override
    public int getId() {
        return markerId;
    }

    @Override
    public void onFocusChanged(boolean z, int i, Rect rect) {
        if (z) {
            MarkerListener markerListener = this.listener;
            if (markerListener != null) {
                markerListener.onMarkerFocused(this);
            }
        }
        super.onFocusChanged(z, i, rect);
    }

    @Override // android.view.View
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Held keys move faster: step = floor(sqrt(count / 2 + 1)). Repeats 1–5 give step 1, 6–15
        // give 2, and 16 gives 3.
        int i2 = this.keyRepeatCount + 1;
        this.keyRepeatCount = i2;
        int sqrt = (int) Math.sqrt((double) ((i2 / 2) + 1));
        if (this.listener != null) {
            // Keys other than the D-pad's left, right and center, or no listener, fall through to
            // the default handling.
            if (i == KeyEvent.KEYCODE_DPAD_LEFT) {
                this.listener.onMarkerMoveLeft(this, sqrt);
                return true;
            } else if (i == KeyEvent.KEYCODE_DPAD_RIGHT) {
                this.listener.onMarkerMoveRight(this, sqrt);
                return true;
            } else if (i == KeyEvent.KEYCODE_DPAD_CENTER) {
                this.listener.onMarkerSelected(this);
                return true;
            }
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override // android.view.View
    public boolean onKeyUp(int i, KeyEvent keyEvent) {
        // The step size restarts at 1 on the next press.
        this.keyRepeatCount = 0;
        MarkerListener markerListener = this.listener;
        if (markerListener != null) {
            markerListener.onKeyReleased();
        }
        return super.onKeyUp(i, keyEvent);
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Raw X is in screen coordinates, so moving this view during a drag does not shift the
        // reported position.
        if (action == MotionEvent.ACTION_DOWN) {
            // Taking focus here also triggers onMarkerFocused through onFocusChanged.
            requestFocus();
            this.listener.onMarkerDragStart(this, motionEvent.getRawX());
        } else if (action != MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_MOVE) {
                this.listener.onMarkerDragged(this, motionEvent.getRawX());
            }
        } else {
            this.listener.onMarkerReleased(this);
        }
        // Always consumed, so the view receives the rest of the gesture.
        return true;
    }

    public void setListener(MarkerListener markerListener) {
        this.listener = markerListener;
    }

    public void setMarkerId(int i) {
        this.markerId = i;
    }
}
