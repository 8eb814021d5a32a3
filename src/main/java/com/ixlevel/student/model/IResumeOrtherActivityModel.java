package com.ixlevel.student.model;

import android.content.Context;

public interface IResumeOrtherActivityModel {
    /**
     * postkey follows the listener, so keep this argument order when calling.
     */
    void getResInfo(Context context, String k, String msg, ResumeOrtherListener listener, String postkey);
    interface ResumeOrtherListener{
        void callback(String result);
    }
}
