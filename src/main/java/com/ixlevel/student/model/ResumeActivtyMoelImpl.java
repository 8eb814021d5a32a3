/*
 * Reads two views of the stored student's resume, with each method reading "stuId" from the
 * "command" preferences on every call. getNumInfo uses the JSON-object request, whose callback
 * receives a parsed JSONObject, and returns only the "num" string. getBaseMsgModel uses the string
 * request, parses it with Gson into ResumeBaseInfo and returns the first stu_info entry. Both
 * methods replace the manager field with a new OkManager.
 */
package com.ixlevel.student.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ixlevel.student.bean.ResumeBaseInfo;
import com.ixlevel.student.util.OkManager;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * These are two endpoints of the same script. numUrl adds k=1 and returns a count in "num", and
 * baseInfoUrl returns the resume base info.
 */
public class ResumeActivtyMoelImpl implements IResumeActivityModel {
    /**
     * k=1 sits before stu_keys so that the key, appended at the end, lands as the value of
     * stu_keys.
     */
    private String numUrl = "https://www.school.example/xqtapp/getsturesume.php?k=1&stu_keys=";
    private String baseInfoUrl = "https://www.school.example/xqtapp/getsturesume.php?stu_keys=";
    private OkManager manager;
    private SharedPreferences sharedPreferences;

    @Override
    public void getNumInfo(Context context, final NumListener listener) {
        sharedPreferences = context.getSharedPreferences("command", Context.MODE_APPEND);
        String stuKeys = sharedPreferences.getString("stuId", "");

        manager = new OkManager();
        manager.asyncJsonObjectByURL(numUrl + stuKeys, new OkManager.Func4() {
            @Override
            public void onResponse(JSONObject jsonObject) throws JSONException {
                Log.i("TAG", "onResponse: " + jsonObject.toString());
                // If "num" is missing, JSONException is thrown and the listener is not called.
                String num = jsonObject.getString("num");
                if (listener != null)
                    listener.callback(num);
            }
        });
    }

    @Override
    public void getBaseMsgModel(final BaseMsgListener listener, Context context) {
        sharedPreferences = context.getSharedPreferences("command", Context.MODE_APPEND);
        String keys = sharedPreferences.getString("stuId", "");

        manager = new OkManager();
        manager.asyncJsonStringByURL(baseInfoUrl + keys, new OkManager.Func1() {
            @Override
            public void onResponse(String result) throws JSONException {
                Gson gson = new Gson();
                ResumeBaseInfo baseInfo = gson.fromJson(result, ResumeBaseInfo.class);
                List<ResumeBaseInfo.StuInfoBean> list = baseInfo.getStu_info();
                // When stu_info is empty the listener is never called, so a caller gets no
                // callback at all for such a student. Entries after the first are ignored.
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
