package com.talrivik.pinyindazi.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * A destination screen in its plainest form: its title (the manifest label) and, in one TextView,
 * the state its caller handed on. The practice content itself is not part of this code.
 */
public abstract class stateActivity extends AppCompatActivity {
    /**
     * Public so that tests can read the state that is shown.
     */
    public TextView stateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateView = new TextView(this);
        // state() runs once, at creation, so later changes to the shared values are not shown.
        stateView.setText(state());
        setContentView(stateView);
    }

    /** The state the caller handed on, as shown. */
    protected abstract String state();
}
