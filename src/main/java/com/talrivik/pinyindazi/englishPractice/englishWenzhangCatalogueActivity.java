/*
 * Shows the English practice number and the catalogue index that the caller left in
 * englishConstants, each on its own line.
 */
package com.talrivik.pinyindazi.englishPractice;

import com.talrivik.pinyindazi.app.stateActivity;

public class englishWenzhangCatalogueActivity extends stateActivity {
    @Override
    protected String state() {
        return "练习：" + englishConstants.englishPracticeVaule + "\n目录：" + englishConstants.englishWenzhangCatalogueIndex;
    }
}
