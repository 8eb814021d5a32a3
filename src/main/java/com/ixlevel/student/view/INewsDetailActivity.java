/*
 * News detail view: supplies a news id and receives the NewsDetails.PostInfoBean list to display.
 */
package com.ixlevel.student.view;

import com.ixlevel.student.bean.NewsDetails;

import java.util.List;

public interface INewsDetailActivity {
     /*获取新闻ID*/
	String getNewsId();

	/*显示详细信息*/
	void showInfo(List<NewsDetails.PostInfoBean> newsDetails);

}
