package com.ixlevel.student.view;

import android.content.Context;

import com.ixlevel.student.bean.Job;

import java.util.List;

/**
 * The job list arrives with the student id. The bind result carries a status and an error message.
 */
public interface IWorkBankFragment {

	/**
	 * 获取上下文对象
	 * 
	 * @return
	 */
	Context getNContext();

	/**
	 * 显示职位信息
	 * 
	 * @param bankinfo
	 */
	void showListViewInfo(List<Job.PostInfoBean> bankinfo, String stuId);

	/**
	 * 显示绑定成功状态
	 * 
	 * @param status
	 * @param errorMsg
	 */
	void showBindStatus(String status,String errorMsg);

}
