/*
 * Submits the resume intention that the view collects as a ResumeIntention object and shows the
 * model's single result string through ShowResult.
 */
package com.ixlevel.student.presenter;

import android.content.Context;

import com.ixlevel.student.bean.ResumeIntention;
import com.ixlevel.student.model.IResumeIntentionModel;
import com.ixlevel.student.model.IResumeIntentionModelImple;
import com.ixlevel.student.view.IResumeIntentionView;

public class ResumeIntentionPresenter {
    private IResumeIntentionView IResumeView;
    private IResumeIntentionModel IResumeModel;
    public ResumeIntentionPresenter(IResumeIntentionView IResumeView){
        this.IResumeView=IResumeView;
        this.IResumeModel=new IResumeIntentionModelImple();
    }

    public void getPostResult(){
        Context context=IResumeView.getIContext();
        // The intention is read from the view once per call and passed to the model along with the
        // context.
        ResumeIntention intention=IResumeView.getPostInfo();
        IResumeModel.getIntentionBackInfo(new IResumeIntentionModel.IntentionListener() {
            @Override
            public void callback(String isres) {
                // isres goes to the view unchanged.
                IResumeView.ShowResult(isres);
            }
        },context,intention);
    }


}
