/*
 * Declares two requests, each with its own listener: loadJobListInfo delivers Job entries, and
 * getBindStatus delivers the pra_id and pri_status strings as its two arguments, in that order.
 */
package com.ixlevel.student.model;

import android.content.Context;

import com.ixlevel.student.bean.Job;

import java.util.List;

public interface IWorkBankModel {
    void loadJobListInfo(LoadListener listener, Context context);
    /**
     * loadJobListInfo reports the login flag alongside the jobs.
     */
    void getBindStatus(BindStatusListener listener, Context context);

    interface BindStatusListener{
        void callBack(String pra_id,String pri_status);
    }

    interface LoadListener{
        void callBack(List<Job.PostInfoBean> postInfo,String islogin);
    }
}
