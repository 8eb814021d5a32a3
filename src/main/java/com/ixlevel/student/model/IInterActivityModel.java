/*
 * Declares the call that sends a password; BindListener gets the login flag, the bind flag and
 * praId back.
 */
package com.ixlevel.student.model;

import android.content.Context;

public interface IInterActivityModel {
    void getStatus(BindListener bindListener, Context context,String pwd);
    interface BindListener{
        void callBack(String islogin,String isbind,String praId);
    }
}
