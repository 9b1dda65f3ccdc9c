package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.tools.widgets.AutoFitNetImageView;
import com.didi.sdk.tools.widgets.KfTextView;
import com.didi.sdk.tools.widgets.NetImageView;

public final class HotMapRecommendCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headContainer;

  @NonNull
  public final RecyclerView hotMapRv;

  @NonNull
  public final NetImageView headIcon;

  @NonNull
  public final AutoFitNetImageView headMoreIcon;

  @NonNull
  public final KfTextView headMoreText;

  private HotMapRecommendCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headContainer, @NonNull RecyclerView hotMapRv,
      @NonNull NetImageView headIcon, @NonNull AutoFitNetImageView headMoreIcon,
      @NonNull KfTextView headMoreText) {
    this.rootView = rootView;
    this.headContainer = headContainer;
    this.hotMapRv = hotMapRv;
    this.headIcon = headIcon;
    this.headMoreIcon = headMoreIcon;
    this.headMoreText = headMoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotMapRecommendCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotMapRecommendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_state_detection_item_common_hotmap_recommend_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotMapRecommendCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so that a missing one can be reported.
    int id;
    missingId: {
      id = R.id.head_container;
      ConstraintLayout headContainer = rootView.findViewById(id);
      if (headContainer == null) {
        break missingId;
      }

      id = R.id.hot_map_rv;
      RecyclerView hotMapRv = rootView.findViewById(id);
      if (hotMapRv == null) {
        break missingId;
      }

      id = R.id.iv_head_icon;
      NetImageView headIcon = rootView.findViewById(id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.iv_head_more;
      AutoFitNetImageView headMoreIcon = rootView.findViewById(id);
      if (headMoreIcon == null) {
        break missingId;
      }

      id = R.id.tx_head_more;
      KfTextView headMoreText = rootView.findViewById(id);
      if (headMoreText == null) {
        break missingId;
      }

      return new HotMapRecommendCardBinding((ConstraintLayout) rootView, headContainer, hotMapRv,
          headIcon, headMoreIcon, headMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
