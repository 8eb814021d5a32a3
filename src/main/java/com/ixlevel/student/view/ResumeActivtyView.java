package com.ixlevel.student.view;

import android.content.Context;

import com.ixlevel.student.bean.ResumeBaseInfo;

/**
 * Shares showBaseMsg with IResumeBaseMsgView. ShowNum receives the count as a string.
 */
public interface ResumeActivtyView {
    /*获取上下文，以便调用*/
	Context getRContext();

	void showBaseMsg(ResumeBaseInfo.StuInfoBean stuInfo);

	void ShowNum(String num);

}
