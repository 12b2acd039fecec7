/*
 * Shows a membership status line and offers a buy-help dialog with the WeChat and QQ contacts. The
 * status comes from isVip and isGuoqi together with the saved expiry month and date, unless isplay
 * is set, in which case vipDate is shown as it stands.
 */
package com.talrivik.pinyindazi.wxapi;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.talrivik.pinyindazi.R;
import com.talrivik.pinyindazi.app.AppConstant;
import com.talrivik.pinyindazi.app.utils;

/** Membership state and purchase help. No payment here: billing is not part of this code. */
public class vipActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        // For a member, month 100 gives 永久有效 and any other month gives the saved date followed by
        // 到期. For a non-member, isGuoqi gives the saved date followed by 已经到期, and otherwise the
        // line reads 未开通会员.
        String state = AppConstant.isVip ? (utils.getExpireMonth(this) == 100 ? "会员：永久有效"
                : "会员：" + utils.getExpireDate(this) + "到期")
                : AppConstant.isGuoqi ? "会员：" + utils.getExpireDate(this) + "已经到期" : "未开通会员";
        // fragment4 hands on the membership text when it prompts for renewal.
        ((TextView) findViewById(R.id.vipState)).setText(AppConstant.isplay ? AppConstant.vipDate : state);
    }

    /** The "购买帮助" entry's onClick. */
    public void buyHelp(View v) {
        // linkText must split into at least two parts, because both links[0] and links[1] are
        // passed on; a third part is never read here.
        final String[] links = AppConstant.linkText.split(";");
        new buyhelpDialog(this, links[0], links[1], R.style.dialog, new buyhelpDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, int which) {
                // which 0 copies the WeChat ID and which 1 copies the QQ number, leaving the
                // dialog open; any other value closes it.
                if (which < 2) {
                    ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setText(links[which]);
                    utils.setToast(which == 0 ? "已复制微信号" : "已复制QQ号", vipActivity.this);
                } else {
                    dialog.dismiss();
                }
            }
        }).show();
    }
}
