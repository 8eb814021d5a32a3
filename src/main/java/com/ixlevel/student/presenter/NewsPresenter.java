/*
 * Loads the news list for the fragment. The model receives the fragment's context and a listener,
 * and the listener hands the list of News.PostInfoBean items to showListViewInfo.
 */
package com.ixlevel.student.presenter;

import android.content.Context;

import com.ixlevel.student.bean.News;
import com.ixlevel.student.model.INewsModel;
import com.ixlevel.student.model.NewModelImpl;
import com.ixlevel.student.view.INewsFragment;

import java.util.List;

public class NewsPresenter {

    private INewsFragment newsFragment;
    private INewsModel newsModel;


    public NewsPresenter(INewsFragment newsFragment) {    // 建立M,v引用
        this.newsFragment = newsFragment;
        newsModel = new NewModelImpl();

    }

    public void loadNewsList() {                // p 调用 m 加载数据，传过来一个 接口类型的变量
        final Context context = newsFragment.getNContext();
        // With a null model, the request is skipped and the fragment is never called back.
        if (newsModel != null) {
            // The context comes before the listener here, which is the order loadNewsListInfo
            // takes.
            newsModel.loadNewsListInfo(context, new INewsModel.LoadListener() {
                @Override
                public void callBack(List<News.PostInfoBean> post_info) {
                    newsFragment.showListViewInfo(post_info);
                }
            });
        }
    }

}
