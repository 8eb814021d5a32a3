package com.ixlevel.student.model;

import android.content.Context;

public interface ISignInActivityModel {
    /**
     * result is the payload to send; the outcome arrives as login and sign-in strings.
     */
    void getSignResult(Context context, String result, ISignInActivityModel.SignResult signResult);
    interface SignResult{
        void callback(String isLogin, String isSignIn);
    }
}
