/*
 * Shows AppConstant.scName, then the learning value xuexiVaule on a second line, both as the
 * caller left them.
 */
package com.talrivik.pinyindazi.pinyinBasics;

import com.talrivik.pinyindazi.app.AppConstant;
import com.talrivik.pinyindazi.app.stateActivity;

public class guanqiaActivity extends stateActivity {
    @Override
    protected String state() {
        return AppConstant.scName + "\n学习：" + AppConstant.xuexiVaule;
    }
}
