package com.didi.security.diface.appeal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.TextView;

/** The appeal's result page: the server's message, its key words in bold. */
public class AppealResultAct extends Activity {
    private static final String TYPE = "type";
    private static final String MESSAGE = "message";
    private static final String KEYS = "highlightKeys";

    public static void start(Context context, int type, String message, String[] highlightKeys) {
        context.startActivity(new Intent(context, AppealResultAct.class)
                .putExtra(TYPE, type).putExtra(MESSAGE, message).putExtra(KEYS, highlightKeys));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String message = String.valueOf(getIntent().getStringExtra(MESSAGE));
        SpannableString text = new SpannableString(message);
        String[] keys = getIntent().getStringArrayExtra(KEYS);
        for (String key : keys == null ? new String[0] : keys) {
            int at = message.indexOf(key);
            if (at >= 0) {
                text.setSpan(new StyleSpan(Typeface.BOLD), at, at + key.length(), 0);
            }
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
