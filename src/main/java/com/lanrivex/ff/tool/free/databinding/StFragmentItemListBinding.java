/*
 * Binds the item list's banner container, back image, RecyclerView and title into typed fields.
 * inflate creates the layout and calls bind. bind looks up each view by id in a fixed order and
 * throws at the first one that is absent.
 */
package com.lanrivex.ff.tool.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.ff.tool.free.R;

/**
 * View binding for {@code st_fragment_item_list}, written the way the view-binding generator would.
 */
public final class StFragmentItemListBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewGroup flBanner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private StFragmentItemListBinding(@NonNull View rootView, @NonNull ViewGroup flBanner,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flBanner = flBanner;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StFragmentItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the layout params only. The view is attached below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.st_fragment_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StFragmentItemListBinding bind(@NonNull View rootView) {
    // The body of this method is what the generator emits: each view is required.
    int id;
    // Labeled block: a null lookup breaks out with id still set to the view just searched, so the
    // constructor is skipped.
    missingId: {
      id = R.id.flBanner;
      ViewGroup flBanner = rootView.findViewById(id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four views were found. The root is kept as well, so getRoot can return it.
      return new StFragmentItemListBinding(rootView, flBanner, ivBack, recyclerView,
          tvTitle);
    }
    // For example, a layout missing tvTitle passes the first three checks and throws here with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
