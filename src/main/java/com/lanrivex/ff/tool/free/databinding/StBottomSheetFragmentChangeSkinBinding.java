/*
 * Finds the change-skin sheet's text field, back image and RecyclerView once, so callers get typed
 * non-null fields. inflate creates the layout and calls bind. bind looks up each view by id and
 * throws as soon as one is absent.
 */
package com.lanrivex.ff.tool.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.ff.tool.free.R;

/**
 * View binding for {@code st_bottom_sheet_fragment_change_skin}, written the way the view-binding
 * generator would.
 */
public final class StBottomSheetFragmentChangeSkinBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  private StBottomSheetFragmentChangeSkinBinding(@NonNull View rootView,
      @NonNull EditText edittext, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.edittext = edittext;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StBottomSheetFragmentChangeSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the layout its params without attaching it. Attachment happens only
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.st_bottom_sheet_fragment_change_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StBottomSheetFragmentChangeSkinBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break jumps past the constructor with the id
    // that returned null.
    missingId: {
      id = R.id.edittext;
      EditText edittext = rootView.findViewById(id);
      if (edittext == null) {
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

      return new StBottomSheetFragmentChangeSkinBinding(rootView, edittext, ivBack,
          recyclerView);
    }
    // For example, if ivBack is missing, the break comes right after id = R.id.ivBack, and the
    // message names that resource. recyclerView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
