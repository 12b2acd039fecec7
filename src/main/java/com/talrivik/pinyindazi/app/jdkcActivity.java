/*
 * Shows only the chosen category, read from constantResource.type, with no progress value.
 */
package com.talrivik.pinyindazi.app;

import com.talrivik.pinyindazi.resources.constantResource;

public class jdkcActivity extends stateActivity {
    @Override
    protected String state() {
        return "分类：" + constantResource.type;
    }
}
