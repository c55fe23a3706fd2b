/*
 * Holds typed references to the views of one gallery-item layout. inflate creates the root view
 * and hands it to bind, which looks up five required children by id. If all five are found, bind
 * wraps them with the root in a new instance; otherwise it throws, naming the first id it could
 * not find. Instances are immutable once built, and getRoot returns the same root that bind
 * received.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.R;

public final class WechatGalleryLayoutItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View badgeView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatImageView selectIcon;

  @NonNull
  public final AppCompatImageView thumbnail;

  private WechatGalleryLayoutItemBinding(@NonNull FrameLayout rootView, @NonNull View badgeView,
      @NonNull FrameLayout container, @NonNull AppCompatImageView thumbnail,
      @NonNull AppCompatImageView selectIcon, @NonNull AppCompatTextView durationText) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.container = container;
    this.durationText = durationText;
    this.selectIcon = selectIcon;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatGalleryLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout params for
    // the root without adding it. Adding happens just below, so passing attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.p0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatGalleryLayoutItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.m7;
      View badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.n7;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.o7;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.p7;
      AppCompatImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.q7;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must itself be a FrameLayout, or
      // the cast throws ClassCastException.
      return new WechatGalleryLayoutItemBinding((FrameLayout) rootView, badgeView, container,
          thumbnail, selectIcon, durationText);
    }
    // id still holds the last value assigned before the break, so the message names the exact
    // child that was absent. For example, a missing thumbnail leaves id at R.id.o7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
