/*
 * Fetches and saves the data held in the Intern type, using two calls that share only the
 * preference fields. getInternMsg fetches the record for the stored student key and parses the raw
 * JSON text into an Intern with Gson. getPostMsg posts the caller's jsonvalue, the student key and
 * a stored praId to savaprainfo.php and reports issave and islogin. getPostMsg reads praId from a
 * separate "praId" preference file, so that value must have been saved there first.
 */
package com.ixlevel.student.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ixlevel.student.bean.Intern;
import com.ixlevel.student.util.OkManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InternMsgActivityModelImpl implements IInternMsgActivityModel {
    private OkManager okManager;
    private SharedPreferences sharedPreferences,praIdPreferences;
    /**
     * Url ends with "stu_keys=", so the key is appended directly: key K gives
     * ...getuserprainfo.php?stu_keys=K.
     */
    private String Url="https://www.campus.example/xqtapp/getuserprainfo.php?stu_keys=";
    private String postUrl="https://www.campus.example/xqtapp/savaprainfo.php";
    @Override
    public void getInternMsg(MsgListener listener, Context context) {
        sharedPreferences=context.getSharedPreferences("command",Context.MODE_APPEND);
        String keys=sharedPreferences.getString("stuId","");

        okManager=new OkManager();
        okManager.asyncJsonStringByURL(Url + keys, new OkManager.Func1() {
            @Override
            public void onResponse(String result) throws JSONException {
                Log.i("TAG", "onResponse: "+result+"]]]]]]]]]]]]]]]]]]]]]]]]]]]]]");
                Gson gson=new Gson();
                // Gson fills the Intern fields whose names match JSON keys and ignores keys that
                // match no field.
                Intern intern=gson.fromJson(result,Intern.class);
                Log.i("TAG", "onResponse: "+intern+"]]]]]]]]]]]]]]]");
                if (listener!=null){
                    listener.callBack(intern);
                }

            }
        });

    }

    @Override
    public void getPostMsg(PostMsg listener, Context context, String jsonvalue) {
        sharedPreferences=context.getSharedPreferences("command",Context.MODE_APPEND);
        praIdPreferences=context.getSharedPreferences("praId",Context.MODE_APPEND);
        String keys=sharedPreferences.getString("stuId","");
        // When no praId has been saved, "" is sent as pra_id.
        String praId=praIdPreferences.getString("praId","");
        Log.i("TAG", "getPostMsg: "+praId+"-----"+keys+"---"+jsonvalue);
        // Unlike getInternMsg, this request builds its OkManager with the Context.
        okManager=new OkManager(context);
        Map<String,String> params=new HashMap<>();
        params.put("stu_keys",keys);
        params.put("internship",jsonvalue);
        params.put("pra_id",praId);
        okManager.sendComplexForm(postUrl, params, new OkManager.Func4() {
            @Override
            public void onResponse(JSONObject jsonObject) throws JSONException {
                Log.i("TAG", "callBack: "+jsonObject.toString());
                // Both issave and islogin must be present; a missing one throws JSONException and
                // skips the listener.
                String issave=jsonObject.getString("issave");
                String islogin=jsonObject.getString("islogin");
                if (listener!=null){
                    listener.callBack(issave,islogin);
                }

            }
        });

    }
}
