/*
 * Loads the news list and passes its entries to the listener as PostInfoBean items.
 */
package com.ixlevel.student.model;

import android.content.Context;

import com.ixlevel.student.bean.News;

import java.util.List;

public interface INewsModel {
    void loadNewsListInfo(Context context,LoadListener listener);
    interface LoadListener{
        void callBack(List<News.PostInfoBean> postInfo);
    }
}
