/*
 * Shows a destination-change card with a title, content and up to two action buttons, and turns
 * button taps into confirm or refuse calls on the presenter. getView inflates the layout and
 * collects the views, so it must run before showDialogInfo or updateCountDown. setPresenter must
 * run before any button is tapped. bindButton remembers which button carries a countdown, and
 * updateCountDown later rewrites that button's text and dismisses the held dialog once the count
 * reaches zero.
 */
package com.peltelin.driver.order_serving.modifydestination.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.didi.sdk.business.api.DialogService;
import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo;
import com.didi.sdk.business.api.ThemeApi;
import com.didi.sdk.business.view.BaseRawActivity;
import com.didi.sdk.foundation.tools.UiTools;
import com.didi.sdk.tools.utils.DoubleClickUtil;
import com.didi.sdk.tools.utils.ColorUtil;
import com.didi.sdk.tools.utils.StringUtils;
import com.didi.sdk.tools.widgets.KfTextView;
import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.modifydestination.model.RequestModifyDestinationModel.InterceptDialogButtonInfo;

import java.util.ArrayList;
import java.util.List;

class DestinationBarView implements ModifyDestinationView {
    private final ViewGroup parent;
    private final Context context;
    /**
     * Used by button clicks and by the dialog callback, which dereference it without a null check.
     */
    private ModifyDestinationPresenter presenter;

    private KfTextView titleView;
    private KfTextView contentView;
    private LinearLayout buttonsContainer;
    /**
     * Together with countDownText, this is set by bindButton for a button whose info has
     * show_count_down, and is read by updateCountDown.
     */
    private KfTextView countDownButton;
    /**
     * The list order decides slot order: first_button is filled before second_button.
     */
    private final List<KfTextView> buttonViews = new ArrayList<>();
    private DialogFragment dialog;

    private String countDownText;

    private static final String REFUSE_TAG = "refuse";
    private static final String CONFIRM_TAG = "confirm";

    DestinationBarView(Context context, ViewGroup parent) {
        this.parent = parent;
        this.context = context;
    }

    @Override
    public View getView() {
        // Inflated with attachToRoot false, so the caller decides where the returned root is
        // attached.
        View root = LayoutInflater.from(context).inflate(R.layout.hh_main_layout_sale_order_update_destination_bar, parent, false);
        titleView = root.findViewById(R.id.show_title);
        contentView = root.findViewById(R.id.show_content);
        buttonsContainer = root.findViewById(R.id.buttons);
        buttonViews.add(root.findViewById(R.id.first_button));
        buttonViews.add(root.findViewById(R.id.second_button));

        // The theme main color mixed with a 0.15 factor is the start of a top-to-bottom gradient
        // that ends in white, behind the card header.
        int coloredBg = ColorUtil.mixWith(ThemeApi.getInstance().getMainColor(), 0.15f);
        root.findViewById(R.id.card_top_bg_view).setBackground(UiTools.createGradient(new GradientDrawable(),
                coloredBg, Color.WHITE, GradientDrawable.Orientation.TOP_BOTTOM,
                UiTools.getDimenPx(R.dimen._12_dp),
                UiTools.getDimenPx(R.dimen._12_dp), 0, 0));

        int coloredBg10 = ColorUtil.mixWith(ThemeApi.getInstance().getMainColor(), 0.1f);
        // Only the second button gets this solid pill background, with all four corners set to the
        // 25dp dimension.
        buttonViews.get(1).setBackground(UiTools.createGradient(new GradientDrawable(), coloredBg10, coloredBg10, GradientDrawable.Orientation.TOP_BOTTOM,
                UiTools.getDimenPx(R.dimen._25_dp),
                UiTools.getDimenPx(R.dimen._25_dp),
                UiTools.getDimenPx(R.dimen._25_dp),
                UiTools.getDimenPx(R.dimen._25_dp)));
        return root;
    }

    @Override
    public void setPresenter(ModifyDestinationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDialogInfo(String title, String content, ArrayList<InterceptDialogButtonInfo> buttons, DialogInfo callback) {
        bindTitleAndContent(title, content);
        bindButtons(buttons, callback);
    }

    private void bindTitleAndContent(String title, String content) {
        if (!StringUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(StringUtils.colorize(title, ThemeApi.getInstance().getMainColor()));
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(content)) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(StringUtils.colorize(content, ThemeApi.getInstance().getMainColor()));
        } else {
            contentView.setVisibility(View.GONE);
        }
    }

