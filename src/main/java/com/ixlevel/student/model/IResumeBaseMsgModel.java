/*
 * Loads base resume information and delivers it to the listener as a single StuInfoBean.
 */
package com.ixlevel.student.model;

import android.content.Context;

import com.ixlevel.student.bean.ResumeBaseInfo;

public interface IResumeBaseMsgModel {
    void getBaseMsgModel(BaseMsgListener baseMsgListener, Context context);
    interface BaseMsgListener {
        void callback(ResumeBaseInfo.StuInfoBean stuInfo);
    }
}
