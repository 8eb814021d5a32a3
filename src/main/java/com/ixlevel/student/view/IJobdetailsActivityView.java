package com.ixlevel.student.view;

import android.content.Context;

public interface IJobdetailsActivityView {

	/**
	 * 刷新显示是否投递成功
	 * @param isbm
	 */
	void showIsbm(int isbm);

	/**
	 * 获取上下文对象
	 * 
	 * @return
	 */
	Context getKContext();

	/**
	 * Id of the position whose application result showIsbm reports as an int.
	 */
	String getPostId();

}
