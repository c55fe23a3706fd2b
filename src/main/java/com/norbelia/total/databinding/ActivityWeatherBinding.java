/*
 * Holds the root LinearLayout and eleven children of activity_weather: toolbar, refresh button,
 * the flAAAD frame, the detail row and seven text views. inflate creates the view tree and bind
 * resolves every child by id. A binding exists only when all eleven children are found; otherwise
 * bind throws, naming the first missing id.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.R;

/**
 * View binding of activity_weather (the weather page), in the form the view-binding generator gives.
 */
public final class ActivityWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar agToolbar;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final FrameLayout flAAAD;

  @NonNull
  public final LinearLayout llWeatherDetail;

  @NonNull
  public final TextView tvAir;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempRange;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWind;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ActivityWeatherBinding(@NonNull LinearLayout rootView, @NonNull Toolbar agToolbar,
      @NonNull Button btnRefresh, @NonNull FrameLayout flAAAD,
      @NonNull LinearLayout llWeatherDetail, @NonNull TextView tvAir, @NonNull TextView tvCity,
      @NonNull TextView tvDate, @NonNull TextView tvTemp, @NonNull TextView tvTempRange,
      @NonNull TextView tvWeather, @NonNull TextView tvWind) {
    this.rootView = rootView;
    this.agToolbar = agToolbar;
    this.btnRefresh = btnRefresh;
    this.flAAAD = flAAAD;
    this.llWeatherDetail = llWeatherDetail;
    this.tvAir = tvAir;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.tvTemp = tvTemp;
    this.tvTempRange = tvTempRange;
    this.tvWeather = tvWeather;
    this.tvWind = tvWind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout params from the XML root are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when attaching is asked for, so the layout root is
    // what comes back. When attaching, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order of the fields. Example: if tvAir is present but tvCity is
    // absent, id holds R.id.tvCity when the break runs. The thrown message then ends with that
    // id's resource name, and later children are never looked up.
    missingId: {
      id = R.id.agToolbar;
      Toolbar agToolbar = ViewBindings.findChildViewById(rootView, id);
      if (agToolbar == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.flAAAD;
      FrameLayout flAAAD = ViewBindings.findChildViewById(rootView, id);
      if (flAAAD == null) {
        break missingId;
      }

      id = R.id.llWeatherDetail;
      LinearLayout llWeatherDetail = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherDetail == null) {
        break missingId;
      }

      id = R.id.tvAir;
      TextView tvAir = ViewBindings.findChildViewById(rootView, id);
      if (tvAir == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTemp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tvTempRange;
      TextView tvTempRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTempRange == null) {
        break missingId;
      }

      id = R.id.tvWeather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tvWind;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityWeatherBinding((LinearLayout) rootView, agToolbar, btnRefresh, flAAAD,
          llWeatherDetail, tvAir, tvCity, tvDate, tvTemp, tvTempRange, tvWeather, tvWind);
    }
    // getResourceName throws Resources.NotFoundException if the id has no entry in the current
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
