package com.ixlevel.student.model;

import android.content.Context;

import com.ixlevel.student.bean.SignInfo;

import java.util.List;

public interface IShowSignActivityModel {
    void ShowSignInfo(ShowSignListener listener, Context context);
    /**
     * ShowCheckIn takes only stu_id, with no Context; ShowSignInfo also returns the login flag.
     */
    void ShowCheckIn( CheckInListener listener, String stu_id);
    interface ShowSignListener {
        void callBack(List<SignInfo.PraInfoBean> praInfo,String islogin);
    }
    interface CheckInListener{
        void callBack(String checkInResult);
    }
}
