/*
 * Job-intention view: supplies a context and a ResumeIntention to submit, then shows the returned
 * status string.
 */
package com.ixlevel.student.view;

import android.content.Context;

import com.ixlevel.student.bean.ResumeIntention;

public interface IResumeIntentionView {
    /*获取当前上下文对象*/
	Context getIContext();

	/*获取提交的参数*/
	ResumeIntention getPostInfo();

	/*显示提交后的结果*/
	void ShowResult(String status);

}
