/*
 * Handles two check-in requests. ShowSignInfo fetches the check-in records for the stored key and
 * returns the pra_info list with the "islogin" flag. ShowCheckIn sends a caller-supplied stu_id to
 * the checkinstu script and returns its "ischeck" field. Only ShowSignInfo reads the preferences.
 * Each call replaces the manager field with a new OkManager.
 */
package com.ixlevel.student.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ixlevel.student.bean.SignInfo;
import com.ixlevel.student.util.OkManager;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowSignActivityModelImpl implements IShowSignActivityModel {
    private String url = "https://www.school.example/xqtapp/getstucheckin.php?stu_keys=";
    private OkManager manager;
    private SharedPreferences sharedPreferences;
    /**
     * This query uses stu_id rather than stu_keys. The value comes from ShowCheckIn's parameter,
     * not from the preferences.
     */
    private String checkURL = "https://www.school.example/xqtapp/checkinstu.php?stu_id=";

    @Override
    public void ShowSignInfo(final ShowSignListener listener, Context context) {
        sharedPreferences = context.getSharedPreferences("command", Context.MODE_APPEND);
        String keys = sharedPreferences.getString("stuId", "");
        Log.i("TAG", "ShowSignInfo");
        manager = new OkManager();
        manager.asyncJsonStringByURL(url + keys, new OkManager.Func1() {
            @Override
            public void onResponse(String result) throws JSONException {
                Log.i("TAG", "onResponse: " + result);
                JSONObject jsonObject = new JSONObject(result);
                // islogin is read from the raw JSON before the Gson parse. If it is missing,
                // JSONException stops the listener call.
                String islogin = jsonObject.getString("islogin");
                Gson gson = new Gson();
                SignInfo signInfo = gson.fromJson(result, SignInfo.class);

                List<SignInfo.PraInfoBean> list = signInfo.getPra_info();

                if (listener != null) {
                    listener.callBack(list, islogin);
                }
            }
        });


    }
    @Override
    public void ShowCheckIn(final CheckInListener listener, String stu_id) {
        manager = new OkManager();
        Log.i("TTTT", "ShowCheckIn: "+stu_id);
        // This is the JSON-object variant, so the callback receives a parsed JSONObject rather
        // than a string.
        manager.asyncJsonObjectByURL(checkURL + stu_id, new OkManager.Func4() {
            @Override
            public void onResponse(JSONObject jsonObject) throws JSONException {
                Log.i("TAG", "onResponse: "+jsonObject.toString());
                // If "ischeck" is missing, JSONException is thrown and the listener is not called.
                String info = jsonObject.getString("ischeck");
                if (listener != null) {
                    listener.callBack(info);
                }
            }
        });
    }


}
