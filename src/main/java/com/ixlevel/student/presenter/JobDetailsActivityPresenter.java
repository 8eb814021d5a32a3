/*
 * Asks the model for the isbm value for the view's post id and shows it through showIsbm.
 */
package com.ixlevel.student.presenter;

import android.content.Context;
import android.util.Log;

import com.ixlevel.student.model.IJobdetailActivityModel;
import com.ixlevel.student.model.IJobdetailActivityModelImpl;
import com.ixlevel.student.view.IJobdetailsActivityView;

public class JobDetailsActivityPresenter {
    private IJobdetailsActivityView IJobdetailView;
    private IJobdetailActivityModel IJobdetailModel;

    public JobDetailsActivityPresenter(IJobdetailsActivityView IJobdetailView) {
        this.IJobdetailView = IJobdetailView;
        IJobdetailModel=new IJobdetailActivityModelImpl();
    }

    public void showIsum()
    {
        Context context=IJobdetailView.getKContext();
        String postId=IJobdetailView.getPostId();
        // The lambda implements the model's listener; the context goes first and the post id last,
        // matching the parameter order of showIsubmit.
        IJobdetailModel.showIsubmit(context, (isbm)-> {
                Log.i("TAG", "showIsum ----callback: "+isbm+"+++++++++");
                IJobdetailView.showIsbm(isbm);
            },postId);

        }
    }
