/*
 * Sets up the home screen: onCreate binds the four tab views, records this activity in
 * AppConstant.hContext, then selects the first tab, which puts fragment1 into the container. tab
 * finds the fragment by the clicked view's position, so the tabs array and FRAGMENTS must keep the
 * same order. setUpdateDialog takes the update values as arguments rather than reading them from
 * AppConstant, and either reports that there is no new version or shows the update dialog.
 */
package com.talrivik.pinyindazi.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.talrivik.pinyindazi.R;

/** The start: four tabs, each showing one of fragment1 to fragment4. */
public class homeActivity extends AppCompatActivity {
    public TextView[] tabs;
    public static final Class<?>[] FRAGMENTS = {fragment1.class, fragment2.class, fragment3.class, fragment4.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Set before the first tab is selected, so any code that reads hContext afterwards finds
        // this activity; HomeTest checks that it equals the launched home.
        AppConstant.hContext = this;
        tabs = new TextView[]{findViewById(R.id.tab1), findViewById(R.id.tab2), findViewById(R.id.tab3), findViewById(R.id.tab4)};
        // Selecting tab 1 here is what puts fragment1 on screen at launch.
        tab(tabs[0]);
    }

    /** A tab's onClick: shows its fragment and marks it as the selected tab. */
    public void tab(View v) {
        for (int i = 0; i < tabs.length; i++) {
            // The views are compared by reference, so only the clicked view turns blue and every
            // other tab turns grey.
            tabs[i].setTextColor(tabs[i] == v ? Color.parseColor("#3F51B5") : Color.GRAY);
            if (tabs[i] == v) {
                // Each click builds a new fragment instance and replace drops whatever the
                // container held, so tapping the tab that is already selected rebuilds its
                // fragment.
                getSupportFragmentManager().beginTransaction().replace(R.id.container, Fragment.instantiate(this, FRAGMENTS[i].getName())).commit();
            }
        }
    }

    /** Offers the update when isUp is "1" (forced, without "later", when isUpForce is "1"). */
    public void setUpdateDialog(String isUp, String isUpForce, String upType, String upVersion, String upName, String upText, final String upUrl) {
        if (!"1".equals(isUp)) {
            // The "no new version" toast appears only when clickValue is -2; in every other case a
            // call with no update returns silently. Any isUp other than "1", including null,
            // counts as no update.
            if (AppConstant.clickValue == -2) {
                utils.setToast("没有新版本", this);
            }
            return;
        }
        boolean force = "1".equals(isUpForce);
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(upName + " " + upVersion)
                .setMessage(upText)
                .setCancelable(!force)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        // upUrl is final so that this listener can capture it.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(upUrl)));
                    }
                });
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }
}
