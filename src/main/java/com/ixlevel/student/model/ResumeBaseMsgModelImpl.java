/*
 * Fetches the stored student's resume base info. getBaseMsgModel reads "stuId" from the "command"
 * preferences, requests getsturesume with it and parses the string response with Gson into
 * ResumeBaseInfo. Only the first stu_info entry is passed to the listener. The request and its
 * handling match getBaseMsgModel in ResumeActivtyMoelImpl.
 */
package com.ixlevel.student.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlevel.student.bean.ResumeBaseInfo;
import com.ixlevel.student.util.OkManager;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;

public class ResumeBaseMsgModelImpl implements IResumeBaseMsgModel {
    private String Url = "https://www.school.example/xqtapp/getsturesume.php?stu_keys=";
    private OkManager okmanager;
    private SharedPreferences sharedPreferences;

    @Override
    public void getBaseMsgModel(final BaseMsgListener listener, Context context) {
        sharedPreferences = context.getSharedPreferences("command", Context.MODE_APPEND);
        String keys = sharedPreferences.getString("stuId", "");

        okmanager = new OkManager();
        okmanager.asyncJsonStringByURL(Url + keys, new OkManager.Func1() {
            @Override
            public void onResponse(String result) throws JSONException {
                Gson gson = new Gson();
                ResumeBaseInfo baseInfo = gson.fromJson(result, ResumeBaseInfo.class);
                List<ResumeBaseInfo.StuInfoBean> list = baseInfo.getStu_info();
                // An empty stu_info list means no callback. Later entries are ignored.
                if (list.size() > 0) {
                    ResumeBaseInfo.StuInfoBean infoBean = list.get(0);
                    if (listener != null) {
                        listener.callback(infoBean);
                    }
                }
            }
        });
    }
}
