/*
 * Runs two requests keyed by the stored "stuId". loadJobListInfo fetches the job posts and returns
 * their post_info list with the "islogin" flag. getBindStatus fetches the user info and returns
 * pra_id and pri_status from its first entry. getBindStatus uses the same getuserinfo script and
 * Mine bean as MineFragmentModelImpl. Both methods reassign the okManager and sharedPreferences
 * fields on each call.
 */
package com.ixlevel.student.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlevel.student.bean.Job;
import com.ixlevel.student.bean.Mine;
import com.ixlevel.student.util.OkManager;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkBankModelImpl implements IWorkBankModel {

    private String jobsurl = "https://www.school.example/xqtapp/getpost.php?stu_keys=";
    private OkManager okManager;
    private SharedPreferences sharedPreferences;
    /**
     * Same user-info script as the url field in MineFragmentModelImpl; the key is appended in
     * getBindStatus.
     */
    private String checkURL = "https://www.school.example/xqtapp/getuserinfo.php?stu_keys=";

    @Override
    public void loadJobListInfo(final LoadListener listener, Context context) {
        okManager = new OkManager(context);
        sharedPreferences = context.getSharedPreferences("command", Context.MODE_APPEND);

        String stu_id = sharedPreferences.getString("stuId", "");
        String url = jobsurl + stu_id;
        okManager.asyncJsonStringByURL(url, new OkManager.Func1() {
            @Override
            public void onResponse(String result) throws JSONException {

                JSONObject jsonObject = new JSONObject(result);
                // islogin is read from the raw JSON because the listener gets it next to the
                // Gson-parsed list. If it is missing, JSONException is thrown first.
                String islogin = jsonObject.getString("islogin");
                Gson gson = new Gson();

                Job job = gson.fromJson(result, Job.class);
                List<Job.PostInfoBean> job_info = job.getPost_info();
                if (listener != null) {
                    listener.callBack(job_info, islogin);
                }
            }
        });
    }

    @Override
    public void getBindStatus(final BindStatusListener listener, Context context) {
        sharedPreferences = context.getSharedPreferences("command", Context.MODE_APPEND);
        String keys = sharedPreferences.getString("stuId", "");
        okManager = new OkManager();
        String URL = checkURL+keys;

        okManager.asyncJsonStringByURL(URL, new OkManager.Func1() {
            @Override
            public void onResponse(String result) throws JSONException {
                Gson gson = new Gson();
                Mine user = gson.fromJson(result, Mine.class);

                List<Mine.PostInfoBean> post_info = user.getPost_info();
                // An empty post_info list gives no callback. Only the first entry is used.
                if(post_info.size()>0){
                    Mine.PostInfoBean postInfoBean = post_info.get(0);
                    if(listener != null){
                        // Only these two fields of the first entry reach the listener; the rest of
                        // the user info is not passed on.
                        listener.callBack(postInfoBean.getPra_id(),postInfoBean.getPri_status());
                    }
                }
            }
        });
    }

}
