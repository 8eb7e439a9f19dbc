/*
 * Binds five views of the finish layout by id: the rating container, the open-game button, the
 * back image, the action view and the title. Only bind is provided and the root is not stored, so
 * callers who need the root keep their own reference to it.
 */
package com.lanrivex.ff.tool.free.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanrivex.ff.tool.free.R;

/**
 * View binding for {@code st_fragment_finish}, written the way the view-binding generator would.
 */
public final class StFragmentFinishBinding {
  @NonNull
  public final ViewGroup advRateStarContainer;

  @NonNull
  public final TextView buttonOpenGame;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View llAction;

  @NonNull
  public final TextView textTitle;

  private StFragmentFinishBinding(@NonNull ViewGroup advRateStarContainer,
      @NonNull TextView buttonOpenGame, @NonNull ImageView ivBack, @NonNull View llAction,
      @NonNull TextView textTitle) {
    this.advRateStarContainer = advRateStarContainer;
    this.buttonOpenGame = buttonOpenGame;
    this.ivBack = ivBack;
    this.llAction = llAction;
    this.textTitle = textTitle;
  }

  @NonNull
  public static StFragmentFinishBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when one returns null the break carries that id to the error
    // below.
    missingId: {
      // The layout names this container adv_rate_star_container; the field is its camel case.
      id = R.id.adv_rate_star_container;
      ViewGroup advRateStarContainer = rootView.findViewById(id);
      if (advRateStarContainer == null) {
        break missingId;
      }

      id = R.id.buttonOpenGame;
      TextView buttonOpenGame = rootView.findViewById(id);
      if (buttonOpenGame == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llAction;
      View llAction = rootView.findViewById(id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups have returned views. This is the method's only normal
      // exit.
      return new StFragmentFinishBinding(advRateStarContainer, buttonOpenGame, ivBack, llAction,
          textTitle);
    }
    // getResourceName turns the integer id back into its package:type/name form for the message,
    // for example one ending in id/llAction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
