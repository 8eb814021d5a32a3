/*
 * Declares the call that submits an old and a new password; the listener receives an integer
 * result.
 */
package com.ixlevel.student.model;

import android.content.Context;

public interface IAlertPwdActivtyModel {
    void PostPwdInfo(Context context, String Opwd,String Npwd,IsupdateListener listener);
    interface  IsupdateListener{
        void Callback(int ischeck);
    }
}
