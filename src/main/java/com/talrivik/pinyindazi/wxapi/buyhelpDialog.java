/*
 * Shows the dialog_buyhelp layout as a dialog that displays two contact strings and reports taps
 * to a caller-supplied listener as numeric codes. The constructor stores the strings and the
 * listener. onCreate, which Dialog runs when it is first shown, inflates the layout, routes clicks
 * to this object and fills textView3 and textView4. It also hides or reveals lxView and lxs2 based
 * on AppConstant.lxValue and utils.getPl. Tapping lxClick both notifies the listener and, through
 * kefu, tries to open a WeChat customer service chat.
 */
package com.talrivik.pinyindazi.wxapi;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talrivik.pinyindazi.R;
import com.talrivik.pinyindazi.app.AppConstant;
import com.talrivik.pinyindazi.app.utils;

public class buyhelpDialog extends Dialog implements View.OnClickListener {
    public OnCloseListener listener;
    public Activity context;
    public LinearLayout lxClick, lxView;
    public ImageView imageView;
    public TextView play1,play2,t3,t4,lxs1;
    public LinearLayout lxs2;
    public String wxString,qqString;
    public interface OnCloseListener {
        public void onClick(Dialog dialog, int which);
    }
    public buyhelpDialog(Activity context,String wx,String qq,int theme, OnCloseListener listener) {
        super(context, theme);

        this.context = context;
		this.listener = listener;
        this.wxString=wx;
        this.qqString=qq;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_buyhelp);
        lxClick=findViewById(R.id.lxClick);
        lxView=findViewById(R.id.lxView);

        play1=findViewById(R.id.play1);
        play1.setOnClickListener(this);
        play2=findViewById(R.id.play2);
        play2.setOnClickListener(this);
        lxClick.setOnClickListener(this);

        imageView=findViewById(R.id.imageView);
        imageView.setOnClickListener(this);
        t3=findViewById(R.id.textView3);
        t4=findViewById(R.id.textView4);
        // Concatenating with an empty string makes a null wx or qq show as the text null rather
        // than being passed on as null.
        t3.setText(""+wxString); t4.setText(""+qqString);
        lxs1=findViewById(R.id.lxs1);
        lxs2=findViewById(R.id.lxs2);
        if(AppConstant.lxValue.equals("0")) {
            lxs1.setText("或者加QQ好友联系：");
            lxs2.setVisibility(View.GONE);
        }
        // Runs after the lxValue check, so when both conditions hold this branch wins: lxs2 ends
        // up visible and lxs1 keeps this text.
        if(utils.getPl(context).intValue()==1){
            lxView.setVisibility(View.GONE);
            lxs1.setText("或者加好友联系：");
            lxs2.setVisibility(View.VISIBLE);
        }else{
            lxView.setVisibility(View.VISIBLE);
        }



	}

	public void kefu(){
        IWXAPI api = WXAPIFactory.createWXAPI(context,"YOUR_WECHAT_APP_ID");
        // minimum WeChat API level that supports the customer service chat
        if (api.getWXAppSupportAPI() >= 671090490)
        {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            //企业ID
            req.corpId = "YOUR_CORP_ID";
            //客服URL
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
            api.sendReq(req);
        }

    }
	
	@Override
	public void onClick(View v) {
		// Codes passed to the listener are play1 0, play2 1, imageView 2 and lxClick 3. A null
		// listener only skips the notification.
		switch (v.getId()) {
		case R.id.play1:
			if (listener != null) {
				listener.onClick(this,0);
			}
			break;
		case R.id.play2:
			if (listener != null) {
				listener.onClick(this,1);
			}
			break;
		case R.id.imageView:
			if (listener != null) {
				listener.onClick(this,2);
			}
			break;
		case R.id.lxClick:
			if (listener != null) {
				listener.onClick(this,3);
			}
			// Runs whether or not a listener is set, after any listener has been told about code
			// 3.
			kefu();
			break;
			
		}
	}
}
