/*
 * Fetches job listings filtered by the Jobbean the view reports as selected. getJobListInfo passes
 * its result to ShowListInfo, and getNextJobListInfo sends the same kind of selection to
 * getNextListInfo and passes its result to ShowNextInfo. This class keeps no paging state between
 * the two calls.
 */
package com.ixlevel.student.presenter;

import android.content.Context;

import com.ixlevel.student.bean.JobListInfo;
import com.ixlevel.student.bean.Jobbean;
import com.ixlevel.student.model.IJobListActivityModel;
import com.ixlevel.student.model.JobListActivtyModelImpl;
import com.ixlevel.student.view.IJobListActivityView;

public class JobListActivityPresenter {
    private IJobListActivityView IJobListView;
    private IJobListActivityModel IJobListModel;

    public JobListActivityPresenter(IJobListActivityView IJobListView) {
        this.IJobListView = IJobListView;
        this.IJobListModel = new JobListActivtyModelImpl();
    }

    public void getJobListInfo(){
        final Context context=IJobListView.getJContext();
        final Jobbean jobbean=IJobListView.getSelectJobInfo();
        IJobListModel.getJoblistInfo(new IJobListActivityModel.JobListListener() {
            @Override
            public void callBack(JobListInfo info) {
                IJobListView.ShowListInfo(info);
            }
        }, context, jobbean);
    }

    public void getNextJobListInfo(){
        final Context context=IJobListView.getJContext();
        // The selection is read again on each call, so changes the view made since the first load
        // go into the next request.
        final Jobbean jobbean=IJobListView.getSelectJobInfo();
        IJobListModel.getNextListInfo(new IJobListActivityModel.JobListListener() {
            @Override
            public void callBack(JobListInfo info) {
                IJobListView.ShowNextInfo(info);
            }
        },context,jobbean);
    }
}
