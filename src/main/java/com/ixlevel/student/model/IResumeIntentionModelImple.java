/*
 * Sends the intention part of a resume as a form post to addresume.php. The stored student key, a
 * fixed k of "1" and the three ResumeIntention fields go into one map, and the isres string from
 * the JSON reply goes to the listener.
 */
package com.ixlevel.student.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ixlevel.student.bean.ResumeIntention;
import com.ixlevel.student.util.OkManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IResumeIntentionModelImple implements IResumeIntentionModel {
    private String url="https://www.campus.example/xqtapp/addresume.php";
    private SharedPreferences sharedPreferences;
    private OkManager manager;



    @Override
    public void getIntentionBackInfo(IntentionListener listener, Context context, ResumeIntention resumeIntention) {
        manager = new OkManager();
        sharedPreferences=context.getSharedPreferences("command",Context.MODE_APPEND);
        // An absent key yields "" rather than null, so the stu_keys field is always filled in.
        String stuKeys=sharedPreferences.getString("stuId","");

        String res_workplace=resumeIntention.getRes_workplace();
        String res_area=resumeIntention.getRes_area();
        String res_salary=resumeIntention.getRes_salary();
        Log.i("TAG", "getIntentionBackInfo: "+res_area+"--------"+res_salary+"---------------"+res_workplace);
        // The form field names must match what the endpoint reads; the bean's three getters map
        // one to one onto res_workplace, res_area and res_salary.
        Map<String,String> params = new HashMap<>();
        params.put("stu_keys",stuKeys);
        params.put("k","1");
        params.put("res_workplace",res_workplace);
        params.put("res_area",res_area);
        params.put("res_salary",res_salary);

        manager.sendComplexForm(url, params, new OkManager.Func4() {
            @Override
            public void onResponse(JSONObject jsonObject) throws JSONException {
                // getString throws JSONException if isres is absent, and the listener is then
                // never called.
                String isresult = jsonObject.getString("isres");
                //执行传递过来的修改函数
                if(listener !=null){
                    listener.callback(isresult);
                }
            }
        });
    }


}
