/*
 * Resume section editor: supplies a key, its value, the edited text and a context, and shows the
 * result string.
 */
package com.ixlevel.student.view;

import android.content.Context;

public interface IResumeOrtherActivtyView {
    /*获取数据中的key*/
	String getPostKey();
	
	/*获取数据中的Vlue*/
	String getKvalue();

	/*显示传过来的Key*/
	void showResInfo(String result);

	/*获取上下文*/
	Context getOContext();

	String getEditInfo();
}