    /**
     * With a null or empty list the whole button row is hidden. Otherwise the list entries are
     * walked in order and handed out to the two button slots.
     */
    private void bindButtons(ArrayList<InterceptDialogButtonInfo> buttons, DialogInfo callback) {
        if (buttons == null || buttons.size() == 0) {
            buttonsContainer.setVisibility(View.GONE);
            return;
        }
        buttonsContainer.setVisibility(View.VISIBLE);
        boolean hasButton = false;
        int current = 0;
        // `current` indexes the server list separately from the slot index `i`. When bindButton
        // rejects an entry, i-- makes the same slot try the next entry. For example, with [null,
        // A] slot 0 first rejects null and then takes A. Slot 1 then finds the list exhausted and
        // is hidden. Entries beyond the second accepted one are ignored.
        for (int i = 0; i < buttonViews.size(); i++) {
            KfTextView button = buttonViews.get(i);
            InterceptDialogButtonInfo buttonInfo;
            try {
                buttonInfo = buttons.get(current);
            } catch (Exception e) {
                button.setVisibility(View.GONE);
                break;
            }
            current++;
            if (bindButton(button, buttonInfo, callback)) {
                hasButton = true;
            } else {
                i--;
            }
        }

        // If no entry had usable text, a single "i_know" button is shown in the first slot.
        if (!hasButton) {
            bindDefaultButton();
        }
    }

    /**
     * This returns false and hides the slot when the info is null or has empty text. A highlighted
     * entry gets the main color and the confirm tag, and any other entry gets black text and the
     * refuse tag.
     */
    private boolean bindButton(KfTextView button, InterceptDialogButtonInfo buttonInfo, final DialogInfo callback) {
        if (buttonInfo == null || StringUtils.isEmpty(buttonInfo.text)) {
            button.setVisibility(View.GONE);
            return false;
        } else {
            button.setVisibility(View.VISIBLE);
        }
        button.setText(buttonInfo.text);
        button.setTextColor(buttonInfo.is_highlight ?
                ThemeApi.getInstance().getMainColor() : context.getResources().getColor(R.color.color_black));
        button.setTag(buttonInfo.is_highlight ? CONFIRM_TAG : REFUSE_TAG);
        if (buttonInfo.show_count_down) {
            this.countDownText = buttonInfo.text;
            this.countDownButton = button;
        } else if (this.countDownButton == button) {
            this.countDownText = null;
            this.countDownButton = null;
        }
        button.setOnClickListener(v -> onButtonClick(buttonInfo, v));
        return true;
    }

    private void onButtonClick(InterceptDialogButtonInfo buttonInfo, View view) {
        // Fast repeated taps are dropped, so one tap yields at most one onConfirm or onRefuse.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        if (buttonInfo.is_highlight) {
            presenter.onConfirm();
        } else {
            presenter.onRefuse();
        }
    }

    private void bindDefaultButton() {
        for (int i = 0; i < buttonViews.size(); i++) {
            KfTextView button = buttonViews.get(i);
            if (i == 0) {
                button.setVisibility(View.VISIBLE);
                button.setText(context.getResources().getText(R.string.i_know));
                button.setTextColor(ThemeApi.getInstance().getMainColor());
            } else {
                button.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateCountDown(int countDown) {
        if (countDownButton != null && !StringUtils.isEmpty(countDownText)) {
            // Negative values are clamped. For example, "Accept" with 5 becomes "Accept（5s）", and
            // with -1 it becomes "Accept（0s）".
            countDownButton.setText(countDownText + "（" + Math.max(countDown, 0) + "s）");
        }
        // At zero or below, any dialog held in the field is dismissed and released.
        if (countDown <= 0) {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    @Override
    public void showConfirmDialog() {
        // Uses whatever activity BaseRawActivity currently reports as the host.
        DialogService.getInstance().showConfirm(BaseRawActivity.getActivity());
    }

    @Override
    public void showRefuseDialog() {
        DialogService.getInstance().showRefuse(BaseRawActivity.getActivity());
    }

    private void showDialog(DialogInfo callback) {
        // Without a context it confirms straight away instead of showing a dialog.
        if (context == null) {
            presenter.onConfirm();
            return;
        }
        // The context must be a FragmentActivity for this cast. Only a highlighted dialog button
        // confirms, and any tap clears the dialog field.
        DialogService.getInstance().show((androidx.fragment.app.FragmentActivity) context, callback, new DialogServiceProvider.OnButtonClickListener() {
            @Override
            public void onClick(DialogInfo.DialogButtonInfo buttonInfo) {
                if (buttonInfo.is_highlight) {
                    presenter.onConfirm();
                }
                dialog = null;
            }
        });
    }
}
