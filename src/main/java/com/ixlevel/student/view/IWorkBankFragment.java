package com.ixlevel.student.view;

import android.content.Context;

import com.ixlevel.student.bean.Job;

import java.util.List;

/**
 * The job list arrives with the login flag. The bind result carries the internship id and its
 * approval status.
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
	void showListViewInfo(List<Job.PostInfoBean> bankinfo, String isLogin);

	/**
	 * 显示绑定成功状态
	 * 
	 * @param pra_id
	 * @param pri_status
	 */
	void showBindStatus(String pra_id,String pri_status);

}
