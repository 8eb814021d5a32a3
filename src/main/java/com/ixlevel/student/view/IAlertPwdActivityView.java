/*
 * Password-change view: supplies the old and new passwords and a context, and displays an integer
 * result code.
 */
package com.ixlevel.student.view;

import android.content.Context;

public interface IAlertPwdActivityView {
    /*获取旧密码*/
	String showOldPwd();

    /*获取新密码*/
    String showNewPwd();

    /*显示验证结果*/
    void ShowResult(int code);

    /*获取上下文对象*/
    Context getAContext();
}
