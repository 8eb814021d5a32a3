/*
 * Loads the detail list for one post. The post id and context come from the view, the model
 * fetches the list, and the callback hands the list of JobDetail.PostInfoBean items to
 * ShowListInfo.
 */
package com.ixlevel.student.presenter;

import android.content.Context;
import android.util.Log;

import com.ixlevel.student.bean.JobDetail;
import com.ixlevel.student.model.IJobdetailFragmentModel;
import com.ixlevel.student.model.JobdetailFragmentModelImpl;
import com.ixlevel.student.view.IJobDetailFragmentView;

import java.util.List;

public class JobDetailFragmentPresenter {
    private IJobDetailFragmentView IJobDetailView;
    private IJobdetailFragmentModel IJobdetailModel;

    public JobDetailFragmentPresenter(IJobDetailFragmentView IJobDetailView) {
        this.IJobDetailView = IJobDetailView;
        this.IJobdetailModel = new JobdetailFragmentModelImpl();
    }

    public void getDetailListInfo(){
        Context context=IJobDetailView.getJContext();
        String post_id=IJobDetailView.getPostId();
        IJobdetailModel.showListInfo(new IJobdetailFragmentModel.JobDetailListener() {
            @Override
            public void callback(List<JobDetail.PostInfoBean> data) {
                // The log calls data.size(), so the listener must receive a non-null list, which
                // may be empty; a null list throws here before reaching the view.
                Log.i("rr", "callback: "+data.size());
                IJobDetailView.ShowListInfo(data);
            }
        },context,post_id);


    }


}
