// Stand-in for AlertView 1.0.3 (com.bigkoo), written for this project: an alert with a title, a message and
// buttons. The project builds one and sets it cancelable; it never shows it.
package com.bigkoo.alertview;

import android.content.Context;

public class AlertView {

    public enum Style {
        ActionSheet,
        Alert
    }

    private final String title;
    private final String msg;
    private final String cancel;
    private final String[] destructive;
    private final String[] others;
    private final Context context;
    private final Style style;
    private final OnItemClickListener onItemClickListener;
    private boolean cancelable;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others, Context context,
                     Style style, OnItemClickListener onItemClickListener) {
        this.title = title;
        this.msg = msg;
        this.cancel = cancel;
        this.destructive = destructive;
        this.others = others;
        this.context = context;
        this.style = style;
        this.onItemClickListener = onItemClickListener;
    }

    /** Whether a tap outside the alert closes it. */
    public AlertView setCancelable(boolean isCancelable) {
        cancelable = isCancelable;
        return this;
    }
}
