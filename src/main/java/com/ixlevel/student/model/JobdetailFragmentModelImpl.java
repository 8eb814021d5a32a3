/*
 * Fetches the detail of one job post for the stored student key and hands the parsed post_info
 * list to a listener. showListInfo reads "stuId" from the "command" preferences and builds the
 * query URL from it and post_id. It then starts an OkManager request, and the callback parses the
 * JSON string with Gson into JobDetail before passing the list on.
 */
package com.ixlevel.student.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ixlevel.student.bean.JobDetail;
import com.ixlevel.student.util.OkManager;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;

public class JobdetailFragmentModelImpl implements IJobdetailFragmentModel {

    private SharedPreferences sharedPreferences;
    private OkManager okManager;

    @Override
    public void showListInfo(final JobDetailListener listener, Context context, String post_id) {
        String url = "https://www.school.example/xqtapp/getpostinfo.php?stu_keys=";
        sharedPreferences = context.getSharedPreferences("command", Context.MODE_APPEND);
        String stu_keys = sharedPreferences.getString("stuId", "");
        // For example, key "abc" and post_id "7" give ...getpostinfo.php?stu_keys=abc&post_id=7.
        // When "stuId" is missing, stu_keys is left empty.
        url = url + stu_keys + "&post_id=" + post_id;
        Log.i("YYYYYYYYY", "showListInfo: post_id=" + post_id);
        okManager = new OkManager(context);
        okManager.asyncJsonStringByURL(url, new OkManager.Func1() {
            @Override
            public void onResponse(String result) throws JSONException {
                Log.i("TTTTT", "onResponse: " + result + "------------");
                Gson gson = new Gson();
                JobDetail jobDetail = gson.fromJson(result,JobDetail.class);
                List<JobDetail.PostInfoBean> post_info = jobDetail.getPost_info();
                // With a null listener the response is still parsed, but the result is dropped.
                if (listener != null) {
                    listener.callback(post_info);
                }
            }
        });
    }

}
