/*
 * Picks its label from tiaozhaoVaule: 0 gives the 词组 ranking, and any other value gives the 成语
 * ranking.
 */
package com.talrivik.pinyindazi.pinyinBasics;

import com.talrivik.pinyindazi.app.AppConstant;
import com.talrivik.pinyindazi.app.stateActivity;

public class rankActivity extends stateActivity {
    @Override
    protected String state() {
        return AppConstant.tiaozhaoVaule == 0 ? "词组挑战排行" : "成语挑战排行";
    }
}
