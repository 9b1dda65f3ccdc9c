package com.didi.sdk.business.api;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's dialogs: what one shows ({@link DialogInfo}), the factories that turn it into a dialog, and the
 * listeners of its buttons.
 */
public interface DialogServiceProvider {
    interface DialogFactory {
        DialogFragment create(DialogInfo dialogInfo);
    }

    interface OnButtonClickListener {
        void onClick(DialogInfo.DialogButtonInfo buttonInfo);
    }

    interface OnDialogShowListener {
        void onShow();
    }

    /** A button clicked: its type, its place and why the dialog closes. */
    interface ButtonClickListener {
        void onClick(int buttonType, int buttonIndex, String closeReason);
    }

    final class DialogInfo {
        public String title;
        public String content;
        public String picUrl;
        public int contentMaxLineCount;
        public long countdownMillis;
        public boolean cancelable = true;
        public int defaultImage;
        public String pageShowEvent;
        public boolean autoDismiss = true;
        public int priority;
        public int type;
        public int style;
        public int icon;
        public int titleGravity;
        public int contentGravity;
        /** 0 hides the HH dialog's gradient header. */
        public int showHeader = 1;
        public TextCallback textCallback;
        public final List<DialogButtonInfo> buttons = new ArrayList<>();

        /** How long the dialog shows before it dismisses itself: its countdown. */
        public int getShowTime() {
            return (int) countdownMillis;
        }

        public void setShowTime(int showTime) {
            countdownMillis = showTime;
        }

        public static final class Builder {
            private final DialogInfo info = new DialogInfo();

            public Builder title(String title) {
                info.title = title;
                return this;
            }

            public Builder content(String content) {
                info.content = content;
                return this;
            }

            public Builder picUrl(String picUrl) {
                info.picUrl = picUrl;
                return this;
            }

            public Builder countdownMillis(long countdownMillis) {
                info.countdownMillis = countdownMillis;
                return this;
            }

            public Builder countdownMillis(int countdownMillis) {
                return countdownMillis((long) countdownMillis);
            }

            public Builder cancelable(boolean cancelable) {
                info.cancelable = cancelable;
                return this;
            }

            public Builder defaultImage(int defaultImage) {
                info.defaultImage = defaultImage;
                return this;
            }

            public Builder pageShowEvent(String pageShowEvent) {
                info.pageShowEvent = pageShowEvent;
                return this;
            }

            public Builder autoDismiss(boolean autoDismiss) {
                info.autoDismiss = autoDismiss;
                return this;
            }

            public Builder priority(int priority) {
                info.priority = priority;
                return this;
            }

            public Builder type(int type) {
                info.type = type;
                return this;
            }

            public Builder style(int style) {
                info.style = style;
                return this;
            }

            public Builder icon(int icon) {
                info.icon = icon;
                return this;
            }

            public Builder callback(TextCallback callback) {
                info.textCallback = callback;
                return this;
            }

            public Builder addButton(DialogButtonInfo button) {
                info.buttons.add(button);
                return this;
            }

            public DialogInfo build() {
                return info;
            }
        }

        /** Handed a button click before it goes on (click.run()): the button and its place. */
        public interface TextCallback {
            void onClick(Runnable click, DialogButtonInfo button, int index);
        }

        /** A button as the server sends it: its text, whether it stands out, and what a click opens. */
        public static class DialogButtonInfo {
            public String text;
            public ExtraInfo extraInfo;
            public boolean is_highlight;
            public int scheme_type;
            public String url;
            public String key;

            /** What the app does with the button beyond its scheme (its kind; for a face check its code, session, car id). */
            public static final class ExtraInfo {
                public final int type;
                public int faceBizCode;
                public String faceSessionId;
                public String greatId;
                public int modeSettingSource;

                public ExtraInfo(int type) {
                    this.type = type;
                }
            }

            public static final class Builder {
                private final DialogButtonInfo button = new DialogButtonInfo();

                public Builder text(String text) {
                    button.text = text;
                    return this;
                }

                public Builder type(int type) {
                    button.extraInfo = new ExtraInfo(type);
                    return this;
                }

                public Builder highlight(boolean highlight) {
                    button.is_highlight = highlight;
                    return this;
                }

                public DialogButtonInfo build() {
                    return button;
                }
            }
        }
    }

    /** A handle of a shown dialog. */
    interface Callback {
        void dismiss();
    }
}
