package com.ixlevel.student.model;

import android.content.Context;

import com.ixlevel.student.bean.JobFairDetail;

public interface JobFairDetailModel {
    /**
     * id is appended to the detail URL; the callback receives one JobFairDetail.
     */
    void loadJobFairDetailInfo(LoadListener listener, Context context,String id);
    interface LoadListener{
        void callBack(JobFairDetail jobFairDetail);
    }
}
