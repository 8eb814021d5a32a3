/*
 * Runs two requests keyed by the stored "stuId". Logout calls the logout script and returns its
 * "logout" field. LoadUserInfo fetches the user info and returns the post_info list together with
 * the "islogin" flag. Both methods read the key from the "command" preferences on every call and
 * replace the okManager field with a new OkManager, so the field holds only the latest request's
 * manager.
 */
package com.ixlevel.student.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ixlevel.student.bean.Mine;
import com.ixlevel.student.util.OkManager;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragmentModelImpl implements IMineFragment {
    /**
     * Base of the user-info URL. Each call appends the key to a local copy, so this field never
     * changes.
     */
    private String url = "https://www.school.example/xqtapp/getuserinfo.php?stu_keys=";
    private SharedPreferences sharedPreferences;
    private OkManager okManager;


    @Override
    public void Logout(final CallBack callBack, String stuid, Context context) {
        okManager = new OkManager();
        sharedPreferences = context.getSharedPreferences("command", Context.MODE_APPEND);
        String keys = sharedPreferences.getString("stuId", "");
        String logoutUrl = "https://www.school.example/xqtapp/logout.php?stu_keys="+keys;

        okManager.asyncJsonStringByURL(logoutUrl, new OkManager.Func1() {
            @Override
            public void onResponse(String result) throws JSONException {
                // The result is parsed as a JSON object. If the "logout" field is missing,
                // JSONException is thrown before the callback runs.
                JSONObject jsonObject = new JSONObject(result);
                String logoutStatus = jsonObject.getString("logout");

                if(callBack != null){
                    callBack.callback(logoutStatus);
                }
            }
        });
    }

    @Override
    public void LoadUserInfo(final LoadUserInfoListener listener, Context context) {
        sharedPreferences = context.getSharedPreferences("command", Context.MODE_APPEND);
        String keys = sharedPreferences.getString("stuId", "");
        // This logs only the base URL, without the key.
        Log.i("TAG", "LoadUserInfo: " + url);
        String URL = url+keys;

        okManager = new OkManager();
        okManager.asyncJsonStringByURL(URL, new OkManager.Func1() {
            @Override
            public void onResponse(String result) throws JSONException {
                Log.i("USERS:","---"+result);
                JSONObject jsonObject = new JSONObject(result);
                // islogin is read from the raw JSON because it goes to the listener next to the
                // Gson-parsed list. If it is missing, JSONException stops the listener call.
                String islogin = jsonObject.getString("islogin");
                Gson gson = new Gson();
                Mine user = gson.fromJson(result, Mine.class);

                List<Mine.PostInfoBean> post_info = user.getPost_info();
                // Only logged; an empty post_info (no student for the key) is passed on as it is.
                Mine.PostInfoBean postInfoBean = post_info.isEmpty() ? null : post_info.get(0);
                Log.i("TAG", "onResponse: "+postInfoBean+"--====");
                // The list and the flag are passed even when the list is empty.
                if(listener != null){
                    listener.callBack(post_info, islogin);
                }
            }
        });

    }
}
