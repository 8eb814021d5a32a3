/*
 * Fills the resume screen from two independent model requests. showNumInfo passes a single string
 * to ShowNum, and showBaseMsgInfo passes a ResumeBaseInfo.StuInfoBean to showBaseMsg. Each method
 * reads the context from the view itself, so they can be called in any order.
 */
package com.ixlevel.student.presenter;

import android.content.Context;

import com.ixlevel.student.bean.ResumeBaseInfo;
import com.ixlevel.student.model.IResumeActivityModel;
import com.ixlevel.student.model.ResumeActivtyMoelImpl;
import com.ixlevel.student.view.ResumeActivtyView;

public class ResumeActivtiyPresenter {
    private ResumeActivtyView ResumeView;
    private IResumeActivityModel ResumeModel;

    public ResumeActivtiyPresenter(ResumeActivtyView ResumeView) {
        this.ResumeView = ResumeView;
        this.ResumeModel = new ResumeActivtyMoelImpl();
    }

    public void showNumInfo(){
         Context context=ResumeView.getRContext();
         // Here the context comes before the listener, while getBaseMsgModel takes it last.
         ResumeModel.getNumInfo(context, new IResumeActivityModel.NumListener() {
             @Override
             public void callback(String num) {
                 ResumeView.ShowNum(num);
             }
         });

    }

    public void showBaseMsgInfo(){
        Context context=ResumeView.getRContext();
        ResumeModel.getBaseMsgModel(new IResumeActivityModel.BaseMsgListener() {
            @Override
            public void callback(ResumeBaseInfo.StuInfoBean stuInfoBean) {
                ResumeView.showBaseMsg(stuInfoBean);
            }
        },context);

    }
}
