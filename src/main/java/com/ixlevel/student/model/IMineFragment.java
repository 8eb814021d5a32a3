package com.ixlevel.student.model;

import android.content.Context;

import com.ixlevel.student.bean.Mine;

import java.util.List;

public interface IMineFragment {
    void LoadUserInfo(LoadUserInfoListener listener, Context context);
    /**
     * LoadUserInfo returns a list plus a result code; Logout reports only a result code.
     */
    void Logout(CallBack callBack, String stuKeys, Context context);
    interface LoadUserInfoListener {
        void callBack(List<Mine.PostInfoBean> postInfo,String resultCode);
    }
    interface CallBack {
        void callback(String resultCode);
    }
}
