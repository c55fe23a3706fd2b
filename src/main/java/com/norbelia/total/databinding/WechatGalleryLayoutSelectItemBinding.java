/*
 * Binds the views of a selectable gallery-item layout. inflate creates the root and forwards it to
 * bind, which looks up four required children (check icon, thumbnail, preview image, mask) and
 * builds an immutable holder from them. A failed lookup stops at the first missing child and
 * throws with that id's resource name. The same root view passed to bind is what getRoot later
 * returns.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.R;

public final class WechatGalleryLayoutSelectItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final View maskView;

  @NonNull
  public final AppCompatImageView previewImage;

  @NonNull
  public final AppCompatImageView thumbnail;

  /**
   * Parameters come in lookup order, not field order: bind passes thumbnail second and
   * previewImage third. Both share a type, so swapping those two arguments would silently cross
   * the two image views.
   */
  private WechatGalleryLayoutSelectItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView checkIcon, @NonNull AppCompatImageView thumbnail,
      @NonNull AppCompatImageView previewImage, @NonNull View maskView) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.maskView = maskView;
    this.previewImage = previewImage;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatGalleryLayoutSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation against the parent still supplies layout params. attachToParent
    // requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.r0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatGalleryLayoutSelectItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.t4;
      AppCompatImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.u4;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.v4;
      AppCompatImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.w4;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      return new WechatGalleryLayoutSelectItemBinding((FrameLayout) rootView, checkIcon, thumbnail,
          previewImage, maskView);
    }
    // id holds whichever of the four ids was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
