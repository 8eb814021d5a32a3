/*
 * Loads one news item's details for the id the view supplies and shows the returned list of
 * NewsDetails.PostInfoBean items in the view.
 */
package com.ixlevel.student.presenter;

import com.ixlevel.student.bean.NewsDetails;
import com.ixlevel.student.model.INewsDetailActivityModel;
import com.ixlevel.student.model.NewsDetailActivtyModelImpl;
import com.ixlevel.student.view.INewsDetailActivity;

import java.util.List;

public class NewsDetailPresenter {
    private INewsDetailActivity INewsDetailView;
    private INewsDetailActivityModel INewsDetailModel;

    public NewsDetailPresenter(INewsDetailActivity INewsDetailView) {
        this.INewsDetailView = INewsDetailView;
        this.INewsDetailModel = new NewsDetailActivtyModelImpl();
    }

    public void showNewsInfo(){
        String NewsId=INewsDetailView.getNewsId();
        // No Context is passed here; the model receives only the listener and the id.
        INewsDetailModel.showInfo(new INewsDetailActivityModel.getNewsInfoListener() {
            @Override
            public void callback(List<NewsDetails.PostInfoBean> post_info) {
                INewsDetailView.showInfo(post_info);
            }
        },NewsId);
    }
}
