/*
 * Shows its picture fitted to the view until the first touch. It then switches to a matrix scale
 * type seeded from the fitted matrix. The scale detector multiplies a running zoom factor, kept
 * between 1x and 4x of the fitted size, into that matrix around the fingers' focus. A one-finger
 * move pans by the distance since the last recorded point, but only while zoomed in. Setting a new
 * drawable resets the zoom and returns to the fitted view.
 */
package utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Image view that shows its picture fitted, and zooms (two fingers, 1x to 4x) and pans (one
 * finger, while zoomed) on touch.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private Matrix matrix;
    /**
     * The last touch point of a one-finger drag; NaN in x means no drag is under way, so the next
     * move only records its position.
     */
    private PointF last;
    /**
     * Zoom relative to the fitted picture; 1 is fitted and 4 is the limit.
     */
    private float scale = 1f;
    private ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        super(context);
        init();
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        matrix = new Matrix();
        last = new PointF(Float.NaN, Float.NaN);
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the step so scale stays within 1 and MAX_SCALE. At scale 3 a gesture
                // factor of 2 is cut to 4/3, so scale lands on exactly 4.
                float factor = Math.max(1f / scale, Math.min(MAX_SCALE / scale, detector.getScaleFactor()));
                scale *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new picture starts fitted again.
        scale = 1f;
        // Going back to FIT_CENTER makes the next touch copy the freshly fitted matrix instead of
        // the old picture's zoom.
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // On the first touch after fitting, copies the fitted matrix before switching types, so
        // zooming starts from what is on screen rather than the identity.
        if (getScaleType() != ScaleType.MATRIX) {
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
            setImageMatrix(matrix);
        }
        // The scale detector sees every event before the pan logic, so a pinch and a drag can
        // share one event stream.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Panning needs exactly one finger, a recorded previous point and a zoom above 1.
                if (event.getPointerCount() == 1 && !Float.isNaN(last.x) && scale > 1f) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    setImageMatrix(matrix);
                }
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            default:
                // A finger went up or down: the next move starts a new drag.
                last.set(Float.NaN, Float.NaN);
        }
        // Consumes every event so the view keeps receiving the rest of the gesture.
        return true;
    }
}
