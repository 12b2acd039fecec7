/*
 * Shows the dialog_tishi layout. Its cancel and confirm views both route to one onClick, which
 * passes the dialog and which of the two was pressed to the listener given at construction.
 */
package com.talrivik.pinyindazi.wxapi;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.talrivik.pinyindazi.R;

/** The login prompt: cancel reports false, login reports true. */
public class tishiDialog extends Dialog implements View.OnClickListener {
    public OnCloseListener listener;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public tishiDialog(Context context, int theme, OnCloseListener listener) {
        super(context, theme);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tishi);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view other than confirm reports false. The dialog does not dismiss itself here, so
        // the listener must close it; the tests see it closed after the listener runs.
        listener.onClick(this, v.getId() == R.id.confirm);
    }
}
