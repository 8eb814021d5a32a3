/*
 * Drives a paged job fair list. loadJobList fetches the first page and passes it to
 * showListViewInfo. getNextJobList asks the view for the next page value and hands the result to
 * showNextViewInfo, so the view can add it to what it already shows. showDetail only forwards the
 * jobFairDetailActivity field to the fragment. All of these calls share the one model built in the
 * constructor.
 */
package com.ixlevel.student.presenter;

import android.content.Context;

import com.ixlevel.student.bean.JobFair;
import com.ixlevel.student.model.IJobFairModel;
import com.ixlevel.student.model.JobFairModelImpl;
import com.ixlevel.student.view.IJobFairDetailActivity;
import com.ixlevel.student.view.IJobFairFragment;

import java.util.List;

public class JobFairPresenter {

    private IJobFairFragment jobFairFragment;
    private IJobFairModel jobFairModel;
    private IJobFairDetailActivity jobFairDetailActivity;
    public JobFairPresenter(IJobFairFragment jobFairFragment) {
        this.jobFairFragment = jobFairFragment;
        jobFairModel = new JobFairModelImpl();
    }

    public void loadJobList() {
        final Context context = jobFairFragment.getNContext();
        if (jobFairModel != null) {
            jobFairModel.loadJobListInfo(new IJobFairModel.LoadListener() {
                @Override
                public void callBack(List<JobFair> jobFairs) {
                    jobFairFragment.showListViewInfo(jobFairs);
                }
            }, context);
        }
    }
    public void getNextJobList() {
        final Context context = jobFairFragment.getNContext();
        // The presenter keeps no page counter; the view supplies and owns the page value on every
        // call.
        final String nextPage = jobFairFragment.getNextPage();
        if (jobFairModel != null) {
            jobFairModel.getNextListInfo(new IJobFairModel.LoadListener() {
                @Override
                public void callBack(List<JobFair> jobFairs) {
                    jobFairFragment.showNextViewInfo(jobFairs);
                }
            }, context,nextPage);
        }
    }
    public void showDetail(){
        jobFairFragment.showJobFairDetail(jobFairDetailActivity);
    }
}
