/*
 * Shows the challenge value and the orientation: fangxiangVuale 0 reads as portrait (竖屏), and any
 * other value as landscape (横屏).
 */
package com.talrivik.pinyindazi.pinyinBasics;

import com.talrivik.pinyindazi.app.AppConstant;
import com.talrivik.pinyindazi.app.stateActivity;

public class chengyutiaozhanActivity extends stateActivity {
    @Override
    protected String state() {
        return "挑战：" + AppConstant.tiaozhaoVaule + "\n方向：" + (AppConstant.fangxiangVuale == 0 ? "竖屏" : "横屏");
    }
}
