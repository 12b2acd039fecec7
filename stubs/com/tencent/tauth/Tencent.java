// Stand-in for the QQ sign-in SDK, which is not served here; sign-in is not rebuilt. login() opens
// a session at once and hands the listener a JSONObject with a new openid; the session stays valid
// until logout().
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    private static Tencent instance;
    private String openid;

    public static synchronized Tencent createInstance(String appId, Context context) {
        if (instance == null) {
            instance = new Tencent();
        }
        return instance;
    }

    public boolean isSessionValid() {
        return openid != null;
    }

    public void logout(Context context) {
        openid = null;
    }

    /**
     * This completes at once with no QQ sign-in and ignores activity and scope, unlike the SDK.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        openid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        try {
            listener.onComplete(new JSONObject().put("openid", openid));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return 0;
    }
}
