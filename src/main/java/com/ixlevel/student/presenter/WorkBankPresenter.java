/*
 * Backs the job bank fragment with two model requests that share one model instance. loadJobList
 * fetches a list of Job.PostInfoBean items with a login status for showListViewInfo. getBindStatus
 * fetches two strings that go to showBindStatus. The two requests are independent, and neither one
 * waits for the other.
 */
package com.ixlevel.student.presenter;

import android.content.Context;
import android.util.Log;

import com.ixlevel.student.bean.Job;
import com.ixlevel.student.model.IWorkBankModel;
import com.ixlevel.student.model.WorkBankModelImpl;
import com.ixlevel.student.view.IWorkBankFragment;

import java.util.List;

public class WorkBankPresenter {

    private IWorkBankFragment workBankView;
    private IWorkBankModel IMWorkBank;

    public WorkBankPresenter(IWorkBankFragment workBankView) {
        this.workBankView = workBankView;
        IMWorkBank = new WorkBankModelImpl();
    }

    public void loadJobList() {
        final Context context = workBankView.getNContext();
        // If the model were null, the request would be skipped and no list would reach the view.
        if (IMWorkBank != null) {
            IMWorkBank.loadJobListInfo(new IWorkBankModel.LoadListener() {
                @Override
                public void callBack(List<Job.PostInfoBean> post_info,String islogin) {
                    // The list and the login status are passed on together in the listener's
                    // order.
                    workBankView.showListViewInfo(post_info,islogin);
                }
            }, context);
        }
    }
    /**
     * Reads the view's context, then passes the internship id and approval status to the view in
     * the listener's order.
     */
    public void getBindStatus(){
        Context context=workBankView.getNContext();
        IMWorkBank.getBindStatus(new IWorkBankModel.BindStatusListener() {
            @Override
            public void callBack(String pra_id,String pri_status) {
                Log.i("TAG", "callBack: "+pri_status+"--------------------990000");
                workBankView.showBindStatus(pra_id,pri_status);
            }
        },context);

    }

}
