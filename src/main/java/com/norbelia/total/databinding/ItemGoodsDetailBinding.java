/*
 * Binds item_goods_detail: a FrameLayout root with an ImageView and two TextViews. inflate creates
 * the view with no parent. bind gathers the children by id into the public final fields that an
 * adapter fills per item.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norbelia.total.R;

/** The views of item_goods_detail (a page of GoodsDetailAdapter): the picture, its variant and "n/N". */
public final class ItemGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView counterText;

  private ItemGoodsDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView nameText, @NonNull TextView counterText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.nameText = nameText;
    this.counterText = counterText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and its XML layout params are not resolved
    // against a container. The holder's list places it later.
    return bind(inflater.inflate(R.layout.item_goods_detail, null, false));
  }

  @NonNull
  public static ItemGoodsDetailBinding bind(@NonNull View rootView) {
    // Each findViewById result goes straight into the constructor, and the root must be a
    // FrameLayout for the cast.
    return new ItemGoodsDetailBinding((FrameLayout) rootView, rootView.findViewById(R.id.imageView),
        rootView.findViewById(R.id.nameText), rootView.findViewById(R.id.counterText));
  }
}
