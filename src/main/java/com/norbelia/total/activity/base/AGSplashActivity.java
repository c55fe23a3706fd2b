/*
 * Shows a splash screen that puts the app's name in a text view and grows the icon from half size
 * and half opacity to full over five seconds.
 */
package com.norbelia.total.activity.base;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbelia.goggles.R;
import com.norbelia.total.utils.AppUtils;

public class AGSplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the view lookups below, or they find nothing.
        setContentView(R.layout.base_splash_activity);

        TextView textView = findViewById(R.id.tv_bsc_app_name);
        ImageView imageView = findViewById(R.id.iv_bsc_icon);

        textView.setText(AppUtils.getAppName(this));

        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(imageView,"scaleX",0.5f,1.0f);

        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(imageView,"alpha",0.5f,1.0f);

        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(imageView,"scaleY",0.5f,1.0f);

        // Duration and interpolator set on the group apply to all three animators, so they finish
        // together after 5000 ms, slowing near the end.
        animatorSet.setDuration(5000L);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.playTogether(alphaAnim,scaleXAnim,scaleYAnim);
        animatorSet.start();
    }

}
