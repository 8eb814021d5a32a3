/*
 * Declares two separate lookups: getNumInfo reports a number as a String, and getBaseMsgModel
 * reports a single StuInfoBean.
 */
package com.ixlevel.student.model;

import android.content.Context;

import com.ixlevel.student.bean.ResumeBaseInfo;

public interface IResumeActivityModel {
    void getNumInfo(Context context,NumListener listener);
    void getBaseMsgModel(BaseMsgListener baseMsgListener, Context context);
    interface NumListener{
        void callback(String num);
    }
    interface BaseMsgListener{
        void callback(ResumeBaseInfo.StuInfoBean stuInfo);
    }
}
