/*
 * Starts as a fit-centred image. The first touch copies the fitted matrix and switches to matrix
 * scaling. After that, pinches scale the matrix around the gesture focus and one-finger drags
 * translate it. Every event reaches the scale detector first, and the view consumes all touches.
 */
package com.landanix.android.AppUtils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose picture shows fitted, then is pinch-zoomed up to 5x and panned with one finger.
 */
public class TouchImageView extends ImageView {
    static final float MAX_SCALE = 5f;

    final Matrix imageMatrix = new Matrix();
    final PointF last = new PointF();
    /**
     * Total zoom relative to the fitted image; kept between 1 and MAX_SCALE.
     */
    float scale = 1f;
    ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the factor so scale * factor stays in [1, 5]. Example: at scale 4, a
                // pinch factor of 1.5 is cut to 1.25, giving 5. At scale 1, a factor of 0.8 is
                // raised to 1.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                scale *= factor;
                // Scaling around the focus keeps the point under the fingers in place.
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(imageMatrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Happens only once; later downs keep the zoomed and panned matrix.
                if (getScaleType() != ScaleType.MATRIX) {
                    // The first touch takes over from the fitted picture.
                    imageMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning is skipped during a pinch, so two fingers never also shift the image.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    imageMatrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    setImageMatrix(imageMatrix);
                }
                // Updated even when nothing panned, so the first drag after a pinch does not jump
                // by the distance moved meanwhile.
                last.set(event.getX(), event.getY());
                break;
        }
        // Returning true keeps the view receiving the rest of each gesture.
        return true;
    }
}
