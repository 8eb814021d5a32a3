/*
 * Posts a sign-in record. The stored student key and the caller's jsonValue are sent as the form
 * fields stu_keys and interncheck, and the islogin and ischeck strings from the JSON reply go to
 * the SignResult callback in that order.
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

public class ISignInActivityModelImpl implements ISignInActivityModel {
    private OkManager okManager;
    private SharedPreferences sharedPreferences;
    private String url="https://www.campus.example/xqtapp/savestucheck.php";
    @Override
    public void getSignResult(Context context, String jsonValue, ISignInActivityModel.SignResult result) {
        sharedPreferences=context.getSharedPreferences("command",Context.MODE_APPEND);
        String keys=sharedPreferences.getString("stuId","");
        Map<String,String> params=new HashMap<>();
        params.put("stu_keys",keys);
        // jsonValue is put into the form as a single field without parsing, so its content is
        // whatever the caller built.
        params.put("interncheck",jsonValue);
        okManager=new OkManager();
        okManager.sendComplexForm(url, params, new OkManager.Func4() {
            @Override
            public void onResponse(JSONObject jsonObject) throws JSONException {
                // Both keys must be in the reply; if either is missing, getString throws and
                // result is not called.
                String islogin=jsonObject.getString("islogin");
                String ischeck=jsonObject.getString("ischeck");
                Log.i("TAG", "onResponse: "+ischeck+"_____________________");
                if (result!=null){
                    result.callback(islogin,ischeck);
                }
            }
        });
    }
}
