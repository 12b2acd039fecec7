/*
 * Shows the chosen category from constantResource.type and the progress number held in
 * AppConstant.index.
 */
package com.talrivik.pinyindazi.app;

import com.talrivik.pinyindazi.resources.constantResource;

public class daziMuluActivity extends stateActivity {
    @Override
    protected String state() {
        return "分类：" + constantResource.type + "\n进度：" + AppConstant.index;
    }
}
