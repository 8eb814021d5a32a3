/*
 * Job list view: supplies a context and the selected Jobbean. It receives a JobListInfo for the
 * first load through ShowListInfo and for later loads through ShowNextInfo.
 */
package com.ixlevel.student.view;

import android.content.Context;

import com.ixlevel.student.bean.JobListInfo;
import com.ixlevel.student.bean.Jobbean;

public interface IJobListActivityView {

	/**
	 * 获取上下文
	 * 
	 * @return
	 */
	Context getJContext();

	Jobbean getSelectJobInfo();

	/**
	 * 刷新显示数据
	 * 
	 * @param jobListInfo
	 */
	void ShowListInfo(JobListInfo jobListInfo);

	void ShowNextInfo(JobListInfo jobListInfo);

}
