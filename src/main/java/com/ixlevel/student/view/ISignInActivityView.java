package com.ixlevel.student.view;

import android.content.Context;

/**
 * The sign-in result carries a login flag and a check-in flag.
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
	 * @param islogin
	 * @param ischeck
	 */
	void showSignResult(String islogin,String ischeck);

}
