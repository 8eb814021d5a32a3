/*
 * Builds a filtered job list query against getpost.php from a Jobbean and the stored student key.
 * It fetches the reply as text and parses it with Gson into a JobListInfo for the listener.
 * getNextListInfo repeats the same query with an added page parameter taken from the bean.
 */
package com.ixlevel.student.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ixlevel.student.bean.JobListInfo;
import com.ixlevel.student.bean.Jobbean;
import com.ixlevel.student.util.OkManager;
import com.google.gson.Gson;

import org.json.JSONException;

public class JobListActivtyModelImpl implements IJobListActivityModel {
    private OkManager manager;
    private SharedPreferences sharedPreferences;
    @Override
    public void getJoblistInfo(JobListListener listener, Context context, Jobbean jobbean) {
        // The URL is rebuilt on each call, so filter values never carry over from an earlier call.
        String URL="https://www.campus.example/xqtapp/getpost.php";
        sharedPreferences=context.getSharedPreferences("command",Context.MODE_APPEND);
        manager=new OkManager(context);
        // Only the first parameter starts with "?"; with key K, workname java and filters 1, 2 and
        // 3, the URL becomes ...getpost.php?stu_keys=K&post_class=java&c1=1&c2=2&c3=3.
        String stu_keys="?stu_keys="+sharedPreferences.getString("stuId","");
        // A null getter result is joined as the text "null", so the request would carry
        // post_class=null.
        String post_class="&post_class="+jobbean.getWorkname();
        String c1="&c1="+jobbean.getWorkexperience();
        String c2="&c2="+jobbean.getEducationrequired();
        String c3="&c3="+jobbean.getSalarylevel();
        URL=URL+stu_keys+post_class+c1+c2+c3;
        Log.i("TAG", "getJoblistInfo: "+jobbean.getWorkname()+"-----"+jobbean.getWorkexperience()+"-----"+jobbean.getEducationrequired()+"----"+jobbean.getSalarylevel());
        manager.asyncJsonStringByURL(URL, new OkManager.Func1() {
            @Override
            public void onResponse(String result) throws JSONException {
                Log.i("TAG", "onResponse: "+result);
                Gson gson=new Gson();
                // Gson maps the reply text onto JobListInfo by field name; keys absent from the
                // reply leave those fields at their defaults.
                JobListInfo jobListInfo=gson.fromJson(result,JobListInfo.class);
                //执行传递过来的修改函数
                if(listener !=null){
                    listener.callBack(jobListInfo);
                }
            }
        });

    }

    @Override
    public void getNextListInfo(JobListListener listener, Context context, Jobbean jobbean) {
        String URL="https://www.campus.example/xqtapp/getpost.php";
        sharedPreferences=context.getSharedPreferences("command",Context.MODE_APPEND);
        // This request builds OkManager without the Context, unlike getJoblistInfo.
        manager=new OkManager();
        String stu_keys="?stu_keys="+sharedPreferences.getString("stuId","");
        String post_class="&post_class="+jobbean.getWorkname();
        String c1="&c1="+jobbean.getWorkexperience();
        String c2="&c2="+jobbean.getEducationrequired();
        String c3="&c3="+jobbean.getSalarylevel();
        // page comes from the bean's getNextpage, so the caller must set it before each call; with
        // next page 2 the query ends in &page=2.
        String page="&page="+jobbean.getNextpage();
        URL=URL+stu_keys+post_class+c1+c2+c3+page;
        Log.i("URL", "getNextListInfo: "+URL);
        manager.asyncJsonStringByURL(URL, new OkManager.Func1() {
            @Override
            public void onResponse(String result) throws JSONException {
                Log.i("getNextListInfo", "onResponse: "+result);
                Gson gson=new Gson();
                JobListInfo jobListInfo=gson.fromJson(result,JobListInfo.class);
                //执行传递过来的修改函数
                if(listener !=null){
                    listener.callBack(jobListInfo);
                }
            }
        });
    }
}
