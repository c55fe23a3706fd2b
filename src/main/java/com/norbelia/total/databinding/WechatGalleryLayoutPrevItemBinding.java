/*
 * Binds the views of a second gallery-item layout. inflate builds the root and passes it to bind,
 * which resolves three required children in the order title text, thumbnail, container, and stops
 * at the first one that is absent. A complete set yields an immutable holder whose getRoot returns
 * the root given to bind; otherwise a NullPointerException names the missing id.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.R;

public final class WechatGalleryLayoutPrevItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final TextView titleText;

  private WechatGalleryLayoutPrevItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull AppCompatImageView thumbnail,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatGalleryLayoutPrevItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it still gets the parent's layout params. Attaching
    // happens only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.q0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatGalleryLayoutPrevItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.v3;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.w3;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.C3;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding any other root type throws ClassCastException.
      return new WechatGalleryLayoutPrevItemBinding((FrameLayout) rootView, container, thumbnail,
          titleText);
    }
    // When the title and thumbnail exist but the container does not, id is R.id.C3 here, and that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
