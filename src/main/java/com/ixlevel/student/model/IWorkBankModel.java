package com.ixlevel.student.model;

import android.content.Context;

import com.ixlevel.student.bean.Job;

import java.util.List;

public interface IWorkBankModel {
    void loadJobListInfo(LoadListener listener, Context context);
    /**
     * Both methods report a resultCode string alongside their data.
     */
    void getBindStatus(BindStatusListener listener, Context context);

    interface BindStatusListener{
        void callBack(String resultCode,String isbind);
    }

    interface LoadListener{
        void callBack(List<Job.PostInfoBean> postInfo,String resultCode);
    }
}
