/*
 * Loads the student's base resume data and shows it. The model receives the view's context and
 * returns a ResumeBaseInfo.StuInfoBean, which goes straight to showBaseMsg.
 */
package com.ixlevel.student.presenter;

import android.content.Context;

import com.ixlevel.student.bean.ResumeBaseInfo;
import com.ixlevel.student.model.IResumeBaseMsgModel;
import com.ixlevel.student.model.ResumeBaseMsgModelImpl;
import com.ixlevel.student.view.IResumeBaseMsgView;

public class ResumeBaseMsgPresenter {
    private IResumeBaseMsgView IResumeBaseview;
    private IResumeBaseMsgModel IResumeBasemodel;

    public ResumeBaseMsgPresenter(IResumeBaseMsgView IResumeBaseview) {
        this.IResumeBaseview = IResumeBaseview;
        IResumeBasemodel=new ResumeBaseMsgModelImpl();
    }

    public void showBaseMsg(){
        Context context=IResumeBaseview.getRBContext();
        IResumeBasemodel.getBaseMsgModel(new IResumeBaseMsgModel.BaseMsgListener() {
            @Override
            public void callback(ResumeBaseInfo.StuInfoBean stuInfoBean) {
                // The bean is forwarded without checks, so a null or empty result reaches the view
                // as it is.
                IResumeBaseview.showBaseMsg(stuInfoBean);
            }
        },context);

    }
}
