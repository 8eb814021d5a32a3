/*
 * Resume base-info view: supplies a context and displays one ResumeBaseInfo.StuInfoBean.
 */
package com.ixlevel.student.view;

import android.content.Context;

import com.ixlevel.student.bean.ResumeBaseInfo;

public interface IResumeBaseMsgView {

	Context getRBContext();

	void showBaseMsg(ResumeBaseInfo.StuInfoBean stuInfo);

}
