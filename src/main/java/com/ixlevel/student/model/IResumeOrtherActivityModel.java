package com.ixlevel.student.model;

import android.content.Context;

public interface IResumeOrtherActivityModel {
    /**
     * res_fac follows the listener, so keep this argument order when calling.
     */
    void getResInfo(Context context, String res_mo, String res_oc, ResumeOrtherListener listener, String res_fac);
    interface ResumeOrtherListener{
        void callback(String result);
    }
}
