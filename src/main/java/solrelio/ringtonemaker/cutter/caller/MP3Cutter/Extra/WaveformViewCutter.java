package solrelio.ringtonemaker.cutter.caller.MP3Cutter.Extra;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import soundfile.SoundFile;

/**
 * Draws one vertical line per pixel for the level of the frame under it; the chosen range, from
 * selectionStart to selectionEnd, in another color, and the playback position as a line. Positions
 * are pixels of the whole waveform at the current zoom; offset is the first pixel shown.
 */
public class WaveformViewCutter extends View {
    // The largest zoom gives one frame this many pixels.
    public static final double MAX_PIXELS_PER_FRAME = 8;

    public WaveformListener listener;
    public SoundFile soundFile;
    public float[] heights;
    public double pixelsPerFrame;
    public double fitPixelsPerFrame;
    public int offset;
    public int selectionStart;
    public int selectionEnd;
    public int playbackPos = -1;
    public Paint selectedPaint = newPaint(0xff2196f3);
    public Paint unselectedPaint = newPaint(0xffb0b0b0);
    public Paint playbackPaint = newPaint(0xffff5722);
    public float touchStartX;
    public int touchStartOffset;

    public interface WaveformListener {
        void onWaveformScrolled();
    }

    public WaveformViewCutter(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public static Paint newPaint(int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        return paint;
    }

    /**
     * Scales the frame levels to 0..1 (a frame with no sound stays 0) and zooms so the whole file
     * fits the view's width.
     */
    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        int[] gains = soundFile.getFrameGains();
        int numFrames = soundFile.getNumFrames();
        int min = 255;
        int max = 0;
        for (int i = 0; i < numFrames; i++) {
            if (gains[i] > 0) {
                min = Math.min(min, gains[i]);
                max = Math.max(max, gains[i]);
            }
        }
        heights = new float[numFrames];
        for (int i = 0; i < numFrames; i++) {
            heights[i] = gains[i] == 0 ? 0 : 0.1f + 0.9f * (gains[i] - min) / Math.max(1, max - min);
        }
        fitPixelsPerFrame = (double) getMeasuredWidth() / numFrames;
        pixelsPerFrame = fitPixelsPerFrame;
        offset = 0;
    }

    public int maxPos() {
        return (int) (soundFile.getNumFrames() * pixelsPerFrame);
    }

    public int pixelsToFrames(int pixels) {
        return (int) (pixels / pixelsPerFrame);
    }

    public int pixelsToMillisecs(int pixels) {
        return (int) (pixels / pixelsPerFrame * soundFile.getSamplesPerFrame() * 1000 / soundFile.getSampleRate());
    }

    public int millisecsToPixels(int millisecs) {
        return (int) (millisecs * pixelsPerFrame * soundFile.getSampleRate() / (1000.0 * soundFile.getSamplesPerFrame()));
    }

    /**
     * Doubles the scale, keeping the pixel in the middle of the view in place. False when already
     * at the largest zoom.
     */
    public boolean zoomIn() {
        if (pixelsPerFrame * 2 > Math.max(MAX_PIXELS_PER_FRAME, fitPixelsPerFrame)) {
            return false;
        }
        pixelsPerFrame *= 2;
        setOffset(offset * 2 + getMeasuredWidth() / 2);
        return true;
    }

    /**
     * Halves the scale, keeping the middle in place. False once the whole file fits.
     */
    public boolean zoomOut() {
        if (pixelsPerFrame / 2 < fitPixelsPerFrame) {
            return false;
        }
        pixelsPerFrame /= 2;
        setOffset(offset / 2 - getMeasuredWidth() / 4);
        return true;
    }

    /**
     * Scrolls so the given pixel is on screen.
     */
    public void makeVisible(int pixel) {
        if (pixel < offset) {
            setOffset(pixel);
        } else if (pixel > offset + getMeasuredWidth()) {
            setOffset(pixel - getMeasuredWidth());
        }
    }

    public void setOffset(int newOffset) {
        offset = Math.max(0, Math.min(newOffset, maxPos() - getMeasuredWidth()));
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (soundFile == null) {
            return;
        }
        int height = getMeasuredHeight();
        int center = height / 2;
        for (int x = 0; x < getMeasuredWidth(); x++) {
            int pixel = offset + x;
            int frame = pixelsToFrames(pixel);
            if (frame >= heights.length) {
                break;
            }
            float h = heights[frame] * center;
            canvas.drawLine(x, center - h, x, center + h + 1, pixel >= selectionStart && pixel < selectionEnd ? selectedPaint : unselectedPaint);
        }
        if (playbackPos >= 0) {
            canvas.drawLine(playbackPos - offset, 0, playbackPos - offset, height, playbackPaint);
        }
    }

    /**
     * Dragging the waveform scrolls it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (soundFile == null) {
            return false;
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartX = motionEvent.getX();
            touchStartOffset = offset;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            setOffset(touchStartOffset + (int) (touchStartX - motionEvent.getX()));
            if (listener != null) {
                listener.onWaveformScrolled();
            }
        }
        return true;
    }
}
