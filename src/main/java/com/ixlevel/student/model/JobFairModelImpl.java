/*
 * Loads job fair lists from getrmmenu.php and turns each reply into JobFair objects.
 * loadJobListInfo requests the base URL, and getNextListInfo requests it with the caller's string
 * appended. Both parse the reply text into a JSONObject, read the paging counters from the top
 * level and build one JobFair per post_info item. They differ on empty results: the first call
 * passes even an empty list to the listener, while the later call does not.
 */
package com.ixlevel.student.model;

import android.content.Context;

import com.ixlevel.student.bean.JobFair;
import com.ixlevel.student.util.OkManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both methods parse one page of job fair data and hand its entries to the listener.
 */
public class JobFairModelImpl implements IJobFairModel {
    /**
     * Replaced by a new OkManager on every call, so overlapping requests each get their own
     * instance.
     */
    private OkManager manager;
    /**
     * The URL ends in "?"; the first page is requested with no query, and a further page uses
     * whatever text the caller appends.
     */
    private String url = "https://www.campus.example/xqtapp/getrmmenu.php?";

    @Override
    public void loadJobListInfo(LoadListener listener, Context context) {
        // This call builds OkManager with the Context; the reply arrives as raw text and is parsed
        // here.
        manager = new OkManager(context);
        manager.asyncJsonStringByURL(url, new OkManager.Func1() {
            @Override
            public void onResponse(String result) throws JSONException {
                JSONObject object = new JSONObject(result);

                // Every counter is read with getString, and if any one is missing the whole reply
                // fails with JSONException before the listener is reached.
                String page = object.getString("page");
                String next_page = object.getString("next_page");
                String sum_page = object.getString("sum_page");
                String sum_count = object.getString("sum_count");
                String count = object.getString("count");
                JSONArray array = object.getJSONArray("post_info");
                // Each post_info item becomes a JobFair; an empty array gives an empty list.
                List<JobFair> jobFairList = new ArrayList<>();
                // Each item needs all five rm_ keys; one missing key throws and drops the entire
                // page, not just that item.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject postInfo = array.getJSONObject(i);
                    String rm_id = postInfo.getString("rm_id");
                    String rm_name = postInfo.getString("rm_name");
                    String rm_img = postInfo.getString("rm_img");
                    String rm_logo = postInfo.getString("rm_logo");
                    String rm_date = postInfo.getString("rm_date");
                    // resultcode is taken from the top-level object, not the item, so every entry
                    // gets the same value.
                    int resultcode = object.getInt("resultcode");

                    JobFair jobFair = new JobFair();
                    jobFair.setId(rm_id);
                    jobFair.setIcon(rm_logo);
                    jobFair.setContentImg(rm_img);
                    jobFair.setTitle(rm_name);
                    jobFair.setTimes(rm_date);
                    // Every entry also carries the page counters, the only place the listener can
                    // read them from.
                    jobFair.setPage(page);
                    jobFair.setNext_page(next_page);
                    jobFair.setSum_page(sum_page);
                    jobFair.setSum_count(sum_count);
                    jobFair.setCount(count);
                    jobFair.setResultcode(resultcode);
                    jobFairList.add(jobFair);
                }
                System.out.print(jobFairList.toString());
                // The listener gets a fresh list on each call; with three items in post_info it
                // receives three JobFair objects.
                if (listener != null) {
                    listener.callBack(jobFairList);
                }
            }
        });
    }

    @Override
    public void getNextListInfo(LoadListener listener, Context context, String nextPage) {
        manager = new OkManager(context);
        // With nextPage "page=2" the request is ...getrmmenu.php?page=2; the method adds no
        // parameter name of its own.
        manager.asyncJsonStringByURL(url + nextPage, new OkManager.Func1() {
            @Override
            public void onResponse(String result) throws JSONException {
                JSONObject object = new JSONObject(result);

                String page = object.getString("page");
                String next_page = object.getString("next_page");
                String sum_page = object.getString("sum_page");
                String sum_count = object.getString("sum_count");
                String count = object.getString("count");
                JSONArray array = object.getJSONArray("post_info");
                // This is the same parse as loadJobListInfo; keep both in step if the response
                // format changes.
                List<JobFair> jobFairList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject postInfo = array.getJSONObject(i);
                    String rm_id = postInfo.getString("rm_id");
                    String rm_img = postInfo.getString("rm_img");
                    String rm_name = postInfo.getString("rm_name");
                    String rm_date = postInfo.getString("rm_date");
                    String rm_logo = postInfo.getString("rm_logo");
                    // As in the first method, resultcode comes from the top level and is copied
                    // onto each entry.
                    int resultcode = object.getInt("resultcode");

                    JobFair jobFair = new JobFair();
                    jobFair.setId(rm_id);
                    jobFair.setIcon(rm_logo);
                    jobFair.setContentImg(rm_img);
                    jobFair.setTitle(rm_name);
                    jobFair.setTimes(rm_date);
                    jobFair.setPage(page);
                    jobFair.setNext_page(next_page);
                    jobFair.setSum_page(sum_page);
                    jobFair.setSum_count(sum_count);
                    jobFair.setCount(count);
                    jobFair.setResultcode(resultcode);
                    jobFairList.add(jobFair);
                }
                // An empty further page is not passed on: the fragment reads its first entry.
                if (listener != null && jobFairList.size() > 0) {
                    listener.callBack(jobFairList);
                }
            }
        });
    }
}
