/*
 * News list view: supplies a context and receives the list of News.PostInfoBean entries to show.
 */
package com.ixlevel.student.view;

import android.content.Context;

import com.ixlevel.student.bean.News;

import java.util.List;

public interface INewsFragment {
    /*获取上下文对象*/
	Context getNContext();

	/*显示新闻信息*/
	void showListViewInfo(List<News.PostInfoBean> infoBeans);

}
