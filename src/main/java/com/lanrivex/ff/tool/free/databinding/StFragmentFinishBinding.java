package com.lanrivex.ff.tool.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrivex.ff.tool.free.R;

/**
 * View binding for {@code st_fragment_finish}, written the way the view-binding generator would.
 */
public final class StFragmentFinishBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewGroup advRateStarContainer;

  @NonNull
  public final TextView buttonOpenGame;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View llAction;

  @NonNull
  public final ViewGroup recommendationLayout;

  @NonNull
  public final TextView textTitle;

  private StFragmentFinishBinding(@NonNull View rootView,
      @NonNull ViewGroup advRateStarContainer, @NonNull TextView buttonOpenGame,
      @NonNull ImageView ivBack, @NonNull View llAction,
      @NonNull ViewGroup recommendationLayout, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.advRateStarContainer = advRateStarContainer;
    this.buttonOpenGame = buttonOpenGame;
    this.ivBack = ivBack;
    this.llAction = llAction;
    this.recommendationLayout = recommendationLayout;
    this.textTitle = textTitle;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StFragmentFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StFragmentFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.st_fragment_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StFragmentFinishBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.recommendationLayout;
      ViewGroup recommendationLayout = rootView.findViewById(id);
      if (recommendationLayout == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new StFragmentFinishBinding(rootView, advRateStarContainer,
          buttonOpenGame, ivBack, llAction, recommendationLayout, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
