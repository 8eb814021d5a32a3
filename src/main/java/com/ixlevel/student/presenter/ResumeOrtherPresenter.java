/*
 * Sends one edited resume field to the model. The view supplies a key, the edited text and a post
 * key, and the model's result string goes back through showResInfo.
 */
package com.ixlevel.student.presenter;

import android.content.Context;
import android.util.Log;

import com.ixlevel.student.model.IResumeOrtherActivityModel;
import com.ixlevel.student.model.ResumeOrtherModelImpl;
import com.ixlevel.student.view.IResumeOrtherActivtyView;

public class ResumeOrtherPresenter {

    private IResumeOrtherActivtyView IResumeOrtherView;
    private IResumeOrtherActivityModel IResumeOrtherModel;

    public ResumeOrtherPresenter(IResumeOrtherActivtyView IResumeOrtherView) {
        this.IResumeOrtherView = IResumeOrtherView;
        this.IResumeOrtherModel = new ResumeOrtherModelImpl();
    }

    public void showResInfo(){
        Context context=IResumeOrtherView.getOContext();
        String k=IResumeOrtherView.getKvalue();
        String msg=IResumeOrtherView.getEditInfo();
        String postKey=IResumeOrtherView.getPostKey();
        // Only k and msg are logged; postKey is not.
        Log.i("ResumeOrtherPresenter", "showResInfo: "+k+"-========---"+msg);
        // Three values go before the listener and postKey goes after it, which is the order
        // getResInfo takes.
        IResumeOrtherModel.getResInfo(context, k, msg, new IResumeOrtherActivityModel.ResumeOrtherListener() {
            @Override
            public void callback(String isres) {
                IResumeOrtherView.showResInfo(isres);
            }
        },postKey);

    }


}
