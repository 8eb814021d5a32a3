/*
 * Fetches one news item by its id and passes its post_info list to a listener. No context or
 * stored key is involved. The newsId is appended straight to the query string, and the JSON string
 * response is parsed with Gson into NewsDetails.
 */
package com.ixlevel.student.model;

import android.util.Log;

import com.ixlevel.student.bean.NewsDetails;
import com.ixlevel.student.util.OkManager;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;

public class NewsDetailActivtyModelImpl implements INewsDetailActivityModel {

    private OkManager manager;
    @Override
    public void showInfo(final getNewsInfoListener listener, String newsId) {
        // For example, newsId "12" gives ...getnewsinfo.php?news_id=12.
        String url = "https://www.school.example/xqtapp/getnewsinfo.php?news_id="+newsId;
        manager = new OkManager();
        manager.asyncJsonStringByURL(url, new OkManager.Func1() {
            @Override
            public void onResponse(String result) throws JSONException {
                Log.i("TAG", "onResponse: "+result);
                Gson gson = new Gson();
                NewsDetails newsDetails = gson.fromJson(result, NewsDetails.class);
                List<NewsDetails.PostInfoBean> post_info = newsDetails.getPost_info();
                // The first entry is only logged; an empty post_info is passed on as it is.
                NewsDetails.PostInfoBean poinfo = post_info.isEmpty() ? null : post_info.get(0);
                Log.i("TAG", "onResponse: "+poinfo);
                // The whole list is passed on, even when it is empty.
                if(listener != null){
                    listener.callback(post_info);
                }
            }
        });
    }
}
