/*
 * Draws a 120-degree open arc over the full view bounds and spins the target with one endlessly
 * repeating rotation, a full turn every 600 ms.
 */
package com.vallenia.widget.pdfmanager.indicator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class SemiCircleSpinIndicator extends BaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        // The arc starts at -60 degrees and sweeps 120 clockwise, so it is centered on the
        // right-hand 0-degree direction; false leaves out lines to the center.
        canvas.drawArc(rectF, -60, 120, false, paint);
    }

    @Override
    public List<Animator> createAnimation() {
        List<Animator> animators = new ArrayList<>();
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(getTarget(), "rotation", 0f, 180f, 360f);
        rotationAnim.setDuration(600);
        rotationAnim.setRepeatCount(ValueAnimator.INFINITE);
        // Started here, so the rotation is already running when the list is returned.
        rotationAnim.start();
        animators.add(rotationAnim);
        return animators;
    }
}
