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
import com.didi.sdk.tools.widgets.KfTextView;
import com.didi.sdk.tools.widgets.NetImageView;

public final class HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NetImageView headIcon;

  @NonNull
  public final NetImageView headMoreIcon;

  @NonNull
  public final KfTextView txHeadMore;

  private HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headContainer, @NonNull RecyclerView recyclerView,
      @NonNull NetImageView headIcon, @NonNull NetImageView headMoreIcon,
      @NonNull KfTextView txHeadMore) {
    this.rootView = rootView;
    this.headContainer = headContainer;
    this.recyclerView = recyclerView;
    this.headIcon = headIcon;
    this.headMoreIcon = headMoreIcon;
    this.txHeadMore = txHeadMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_state_detection_item_common_hotmap_recommend_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so that a missing one can be reported.
    int id;
    missingId: {
      id = R.id.head_container;
      ConstraintLayout headContainer = rootView.findViewById(id);
      if (headContainer == null) {
        break missingId;
      }

      id = R.id.hot_map_rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.iv_head_icon;
      NetImageView headIcon = rootView.findViewById(id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.iv_head_more;
      NetImageView headMoreIcon = rootView.findViewById(id);
      if (headMoreIcon == null) {
        break missingId;
      }

      id = R.id.tx_head_more;
      KfTextView txHeadMore = rootView.findViewById(id);
      if (txHeadMore == null) {
        break missingId;
      }

      return new HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding((ConstraintLayout) rootView, headContainer, recyclerView,
          headIcon, headMoreIcon, txHeadMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
