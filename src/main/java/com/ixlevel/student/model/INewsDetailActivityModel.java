/*
 * Fetches the details for one post_id without a Context and returns them as a list of
 * PostInfoBean.
 */
package com.ixlevel.student.model;

import com.ixlevel.student.bean.NewsDetails;

import java.util.List;

public interface INewsDetailActivityModel {
    void showInfo(getNewsInfoListener listener, String post_id);
    interface getNewsInfoListener{
        void callback(List<NewsDetails.PostInfoBean> postInfo);
    }
}
