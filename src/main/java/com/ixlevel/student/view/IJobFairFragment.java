/*
 * Job fair list view: shows the first list of JobFair items and supplies the next page marker as a
 * string. Later pages arrive through showNextViewInfo, and showJobFairDetail opens a detail view.
 */
package com.ixlevel.student.view;

import android.content.Context;

import com.ixlevel.student.bean.JobFair;

import java.util.List;

public interface IJobFairFragment {

	void showListViewInfo(List<JobFair> jobFairs);

	Context getNContext();

	String getNextPage();

	 /**
     * 刷新数据
     * @param portInfo
     */
    void showNextViewInfo(List<JobFair> portInfo);

    /*显示详情页*/
	void showJobFairDetail(IJobFairDetailActivity jFairDetailActivity);
}
