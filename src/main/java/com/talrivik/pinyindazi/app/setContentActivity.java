/*
 * Shows the help and contact screen, filled entirely from static AppConstant strings. Two FAQ
 * texts are shown with each ';' turned into a line break, and linkText is split on ';' into three
 * contact entries. The visibility of the link and contact sections depends on linkShow, isVip,
 * lxValue and the stored pl value. The public methods that take a View are click handlers: they
 * copy a contact entry, open a customer-service chat or close the screen.
 */
package com.talrivik.pinyindazi.app;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talrivik.pinyindazi.R;

public class setContentActivity extends AppCompatActivity {
    public String[] linkArray;
    public TextView textView1, textView2, textView3, textView4, textView5;
    public LinearLayout linkLayout1, linkLayout2, lxView;
    public TextView lxs1;
    public LinearLayout lxs2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_content);
        lxView = findViewById(R.id.lxView);
        textView1 = findViewById(R.id.textView1);
        textView2 = findViewById(R.id.textView2);
        textView3 = findViewById(R.id.textView3);
        textView4 = findViewById(R.id.textView4);
        textView5 = findViewById(R.id.textView5);
        linkLayout1 = findViewById(R.id.linkLayout1);
        linkLayout2 = findViewById(R.id.linkLayout2);

        lxs1 = findViewById(R.id.lxs1);
        lxs2 = findViewById(R.id.lxs2);

        // linkText must split into at least three parts, or the third setText throws
        // ArrayIndexOutOfBoundsException. Java's split drops trailing empty parts, so "a;b;" gives
        // only two.
        linkArray = AppConstant.linkText.split(";");
        textView1.setText(AppConstant.wentiText1.replaceAll(";", "\n"));
        textView2.setText(AppConstant.wentiText2.replaceAll(";", "\n"));

        textView3.setText(linkArray[0]);
        textView4.setText(linkArray[1]);
        textView5.setText(linkArray[2]);

        // linkShow "0" switches layouts only for members. A non-member with "0", or any value
        // other than "0", "1" or "2", keeps the visibility set in the layout.
        if (AppConstant.linkShow.equals("0") && AppConstant.isVip) {
            linkLayout1.setVisibility(View.GONE);
            linkLayout2.setVisibility(View.VISIBLE);
        }
        if (AppConstant.linkShow.equals("1")) {
            linkLayout1.setVisibility(View.VISIBLE);
            linkLayout2.setVisibility(View.GONE);
        }
        if (AppConstant.linkShow.equals("2")) {
            linkLayout1.setVisibility(View.VISIBLE);
            linkLayout2.setVisibility(View.VISIBLE);
        }

        if (AppConstant.lxValue.equals("0")) {
            lxs1.setText("或者加QQ好友联系：");
            lxs2.setVisibility(View.GONE);

        }
        // Runs after the lxValue check, so when pl is 1 it overwrites the label text and shows
        // lxs2 again, even if lxValue "0" just hid it.
        if (utils.getPl(this) == 1) {
            lxView.setVisibility(View.GONE);
            lxs1.setText("或者加好友联系：");
            lxs2.setVisibility(View.VISIBLE);
        } else {
            lxView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When the reported API support is below the threshold, the method does nothing and shows no
     * message.
     */
    public void kefu(View v) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        int wxSdkVersion = api.getWXAppSupportAPI();
        // 微信版本支持企业客服时才发起
        if (wxSdkVersion >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID"; // 企业ID
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; // 客服URL
            api.sendReq(req);
        }
    }

    public void f1(View v) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the first split entry. The toast text calls it a WeChat ID, and f2 copies the
        // second entry the same way.
        cm.setText(linkArray[0]);//设置剪贴板
        Toast.makeText(this, "已复制微信号", Toast.LENGTH_SHORT).show();
    }

    public void f2(View v) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(linkArray[1]);//设置剪贴板
        Toast.makeText(this, "已复制QQ号", Toast.LENGTH_SHORT).show();
    }

    public void goBack(View v) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return false;
        } else {
            // 如果不是back键正常响应
            return super.onKeyDown(keyCode, event);
        }
    }
}
