/*
 * Sends a password change to the server as a form post: it reads the student key saved under
 * "stuId" in the "command" preferences, adds the old and new passwords, and hands the response's
 * integer "isupdate" field to the listener.
 */
package com.ixlevel.student.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ixlevel.student.model.IAlertPwdActivtyModel;
import com.ixlevel.student.util.OkManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlertPwdModelImpl implements IAlertPwdActivtyModel {
    private SharedPreferences sharedPreferences;
    private String ALERTURL = "https://school.example/xqtapp/updatestupwd.php ";


    private OkManager manager;

    /**
     * 修改密码
     *
     * @param context  上下文对象
     * @param Opwd     原始密码
     * @param Npwd     新密码
     * @param listener 回调接口
     */

    @Override
    public void PostPwdInfo(Context context, String Opwd, String Npwd, final IsupdateListener listener) {
        sharedPreferences = context.getSharedPreferences("command", Context.MODE_APPEND);
        manager = new OkManager();
        // If no stuId was saved, an empty key is posted.
        String stu_keys = sharedPreferences.getString("stuId", "");
        Log.i("TAG", "PostPwdInfo: " + stu_keys);
        Map<String, String> params = new HashMap<>();
        params.put("stu_keys", stu_keys);
        params.put("stu_pwd", Opwd);
        params.put("stu_repwd", Npwd);
        manager.sendComplexForm(ALERTURL, params, new OkManager.Func4() {
            @Override
            public void onResponse(JSONObject jsonObject) throws JSONException {
                // With a null listener the response is not parsed at all; a missing isupdate field
                // makes getInt throw JSONException, which onResponse declares.
                if (listener != null) {
                    int isupdate = jsonObject.getInt("isupdate");
                    listener.Callback(isupdate);
                }
            }
        });
    }
}
