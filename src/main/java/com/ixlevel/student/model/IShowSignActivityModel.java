package com.ixlevel.student.model;

import android.content.Context;

import com.ixlevel.student.bean.SignInfo;

import java.util.List;

public interface IShowSignActivityModel {
    void ShowSignInfo(ShowSignListener listener, Context context);
    /**
     * ShowCheckIn takes only pra_id, with no Context; ShowSignInfo also returns a result code.
     */
    void ShowCheckIn( CheckInListener listener, String pra_id);
    interface ShowSignListener {
        void callBack(List<SignInfo.PraInfoBean> praInfo,String resultCode);
    }
    interface CheckInListener{
        void callBack(String checkInResult);
    }
}
