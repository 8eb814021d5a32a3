package com.ixlevel.student.view;

import android.content.Context;

import com.ixlevel.student.bean.SignInfo;

import java.util.List;

/**
 * The sign-in list arrives with a status string. The check result arrives separately as one
 * string.
 */
public interface IShowSignActivityView {

	/**
	 * 获取上下文
	 * 
	 * @return
	 */
	Context getSContext();

	/**
	 * 获取学生ID
	 * 
	 * @return
	 */
	String getStuId();

	/**
	 * 显示签到介绍信息
	 * 
	 * @param info
	 */
	void showSignInfo(List<SignInfo.PraInfoBean> info, String status);

	/**
	 * 显示签到后状态信息
	 * 
	 * @param info
	 */
	void showCheckInfo(String info);

}
