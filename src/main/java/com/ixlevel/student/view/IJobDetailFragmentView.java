/*
 * Job detail view: provides the selected post id and a context, and receives the list of
 * JobDetail.PostInfoBean entries to display.
 */
package com.ixlevel.student.view;

import android.content.Context;

import com.ixlevel.student.bean.JobDetail;

import java.util.List;

public interface IJobDetailFragmentView {
    
	/**
	 * 获取上下文
	 * 
	 * @return
	 */
	Context getJContext();

	/**
	 * 显示数据
	 * @param infoBeans
	 */
	void ShowListInfo(List<JobDetail.PostInfoBean> infoBeans);

	/**
	 * 获取点击的职位Id
	 * @return
	 */
	String getPostId();
}
