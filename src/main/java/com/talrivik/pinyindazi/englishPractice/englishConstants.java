package com.talrivik.pinyindazi.englishPractice;

/** The English practice context handed from the home tab to the English screens. */
public class englishConstants {
    /**
     * Both are written before startActivity and read once when the English screen is created.
     */
    public static int englishPracticeVaule = 0;
    public static int englishWenzhangCatalogueIndex = 0;
}
