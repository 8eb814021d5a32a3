/*
 * Logs a User in and reports success as a boolean together with the stuKeys string.
 */
package com.ixlevel.student.model;

import android.content.Context;

import com.ixlevel.student.bean.User;

public interface ILoginModel {
    void login(User user, CallBack callBack, Context context);
    interface CallBack {
        void callBack(boolean flag, String stuKeys);
    }
}
