/*
 * Forwards a password change from the view to the model and passes the model's integer result back
 * to the view unchanged. The old password, the new password and the context are read from the view
 * once, when postPwdInfo is called.
 */
package com.ixlevel.student.presenter;

import android.content.Context;

import com.ixlevel.student.activity.AlertPwdModelImpl;
import com.ixlevel.student.model.IAlertPwdActivtyModel;
import com.ixlevel.student.view.IAlertPwdActivityView;

public class AlertPwdActivityPresenter {

    private IAlertPwdActivityView IAlertView;
    private IAlertPwdActivtyModel IAlertModel;
    public AlertPwdActivityPresenter(IAlertPwdActivityView IAlertView){
        this.IAlertView=IAlertView;
        // The model is created here, so each presenter instance owns its own model.
        IAlertModel=new AlertPwdModelImpl();
    }

    public void postPwdInfo(){
        final String OPwd=IAlertView.showOldPwd();
        final String NPwd=IAlertView.showNewPwd();
        Context context=IAlertView.getAContext();
        IAlertModel.PostPwdInfo(context, OPwd, NPwd, new IAlertPwdActivtyModel.IsupdateListener() {
            @Override
            public void Callback(int isupdate) {
                IAlertView.ShowResult(isupdate);

            }
        });

    }

}
