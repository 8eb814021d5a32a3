package com.ixlevel.student.view;

import android.content.Context;

import com.ixlevel.student.bean.Intern;

/**
 * Intern message view: supplies a JSON string for posting, then shows the login and save flags
 * and the intern details.
 */
public interface IInternMsgActivtyView {

	/**
	 * 获取上下文对象，方便调用
	 * 
	 * @return
	 */
	Context getNContext();

	/**
	 * 获取传过来的参数,作为post请求的提交参数
	 * @return
	 */
	String getJsonResult();

	/**
	 * 显示发布信息
	 * 
	 * @param islogin
	 * @param issave
	 */
	void showPostmsg(String islogin, String issave);

	/**
	 * 显示实习生信息
	 * 
	 * @param intern
	 */
	void showInternInfo(Intern intern);

}
