/*
 * A focusable view that draws one of two drag-bar bitmaps and turns touches, D-pad keys and focus
 * gains into MarkerListener calls; the listener does the actual moving. The constructor loads both
 * bitmaps, and markerId, exposed through getId, picks which one is drawn and where. Holding a
 * D-pad key raises keyRepeatCount, so each repeat asks for a larger step, and any key release
 * resets it. Touch handling calls the listener without a null check, so setListener has to run
 * before the view receives touches.
 */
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

public class MarkerViewCutter extends View {
    public MarkerListener listener = null;
    /**
     * Any value other than 0, including this default of -1, selects the second bitmap in onDraw.
     */
    public int markerId = -1;
    public List<Marker> markers;

    public int keyRepeatCount;

    public interface MarkerListener {
        void onKeyReleased();

        void onMarkerDragStart(MarkerViewCutter markerView, float x);

        void onMarkerDragged(MarkerViewCutter markerView, float x);

        void onMarkerFocused(MarkerViewCutter markerView);

        void onMarkerMoveLeft(MarkerViewCutter markerView, int step);

        void onMarkerMoveRight(MarkerViewCutter markerView, int step);

        void onMarkerReleased(MarkerViewCutter markerView);

        void onMarkerSelected(MarkerViewCutter markerView);

        void onMarkersDrawn();
    }

    public MarkerViewCutter(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setFocusable(true);
        Resources resources = getResources();
        Vector<Marker> vector = new Vector<>();
        // Index 0 gets drag bar one and index 1 gets drag bar two; onDraw relies on exactly these
        // two positions.
        for (int i = 0; i < 2; i++) {
            Marker marker = new Marker();
            marker.setBitmap(BitmapFactory.decodeResource(resources, i == 0 ? R.drawable.ic_drag_bar_one : R.drawable.ic_drag_bar_two));
            vector.add(marker);
        }
        markers = vector;
        keyRepeatCount = 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!markers.isEmpty()) {
            Bitmap bitmap;
            if (getId() == 0) {
                bitmap = markers.get(0).getBitmap();
            } else {
                bitmap = markers.get(1).getBitmap();
            }
            float left;
            // The horizontal position is the marker's offset plus a third of its width for id 0,
            // or half for other ids; the division is integer, so a width of 40 adds 13 or 20.
            if (getId() == 0) {
                left = markers.get(0).getOffset() + ((float) (markers.get(0).getWidth() / 3));
            } else {
                left = markers.get(1).getOffset() + ((float) (markers.get(1).getWidth() / 2));
            }
            // The top edge is a quarter of the view height in integer arithmetic, e.g. a height of
            // 90 gives 22.
            canvas.drawBitmap(bitmap, left, (float) (getHeight() / 2 / 2), null);
        }
        if (listener != null) {
            // The listener hears about every draw, whether or not a bitmap was drawn.
            listener.onMarkersDrawn();
        }
    }

    @Override
    public int getId() {
        return markerId;
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        if (gainFocus) {
            if (this.listener != null) {
                this.listener.onMarkerFocused(this);
            }
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        this.keyRepeatCount++;
        // The step grows with the square root of half the repeat count: counts 1 to 5 give 1,
        // count 6 gives sqrt(4) = 2, count 16 gives sqrt(9) = 3.
        int step = (int) Math.sqrt((this.keyRepeatCount / 2) + 1);
        if (this.listener != null) {
            // Keys other than the D-pad's left, right and center, or no listener, fall through to
            // the default handling.
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                this.listener.onMarkerMoveLeft(this, step);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                this.listener.onMarkerMoveRight(this, step);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                this.listener.onMarkerSelected(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        // Any key release resets the count, so the next press starts again at step 1.
        this.keyRepeatCount = 0;
        if (this.listener != null) {
            this.listener.onKeyReleased();
        }
        return super.onKeyUp(keyCode, keyEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Raw X is in screen coordinates, so moving this view during a drag does not shift the
        // reported position.
        if (action == MotionEvent.ACTION_DOWN) {
            requestFocus();
            this.listener.onMarkerDragStart(this, motionEvent.getRawX());
        } else if (action != MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_MOVE) {
                this.listener.onMarkerDragged(this, motionEvent.getRawX());
            }
        } else {
            this.listener.onMarkerReleased(this);
        }
        // Always consumed, so this view keeps receiving the MOVE and UP events that follow a DOWN.
        return true;
    }

    public void setListener(MarkerListener markerListener) {
        this.listener = markerListener;
    }

    public void setMarkerId(int markerId) {
        this.markerId = markerId;
    }
}
