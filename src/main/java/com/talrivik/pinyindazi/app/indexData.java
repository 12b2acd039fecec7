package com.talrivik.pinyindazi.app;

import org.litepal.crud.LitePalSupport;

/** Practice progress of one category: index is the saved position, "-1" before any. */
public class indexData extends LitePalSupport {
    /**
     * Rows are looked up by this category name.
     */
    private String type;
    /**
     * Kept as a string, so "-1" and numbers share one column.
     */
    private String index;

    public void setType(String type) {
        this.type = type;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }
}
