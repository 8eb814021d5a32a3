/*
 * Loads the details of one job fair. The id and context come from the view, the model fetches a
 * JobFairDetail, and the callback passes it to showJobFairDetailInfo.
 */
package com.ixlevel.student.presenter;

import android.content.Context;

import com.ixlevel.student.bean.JobFairDetail;
import com.ixlevel.student.model.JobFairDetailModel;
import com.ixlevel.student.model.JobFairDetailModelImpl;
import com.ixlevel.student.view.IJobFairDetailActivity;

public class JobFairDetailPresenter {

    private IJobFairDetailActivity jobFairDetailView;
    private JobFairDetailModel IJobFairDetailModel;

    public JobFairDetailPresenter(IJobFairDetailActivity jobFairDetailView) {
        this.jobFairDetailView = jobFairDetailView;
        IJobFairDetailModel = new JobFairDetailModelImpl();
    }

    public void loadJobFairDetail() {
        // The context and id are read before the request, and the final locals are what the
        // request uses.
        final Context context = jobFairDetailView.getNContext();
        // id
        final String rm_id = jobFairDetailView.getId();
        // When the model is null, nothing is requested and the view receives no callback.
        if (IJobFairDetailModel != null) {
            IJobFairDetailModel.loadJobFairDetailInfo(new JobFairDetailModel.LoadListener() {
                @Override
                public void callBack(JobFairDetail jobFairDetail) {
                    jobFairDetailView.showJobFairDetailInfo(jobFairDetail);
                }
            }, context,rm_id);
        }
    }
}
