/*
 * Shows AppConstant.scName exactly as the caller left it, and nothing else.
 */
package com.talrivik.pinyindazi.app;

public class yinjieMuluActivity extends stateActivity {
    @Override
    protected String state() {
        return AppConstant.scName;
    }
}
