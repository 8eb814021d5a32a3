package com.ixlevel.student.model;

import android.content.Context;

import com.ixlevel.student.bean.Mine;

import java.util.List;

public interface IMineFragment {
    void LoadUserInfo(LoadUserInfoListener listener, Context context);
    /**
     * LoadUserInfo returns a list plus the login flag; Logout reports only the logout status.
     */
    void Logout(CallBack callBack, String stuKeys, Context context);
    interface LoadUserInfoListener {
        void callBack(List<Mine.PostInfoBean> postInfo,String islogin);
    }
    interface CallBack {
        void callback(String logoutStatus);
    }
}
