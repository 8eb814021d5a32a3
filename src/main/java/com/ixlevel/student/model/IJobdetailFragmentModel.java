/*
 * Loads the detail entries for one post_id and hands them to the listener as a list of
 * PostInfoBean.
 */
package com.ixlevel.student.model;

import android.content.Context;

import com.ixlevel.student.bean.JobDetail;

import java.util.List;

public interface IJobdetailFragmentModel {
    void showListInfo(JobDetailListener listener, Context context, String post_id);
    interface JobDetailListener{
        void callback(List<JobDetail.PostInfoBean> postInfo);
    }
}
