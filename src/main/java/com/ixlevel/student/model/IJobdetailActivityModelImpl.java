/*
 * Queries addbm.php for one post. It builds a GET URL from the stored student key and postId,
 * fetches it as a JSON object through OkManager and passes the integer isbm field to the listener.
 */
package com.ixlevel.student.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ixlevel.student.util.OkManager;

import org.json.JSONException;
import org.json.JSONObject;

public class IJobdetailActivityModelImpl implements IJobdetailActivityModel {
    private String url="https://www.campus.example/xqtapp/addbm.php?";
    private OkManager manager;
    private SharedPreferences sharedPreferences;
    @Override
    public void showIsubmit(Context context, IsubmitListener listener,String postId) {
        sharedPreferences = context.getSharedPreferences("command", Context.MODE_APPEND);
        manager = new OkManager();
        // The key is read from the "command" preferences; when none was saved, getString returns
        // "" and the query carries an empty stu_keys.
        String stu_keys="stu_keys="+sharedPreferences.getString("stuId","");
        String postid="&post_id="+postId;
        Log.i("POSTID", "showIsubmit: "+postId);
        // url already ends in "?", so with key K and postId 7 this gives
        // ...addbm.php?stu_keys=K&post_id=7.
        String URL=url+stu_keys+postid;
        Log.i("URL", "showIsubmit: "+URL);
        manager.asyncJsonObjectByURL(URL, new OkManager.Func4() {
            @Override
            public void onResponse(JSONObject jsonObject) throws JSONException {
                Log.i("JSON", "onResponse: "+jsonObject.toString());
                // getInt throws JSONException when isbm is missing or not numeric, and the
                // listener is then not called.
                int isum=jsonObject.getInt("isbm");
                if (listener!=null){
                    listener.callback(isum);
                }
            }
        });
    }
}
