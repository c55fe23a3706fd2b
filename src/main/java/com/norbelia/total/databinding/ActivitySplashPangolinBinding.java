/*
 * Wraps activity_splash_pangolin. inflate always inflates with no parent and no attaching. bind
 * casts the root to FrameLayout, fetches splashContainer and skipView with findViewById, and
 * passes both to the constructor.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norbelia.total.R;

/** The views of activity_splash_pangolin (SplashPangolinActivity): the ad's container and the skip button. */
public final class ActivitySplashPangolinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final TextView skipView;

  private ActivitySplashPangolinBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout splashContainer,
      @NonNull TextView skipView) {
    this.rootView = rootView;
    this.splashContainer = splashContainer;
    this.skipView = skipView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashPangolinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and the caller adds it where it belongs.
    return bind(inflater.inflate(R.layout.activity_splash_pangolin, null, false));
  }

  @NonNull
  public static ActivitySplashPangolinBinding bind(@NonNull View rootView) {
    // The findViewById results go to the constructor without a null check. A root that is not a
    // FrameLayout throws ClassCastException.
    return new ActivitySplashPangolinBinding((FrameLayout) rootView, rootView.findViewById(R.id.splashContainer),
        rootView.findViewById(R.id.skipView));
  }
}
