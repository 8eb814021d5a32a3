/*
 * Loads the news list for the stored student key. loadNewsListInfo reads "stuId" from the
 * "command" preferences and appends it to the getnewsmenu URL. It parses the string response with
 * Gson into News and passes its post_info list to the listener.
 */
package com.ixlevel.student.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlevel.student.bean.News;
import com.ixlevel.student.util.OkManager;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;

public class NewModelImpl implements INewsModel {
    /**
     * Base URL, with the key appended per call; for example, key "abc" gives
     * ...getnewsmenu.php?stu_keys=abc.
     */
    private String URL = "https://www.school.example/xqtapp/getnewsmenu.php?stu_keys=";

    private OkManager manager;
    private SharedPreferences sharedPreferences;
    @Override
    public void loadNewsListInfo(Context context ,final LoadListener listener) {
        manager = new OkManager(context);
        sharedPreferences = context.getSharedPreferences("command", Context.MODE_APPEND);
        String stuId = sharedPreferences.getString("stuId", "");
        String url = URL+stuId;
        manager.asyncJsonStringByURL(url, new OkManager.Func1() {
            @Override
            public void onResponse(String result) throws JSONException {
                Gson gson = new Gson();
                News news = gson.fromJson(result,News.class);
                List<News.PostInfoBean> newslist = news.getPost_info();

                // With a null listener the parsed list is dropped.
                if(listener != null){
                    listener.callBack(newslist);
                }
            }
        });
    }
}
