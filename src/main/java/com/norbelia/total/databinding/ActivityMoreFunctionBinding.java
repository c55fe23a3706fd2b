/*
 * Holds typed references to the root LinearLayout and five children of activity_more_function.
 * Both inflate overloads inflate the layout, optionally add it to a parent, and hand the root to
 * bind. bind looks up each child by id and either builds the binding or throws, naming the first
 * id it could not find. Callers then use the public final fields and getRoot.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.R;

/**
 * The view binding of layout activity_more_function (the more-functions page), as the build's view binding
 * would make it.
 */
public final class ActivityMoreFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar agToolbar;

  @NonNull
  public final FrameLayout flAbout;

  @NonNull
  public final LinearLayout llCurrency;

  @NonNull
  public final LinearLayout llMarket;

  @NonNull
  public final LinearLayout llWeatherLocation;

  private ActivityMoreFunctionBinding(@NonNull LinearLayout rootView, @NonNull Toolbar agToolbar,
      @NonNull FrameLayout flAbout, @NonNull LinearLayout llCurrency, @NonNull LinearLayout llMarket,
      @NonNull LinearLayout llWeatherLocation) {
    this.rootView = rootView;
    this.agToolbar = agToolbar;
    this.flAbout = flAbout;
    this.llCurrency = llCurrency;
    this.llMarket = llMarket;
    this.llWeatherLocation = llWeatherLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout as the return value while still resolving its layout
    // params against parent. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_more_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreFunctionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding that child's id,
    // so the exception below names that view. Lookups run in field order, so only the first
    // missing id is reported.
    missingId: {
      id = R.id.ag_toolbar;
      Toolbar agToolbar = ViewBindings.findChildViewById(rootView, id);
      if (agToolbar == null) {
        break missingId;
      }

      id = R.id.fl_about;
      FrameLayout flAbout = ViewBindings.findChildViewById(rootView, id);
      if (flAbout == null) {
        break missingId;
      }

      id = R.id.ll_currency;
      LinearLayout llCurrency = ViewBindings.findChildViewById(rootView, id);
      if (llCurrency == null) {
        break missingId;
      }

      id = R.id.ll_market;
      LinearLayout llMarket = ViewBindings.findChildViewById(rootView, id);
      if (llMarket == null) {
        break missingId;
      }

      id = R.id.ll_weather_location;
      LinearLayout llWeatherLocation = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherLocation == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityMoreFunctionBinding((LinearLayout) rootView, agToolbar, flAbout, llCurrency,
          llMarket, llWeatherLocation);
    }
    // Resolves the numeric id to its full resource name, in the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
