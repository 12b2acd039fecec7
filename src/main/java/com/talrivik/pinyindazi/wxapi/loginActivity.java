/*
 * Shows the login layout and starts a QQ login from the button. When the login completes, it
 * stores the returned openid as both openid and id, along with a fixed display name and an empty
 * photo url. It sets the login flag last, shows a toast, and closes.
 */
package com.talrivik.pinyindazi.wxapi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.talrivik.pinyindazi.R;
import com.talrivik.pinyindazi.app.utils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;

/** QQ sign-in. There is no account server: the openid is the ID, and sign-in returns no nickname. */
public class loginActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    /** The QQ login button's onClick. */
    public void qqLogin(View v) {
        Tencent.createInstance("YOUR_QQ_APP_ID", this).login(this, "all", new IUiListener() {
            @Override
            public void onComplete(Object response) {
                String openid = ((JSONObject) response).optString("openid");
                utils.setOpenid(openid, loginActivity.this);
                utils.setId(openid, loginActivity.this);
                utils.setName("QQ用户", loginActivity.this);
                utils.setUrl("", loginActivity.this);
                // The login flag is written after the account fields, so any code that sees login
                // as true also finds them set.
                utils.setLogin(true, loginActivity.this);
                utils.setToast("登录成功", loginActivity.this);
                // Closing returns to whichever screen started the login.
                finish();
            }
        });
    }
}
