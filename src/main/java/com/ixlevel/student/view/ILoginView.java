/*
 * Login view that supplies a context and the entered user name and password.
 */
package com.ixlevel.student.view;

import android.content.Context;

public interface ILoginView {
	
	/**
	 * 获取上下文对象，方便调用
	 * 
	 * @return
	 */
	Context getNContext();

	String getUserName();

	String getUserPasswd();
}
