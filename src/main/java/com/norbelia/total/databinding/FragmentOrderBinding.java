/*
 * Binds fragment_order: a FrameLayout root holding a SmartRefreshLayout, a RecyclerView and an
 * EmptyView. The only inflate takes a parent and an attach flag, and it always hands the inflated
 * root to bind. bind collects the three views with findViewById.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norbelia.total.R;
import com.norbelia.total.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The views of fragment_order (OrderFragment): the pull-to-refresh list and its empty text. */
public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EmptyView emptyView;

  private FragmentOrderBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout root itself. It is added to parent below only
    // when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // The three lookups are passed on without a null check. The cast requires the layout's root to
    // be a FrameLayout.
    return new FragmentOrderBinding((FrameLayout) rootView, rootView.findViewById(R.id.refreshLayout),
        rootView.findViewById(R.id.recyclerView), rootView.findViewById(R.id.emptyView));
  }
}
