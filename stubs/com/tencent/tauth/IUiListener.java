// Stand-in for the QQ sign-in SDK's result listener (see Tencent.java).
package com.tencent.tauth;

public interface IUiListener {
    /**
     * This listener has only onComplete, while the SDK's listener also declares onError and
     * onCancel.
     */
    void onComplete(Object response);
}
