/*
 * Loads the first page or a named further page of job fairs; both calls deliver a JobFair list to
 * the same LoadListener.
 */
package com.ixlevel.student.model;

import android.content.Context;

import com.ixlevel.student.bean.JobFair;

import java.util.List;

public interface IJobFairModel {
    void loadJobListInfo(LoadListener listener, Context context);
    void getNextListInfo(LoadListener listener, Context context,String page);
    interface LoadListener{
        void callBack(List<JobFair> jobFairList);
    }
}
