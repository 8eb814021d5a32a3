/*
 * Internship view: supplies a context and the parameter string for a post request, then shows the
 * returned login flag, bind flag and internship id.
 */
package com.ixlevel.student.view;

import android.content.Context;

public interface IInternActivityVew {
	/**
     *  获取上下文对象，方便调用
     * @return
     */
    Context getNContext();

    /**
     * 获取传过来的参数,作为post请求的提交参数
     * @return
     */
    String getPwdInfo();

    /**
     * 刷新presenter获取的值，并显示到view上
     */
    void setStatus(String islogin, String isbind, String praId);
	
	
}
