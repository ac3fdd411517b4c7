/*
 * Keeps the map's rotation angle as four matrices, all rebuilt together by setRotation: a rotation
 * about the origin, a rotation about the view center, and an inverse for each. startRotation sets
 * up a 250 ms linear animation from the current angle to a target. Each later draw call advances
 * it through advanceAnimation, which applies the interpolated angle and asks for a redraw.
 * applyToCanvas draws with the pivot matrix, rotateEvent maps touches back through its inverse,
 * and the point helpers all write through the shared scratch fields tmpPoints and tmpPoint.
 */
package com.nhn.android.maps.opt;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;

import com.nhn.android.maps.NMapController;
import com.nhn.android.maps.NMapView;
import com.nhn.android.maps.maplib.NGPoint;

/**
 * Keeps the map rotation as matrices about the origin and about the view center,
 * and animates changes of the rotation angle.
 */
public class MapRotationAnimator {
    private final Matrix pivotRotateMatrix = new Matrix();
    private final Matrix pivotRotateInverse = new Matrix();
    /**
     * Scratch x,y pair reused by each point helper for Matrix.mapPoints.
     */
    private final float[] tmpPoints = new float[2];

    private final Matrix originRotateMatrix = new Matrix();
    private final Matrix originRotateInverse = new Matrix();

    private final InterpolatedAnimation animator;
    private final Point tmpPoint = new Point();
    private final NMapView mapView;
    private final NMapController mapController;

    private float rotation;

    private boolean animating;
    /**
     * Set when startRotation runs with toUp and cleared once that animation ends; while set,
     * startRotation ignores new requests.
     */
    private boolean finishPending;

    public MapRotationAnimator(NMapView mapView, NMapController mapController) {
        this.mapView = mapView;
        this.mapController = mapController;
        animating = false;
        finishPending = false;
        animator = new InterpolatedAnimation(new LinearInterpolator(), 250L);
    }

    private boolean advanceAnimation(long msec) {
        // Returns false while the controller is moving; for an upright animation,
        // animator.start(true) is called again on each such frame instead of advancing.
        if (mapController.isMoving()) {
            if (finishPending)
                animator.start(true);
            return false;
        }

        float rot;
        if (animator.isFinished(msec)) {
            // The first finished frame clears animating, reports an upright animation to the view
            // and snaps to the end value; later frames return false.
            if (!animating)
                return false;   // rotation animator fully completed

            animating = false;
            if (finishPending) {
                finishPending = false;
                mapView.onUprightRotationFinished();
            }

            rot = animator.getEndValue();
        } else
            rot = animator.getValue(msec);

        setRotation(rot);
        return true;
    }

    /**
     * Set the rotation angle from zero
     */
    public void setRotation(float angle) {
        // Rebuilding both matrices and inverses on each change keeps drawing, touch mapping and
        // point helpers in step; the pivot uses integer halves of the current view size.
        rotation = angle;

        // Setup rotation matrix about the origin
        originRotateMatrix.setRotate(rotation);
        if (!originRotateMatrix.invert(originRotateInverse))
            Log.e("NMapRotateAnimation", "Singular matrix " + originRotateMatrix);

        // Setup rotation matrix from view center
        pivotRotateMatrix.setRotate(rotation, mapView.getWidth() / 2, mapView.getHeight() / 2);
        if (!pivotRotateMatrix.invert(pivotRotateInverse))
            Log.e("NMapRotateAnimation", "Singular matrix " + pivotRotateMatrix);

        mapView.postInvalidate();
    }

    /**
     * When toUp is false, both angles are mapped into (-180, 180] and the target is then moved by a
     * full turn when needed so the animation takes the shorter way. When toUp is true and the
     * current angle is over 180, it animates to 360 instead
     * of back through 0.
     */
    public void startRotation(float targetAngle, boolean toUp) {
        if (finishPending)
            return;

        float curAngle = rotation;
        if (toUp) {
            // With toUp, a current angle of 270 makes the target 360, so the map turns forward to
            // upright; at 180 or below the given target is kept.
            if (curAngle > 180)
                targetAngle = 360;
        }
        else {
            // Example: current 170, target -170 differ by -340, below -180, so the target becomes
            // 190, a 20 degree turn instead of 340.
            if (targetAngle > 180)
                targetAngle -= 360;
            if (curAngle > 180)
                curAngle -= 360;
            if (targetAngle - curAngle > 180)
                targetAngle -= 360;
            else if (targetAngle - curAngle < -180)
                targetAngle += 360;
        }

        animator.setRange(curAngle, targetAngle);
        animator.start(true);

        animating = true;
        finishPending = toUp;

        mapView.postInvalidate();
    }

