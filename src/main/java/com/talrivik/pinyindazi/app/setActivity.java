/*
 * Shows AppConstant.setVaule in brackets after 关于, with the app name on the next line.
 */
package com.talrivik.pinyindazi.app;

public class setActivity extends stateActivity {
    @Override
    protected String state() {
        return "关于（" + AppConstant.setVaule + "）\n" + AppConstant.appName;
    }
}
