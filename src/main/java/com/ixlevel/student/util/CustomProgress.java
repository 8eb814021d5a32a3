/*
 * Builds a loading dialog in code: show lays out a spinner beside a message, applies the cancel
 * settings and displays it, and todismiss closes it only when it is on screen.
 */
package com.ixlevel.student.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading dialog: a spinner with a message.
 */
public class CustomProgress extends Dialog {

    public CustomProgress(Context context) {
        super(context);
    }

    /**
     * The context given here builds the views; SignInActivity passes the same activity it gave the
     * constructor.
     */
    public void show(Context context, CharSequence message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        LinearLayout layout = new LinearLayout(context);
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(30, 0, 0, 0);
        layout.addView(text);
        setContentView(layout);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
        show();
    }

    // 取消加载框
    public void todismiss() {
        // The check lets a caller dismiss whenever an answer arrives, even if the dialog was
        // already closed.
        if (isShowing()) {
            dismiss();
        }
    }
}