    public void applyToCanvas(Canvas cv) {
        cv.concat(pivotRotateMatrix);
    }

    public void rotatePointAtOrigin(Point pt) {
        tmpPoints[0] = pt.x;
        tmpPoints[1] = pt.y;
        originRotateMatrix.mapPoints(tmpPoints);
        pt.x = (int) tmpPoints[0];
        pt.y = (int) tmpPoints[1];
    }

    public void rotateEvent(MotionEvent event) {
        // Only single-pointer events are remapped.
        if (GestureDetectorFactory.getInstance().getPointerCount(event) != 1)
            return;

        tmpPoints[0] = event.getX();
        tmpPoints[1] = event.getY();
        pivotRotateInverse.mapPoints(tmpPoints);
        event.setLocation(tmpPoints[0], tmpPoints[1]);
    }

    /**
     * Treats pos as an offset: subtracting the unrotated origin from the unrotated point cancels
     * the pivot translation, leaving only the inverse rotation. yFlip negates y before and after,
     * for offsets whose y axis points up; intermediates are truncated to int.
     */
    public void rotateNGPoint(NGPoint pos, boolean yFlip) {
        if (yFlip)
            pos.py = -pos.py;

        tmpPoint.x = pos.px;
        tmpPoint.y = pos.py;
        unrotatePointAtPivot(tmpPoint);

        int rotX = tmpPoint.x;
        int rotY = tmpPoint.y;

        tmpPoint.x = 0;
        tmpPoint.y = 0;
        unrotatePointAtPivot(tmpPoint);

        pos.px = rotX - tmpPoint.x;
        pos.py = rotY - tmpPoint.y;

        if (yFlip)
            pos.py = -pos.py;
    }

    public void rotatePoints(float[] pts) {
        originRotateMatrix.mapPoints(pts);
    }

    /**
     * Same offset rotation as rotateNGPoint, for the pair pos[0], pos[1].
     */
    public void rotateCoordinates(int[] pos, boolean yFlip) {
        if (yFlip)
            pos[1] = -pos[1];

        tmpPoint.x = pos[0];
        tmpPoint.y = pos[1];
        unrotatePointAtPivot(tmpPoint);

        int rotX = tmpPoint.x;
        int rotY = tmpPoint.y;

        tmpPoint.x = 0;
        tmpPoint.y = 0;
        unrotatePointAtPivot(tmpPoint);

        pos[0] = rotX - tmpPoint.x;
        pos[1] = rotY - tmpPoint.y;

        if (yFlip)
            pos[1] = -pos[1];
    }

    public boolean isFinishPending() {
        return finishPending;
    }

    public boolean draw(Canvas canvas, NMapView mapView, long when) {
        // Returns true only for frames in which a rotation step was applied.
        if (!animating)
            return false;

        return advanceAnimation(when);
    }

    public float getRotation() {
        return rotation;
    }

    public void unrotatePointAtPivot(Point pt) {
        tmpPoints[0] = pt.x;
        tmpPoints[1] = pt.y;
        pivotRotateInverse.mapPoints(tmpPoints);
        pt.x = (int) tmpPoints[0];
        pt.y = (int) tmpPoints[1];
    }

    public void reapplyRotation() {
        // Rebuilds the matrices at the same angle, picking up the current view size for the pivot.
        setRotation(rotation);
    }

    public void rotatePointAtPivot(Point pt) {
        tmpPoints[0] = pt.x;
        tmpPoints[1] = pt.y;
        pivotRotateMatrix.mapPoints(tmpPoints);
        pt.x = (int) tmpPoints[0];
        pt.y = (int) tmpPoints[1];
    }
}
