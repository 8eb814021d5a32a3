package com.ixlevel.student.model;

import android.content.Context;

public interface ISignInActivityModel {
    /**
     * jsonValue is the payload to send; the outcome arrives as login and sign-in strings.
     */
    void getSignResult(Context context, String jsonValue, ISignInActivityModel.SignResult result);
    interface SignResult{
        void callback(String isLogin, String isSignIn);
    }
}
