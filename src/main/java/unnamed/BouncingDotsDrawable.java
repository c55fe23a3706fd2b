/*
 * Draws three dots in a row centred in the indicator, each scaled by its own factor, and animates
 * those factors. The animators from createAnimators write into the shared scale array and request
 * a redraw, and draw reads the array on the next frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public class BouncingDotsDrawable extends AnimatedIndicator
{
	private float[] dotScales = new float[]{1f,1f,1f};

	@Override
	public void draw(Canvas canvas, Paint paint) {
		// Three diameters plus two 4-unit gaps fill the shorter side: a 68-unit side gives radius
		// (68 - 8) / 6 = 10 and a row of 60 + 8 = 68.
		float dotRadius = (Math.min(getIndicatorWidth(), getIndicatorHeight()) - 8.0F) / 6.0F;
		float centerX = getIndicatorWidth() / 2;
		float diameter = 2.0F * dotRadius;
		// The first dot's centre sits one diameter plus one gap left of centre, so the middle dot
		// lands on centerX.
		float startX = centerX - (diameter + 4.0F);
		float centerY = getIndicatorHeight() / 2;

		for (int i = 0; i < 3; i++) {
			canvas.save();
			canvas.translate(diameter * i + startX + i * 4.0F, centerY);
			float scale = dotScales[i];
			canvas.scale(scale, scale);
			canvas.drawCircle(0, 0, dotRadius, paint);
			canvas.restore();
		}
	}

	@Override
	public ArrayList createAnimators() {
		ArrayList<ValueAnimator> animators = new ArrayList<>();
		int[] delays = {120, 240, 360};
		for (int i = 0; i < 3; i++) {
			// Each dot shrinks to 30% and returns within 750 ms, looping forever. The 120 ms steps
			// between start delays stagger the three dots.
			ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.3f, 1.0f);
			animator.setDuration(750);
			animator.setRepeatCount(ValueAnimator.INFINITE);
			animator.setStartDelay(delays[i]);
			final int index = i;
			addUpdateListener(animator, new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					dotScales[index] = (float) animation.getAnimatedValue();
					postRedraw();
				}
			});
			animators.add(animator);
		}
		return animators;
	}
}
