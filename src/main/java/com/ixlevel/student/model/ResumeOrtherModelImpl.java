/*
 * Posts one resume field to the addresume script and reports the response's "isres" field. The
 * form carries the stored key under stu_keys, the value k, and msg under a field name the caller
 * chooses through postkey.
 */
package com.ixlevel.student.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ixlevel.student.util.OkManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResumeOrtherModelImpl implements IResumeOrtherActivityModel {

    private String url = "https://www.school.example/xqtapp/addresume.php";
    private OkManager manager;
    private SharedPreferences sharedPreferences;

    @Override
    public void getResInfo(Context context, String k, String msg, final ResumeOrtherListener listener,String postkey) {
        manager = new OkManager();

        sharedPreferences = context.getSharedPreferences("command", Context.MODE_APPEND);
        String stuKeys = sharedPreferences.getString("stuId", "");

        Log.i("ResumeOrtherModelImpl", "getResInfo: " + k + "----" + msg);
        Map<String, String> params = new HashMap<>();
        params.put("stu_keys", stuKeys);
        params.put("k", k);
        // postkey names the form field; for example, postkey "hobby" with msg "chess" sends
        // hobby=chess. If postkey is "stu_keys" or "k", HashMap.put replaces the value set above.
        params.put(postkey,msg);

        manager.sendComplexForm(url, params, new OkManager.Func4() {
            @Override
            public void onResponse(JSONObject jsonObject) throws JSONException {

                Log.i("JsonTAG", "onResponse: " + jsonObject.toString());
                // If "isres" is missing, JSONException is thrown and the listener is not called.
                String isresult = jsonObject.getString("isres");
                if (listener != null) {
                    listener.callback(isresult);
                }
            }
        });
    }


}
