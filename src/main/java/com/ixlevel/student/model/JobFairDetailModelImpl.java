/*
 * Fetches one job fair's detail from getrm.php by id and copies six fields of the first post_info
 * entry into a new JobFairDetail for the listener.
 */
package com.ixlevel.student.model;

import android.content.Context;

import com.ixlevel.student.bean.JobFairDetail;
import com.ixlevel.student.util.OkManager;

import org.json.JSONException;
import org.json.JSONObject;

public class JobFairDetailModelImpl implements JobFairDetailModel {
    private OkManager manager;
    /**
     * id is appended after "rm_id=", so id 12 requests ...getrm.php?rm_id=12.
     */
    private String url = "https://www.campus.example/xqtapp/getrm.php?rm_id=";
    @Override
    public void loadJobFairDetailInfo(LoadListener listener, Context context, String id) {
        manager = new OkManager();
        manager.asyncJsonObjectByURL(url + id, new OkManager.Func4() {
            @Override
            public void onResponse(JSONObject jsonObject) throws JSONException {
                // Only the first element of post_info is used; an empty array makes
                // getJSONObject(0) throw JSONException, and the listener is not called.
                JSONObject object = jsonObject.getJSONArray("post_info").getJSONObject(0);
                String rm_con = object.getString("rm_con");
                String rm_name = object.getString("rm_name");
                String rm_date = object.getString("rm_date");
                String rm_add = object.getString("rm_add");
                String rm_author = object.getString("rm_author");
                String rm_logo = object.getString("rm_logo");

                // The reply and the bean use different names: rm_add goes to address, rm_con to
                // con and rm_logo to image.
                JobFairDetail jobFairDetail = new JobFairDetail();
                jobFairDetail.setName(rm_name);
                jobFairDetail.setDate(rm_date);
                jobFairDetail.setAddress(rm_add);
                jobFairDetail.setAuthor(rm_author);
                jobFairDetail.setCon(rm_con);
                jobFairDetail.setImage(rm_logo);
                if (listener != null) {
                    listener.callBack(jobFairDetail);
                }
            }
        });
    }
}
