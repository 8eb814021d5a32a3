/*
 * Binds the current student using a password. The password and the stored student key are posted
 * as pra_paw and stu_keys to binduserpra.php. The isbind, islogin and pra_id strings from the JSON
 * reply reach BindListener in the order islogin, isbind, praId, which differs from the order they
 * are read in.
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

public class InternActivityModelImpl implements IInterActivityModel {
    private OkManager okManager;
    private SharedPreferences sharedPreferences;
    private String Url="https://www.campus.example/xqtapp/binduserpra.php";
    @Override
    public void getStatus(BindListener listener, Context context, String pwd) {
        okManager=new OkManager();
        sharedPreferences=context.getSharedPreferences("command",Context.MODE_APPEND);
        // Reads the student key from the "command" preferences, getting "" when none is stored.
        String keys=sharedPreferences.getString("stuId","");
        Log.i("TAG", "getPwdInfo: ------------model---------");
        Log.i("TAG", "getStatus: "+keys);
        Log.i("keys", "getStatus: "+keys);
        Map<String,String> params=new HashMap<>();
        params.put("pra_paw",pwd);
        params.put("stu_keys",keys);

        okManager.sendComplexForm(Url, params, new OkManager.Func4() {
            @Override
            public void onResponse(JSONObject jsonObject) throws JSONException {
                String isbind=jsonObject.getString("isbind");
                String islogin=jsonObject.getString("islogin");
                // praId starts at "0" and is replaced only when pra_id holds something else, so a
                // reply of "0" passes "0" on.
                String praId="0";
                Log.i("TAG", "onResponse: "+isbind+"-------"+islogin+"------"+praId);
                //判斷返回的實習Id是否存在
                if (!jsonObject.getString("pra_id").equals("0")){
                    praId=jsonObject.getString("pra_id");
                }
                if (listener!=null){
                    listener.callBack(islogin,isbind,praId);
                }
            }
        });
    }
}
