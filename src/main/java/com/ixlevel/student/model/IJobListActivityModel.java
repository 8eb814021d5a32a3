/*
 * Fetches a job list, and its next page, from the filters in a Jobbean; both methods answer
 * through JobListListener with one JobListInfo.
 */
package com.ixlevel.student.model;

import android.content.Context;

import com.ixlevel.student.bean.JobListInfo;
import com.ixlevel.student.bean.Jobbean;

public interface IJobListActivityModel {
    void getJoblistInfo(JobListListener listener, Context context,Jobbean jobbean);
    void getNextListInfo(JobListListener listener, Context context,Jobbean jobbean);
    interface JobListListener{
        void callBack(JobListInfo jobListInfo);
    }
}
