package com.ixlevel.student.view;

import android.content.Context;

/**
 * The sign-in result carries both a status string and an error message string.
 */
public interface ISignInActivityView {

	/**
	 * 获取当前上下文对象，方便presenter调用
	 * 
	 * @return
	 */
	Context getIContext();

	/**
	 * 获取post提交的数据
	 * @return
	 */
	String getJsonValue();

	/**
	 * 刷新presenter获取的值，并显示到view上
	 * @param status
	 */
	void showSignResult(String status,String errorMsg);

}
