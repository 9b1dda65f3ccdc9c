/*
 * Holds typed references to the views of one inflated panel layout so callers need no repeated
 * findViewById calls. The inflate overloads create the view tree and pass its root to bind, which
 * looks up each of twenty-two required children by id in a fixed order and hands them with the
 * root to the private constructor. A missing child stops binding with a NullPointerException
 * naming that id, so a returned binding always has every field set.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.tools.widgets.KfTextView;
import com.didi.sdk.tools.widgets.NetImageView;

/**
 * All fields are final and set only by the private constructor, which only bind calls.
 */
public final class LowRateRefusePanelBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot; bind casts it to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public child view below is non-null after bind, because bind throws before construction
   * if any lookup fails.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final NetImageView iconView;

  @NonNull
  public final NetImageView moreIconView;

  @NonNull
  public final LinearLayout contentBottomLayout;

  @NonNull
  public final LinearLayout detailContentOne;

  @NonNull
  public final LinearLayout detailContentTwo;

  @NonNull
  public final KfTextView bottomContentText;

  @NonNull
  public final KfTextView bottomSeeText;

  @NonNull
  public final KfTextView contentText;

  @NonNull
  public final KfTextView dataContentText;

  @NonNull
  public final KfTextView dataContentTwoLeftText;

  @NonNull
  public final KfTextView dataContentTwoRightText;

  @NonNull
  public final KfTextView dataFirstText;

  @NonNull
  public final KfTextView dataLastText;

  @NonNull
  public final KfTextView dataTitleText;

  @NonNull
  public final KfTextView dataTitleTwoLeftText;

  @NonNull
  public final KfTextView dataTitleTwoRightText;

  @NonNull
  public final KfTextView dataTwoLeftText;

  @NonNull
  public final KfTextView dataTwoLeftLastText;

  @NonNull
  public final KfTextView dataTwoRightText;

  @NonNull
  public final KfTextView dataTwoRightLastText;

  @NonNull
  public final KfTextView titleText;

  /**
   * Takes views already found by bind and stores them; it does no lookups or checks itself, so
   * callers must pass non-null views.
   */
  private LowRateRefusePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull NetImageView iconView,
      @NonNull NetImageView moreIconView, @NonNull LinearLayout contentBottomLayout,
      @NonNull LinearLayout detailContentOne, @NonNull LinearLayout detailContentTwo,
      @NonNull KfTextView bottomContentText, @NonNull KfTextView bottomSeeText,
      @NonNull KfTextView contentText, @NonNull KfTextView dataContentText,
      @NonNull KfTextView dataContentTwoLeftText, @NonNull KfTextView dataContentTwoRightText,
      @NonNull KfTextView dataFirstText, @NonNull KfTextView dataLastText,
      @NonNull KfTextView dataTitleText, @NonNull KfTextView dataTitleTwoLeftText,
      @NonNull KfTextView dataTitleTwoRightText, @NonNull KfTextView dataTwoLeftText,
      @NonNull KfTextView dataTwoLeftLastText, @NonNull KfTextView dataTwoRightText,
      @NonNull KfTextView dataTwoRightLastText, @NonNull KfTextView titleText) {
    // Assignments mirror the parameter list one to one; adding a view means adding a field, a
    // parameter, an assignment here and a lookup in bind.
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.iconView = iconView;
    this.moreIconView = moreIconView;
    this.contentBottomLayout = contentBottomLayout;
    this.detailContentOne = detailContentOne;
    this.detailContentTwo = detailContentTwo;
    this.bottomContentText = bottomContentText;
    this.bottomSeeText = bottomSeeText;
    this.contentText = contentText;
    this.dataContentText = dataContentText;
    this.dataContentTwoLeftText = dataContentTwoLeftText;
    this.dataContentTwoRightText = dataContentTwoRightText;
    this.dataFirstText = dataFirstText;
    this.dataLastText = dataLastText;
    this.dataTitleText = dataTitleText;
    this.dataTitleTwoLeftText = dataTitleTwoLeftText;
    this.dataTitleTwoRightText = dataTitleTwoRightText;
    this.dataTwoLeftText = dataTwoLeftText;
    this.dataTwoLeftLastText = dataTwoLeftLastText;
    this.dataTwoRightText = dataTwoRightText;
    this.dataTwoRightLastText = dataTwoRightLastText;
    this.titleText = titleText;
  }

  /**
   * Satisfies ViewBinding by returning the same root view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container; the caller must add getRoot to a view tree.
   */
  @NonNull
  public static LowRateRefusePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static LowRateRefusePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so inflate returns the new root itself; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.hh_state_detection_item_low_rate_and_hight_refuse_panel_layout, parent, false);
    // Adding the root here rather than through the inflater means bind always receives the
    // layout's own root, never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's top view and a ConstraintLayout, or the cast before construction
   * fails.
   */
  @NonNull
  public static LowRateRefusePanelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so that a missing one can be reported.
    int id;
    // Labelled block: each failed lookup breaks out of it, skipping the return, and falls through
    // to the throw with id still holding the id that failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view, so only that one is
      // reported even if several are absent.
      id = R.id.fl_content;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      NetImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      // Example: if fl_content and iv_icon are found but iv_more is not, id is R.id.iv_more when
      // the break runs and the message ends with that view's resource name.
      id = R.id.iv_more;
      NetImageView moreIconView = rootView.findViewById(id);
      if (moreIconView == null) {
        break missingId;
      }

      id = R.id.ll_content_bottom;
      LinearLayout contentBottomLayout = rootView.findViewById(id);
      if (contentBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_detail_content_one;
      LinearLayout detailContentOne = rootView.findViewById(id);
      if (detailContentOne == null) {
        break missingId;
      }

      id = R.id.ll_detail_content_two;
      LinearLayout detailContentTwo = rootView.findViewById(id);
      if (detailContentTwo == null) {
        break missingId;
      }

      id = R.id.tx_bottom_content;
      KfTextView bottomContentText = rootView.findViewById(id);
      if (bottomContentText == null) {
        break missingId;
      }

      id = R.id.tx_bottom_see;
      KfTextView bottomSeeText = rootView.findViewById(id);
      if (bottomSeeText == null) {
        break missingId;
      }

      id = R.id.tx_content;
      KfTextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tx_data_content;
      KfTextView dataContentText = rootView.findViewById(id);
      if (dataContentText == null) {
        break missingId;
      }

      id = R.id.tx_data_content_two_left;
      KfTextView dataContentTwoLeftText = rootView.findViewById(id);
      if (dataContentTwoLeftText == null) {
        break missingId;
      }

      id = R.id.tx_data_content_two_right;
      KfTextView dataContentTwoRightText = rootView.findViewById(id);
      if (dataContentTwoRightText == null) {
        break missingId;
      }

      id = R.id.tx_data_first;
      KfTextView dataFirstText = rootView.findViewById(id);
      if (dataFirstText == null) {
        break missingId;
      }

      id = R.id.tx_data_last;
      KfTextView dataLastText = rootView.findViewById(id);
      if (dataLastText == null) {
        break missingId;
      }

      id = R.id.tx_data_title;
      KfTextView dataTitleText = rootView.findViewById(id);
      if (dataTitleText == null) {
        break missingId;
      }

      id = R.id.tx_data_title_two_left;
      KfTextView dataTitleTwoLeftText = rootView.findViewById(id);
      if (dataTitleTwoLeftText == null) {
        break missingId;
      }

      id = R.id.tx_data_title_two_right;
      KfTextView dataTitleTwoRightText = rootView.findViewById(id);
      if (dataTitleTwoRightText == null) {
        break missingId;
      }

      id = R.id.tx_data_two_left;
      KfTextView dataTwoLeftText = rootView.findViewById(id);
      if (dataTwoLeftText == null) {
        break missingId;
      }

      id = R.id.tx_data_two_left_last;
      KfTextView dataTwoLeftLastText = rootView.findViewById(id);
      if (dataTwoLeftLastText == null) {
        break missingId;
      }

      id = R.id.tx_data_two_right;
      KfTextView dataTwoRightText = rootView.findViewById(id);
      if (dataTwoRightText == null) {
        break missingId;
      }

      id = R.id.tx_data_two_right_last;
      KfTextView dataTwoRightLastText = rootView.findViewById(id);
      if (dataTwoRightLastText == null) {
        break missingId;
      }

      id = R.id.tx_title;
      KfTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new LowRateRefusePanelBinding((ConstraintLayout) rootView, contentFrame, iconView,
          moreIconView, contentBottomLayout, detailContentOne, detailContentTwo,
          bottomContentText, bottomSeeText, contentText, dataContentText, dataContentTwoLeftText,
          dataContentTwoRightText, dataFirstText, dataLastText, dataTitleText, dataTitleTwoLeftText,
          dataTitleTwoRightText, dataTwoLeftText, dataTwoLeftLastText, dataTwoRightText,
          dataTwoRightLastText, titleText);
    }
    // getResourceName gives the full package:type/entry name for id, for example one ending in
    // id/iv_more, which reads better than the raw integer; it throws Resources.NotFoundException
    // if id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so callers never receive a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
