/*
 * Drives the job-detail screen against the mock server. A stored student key and one post's JSON
 * go in. The test then checks the requests sent, the fields on the job and company pages, the tab
 * buttons that move the pager, and both outcomes of the apply button. The detail body is given
 * twice because both pages ask for it. The apply answers are supplied only after those two
 * requests are taken.
 */
package com.ixlevel.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;

import com.ixlevel.student.activity.JobdetailsActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class JobDetailsTest extends AppTest {

    /**
     * Reads a TextView's current text by id; the cast throws if the id names another kind of view.
     */
    private String text(JobdetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Waits up to ten seconds for the next recorded request; takeRequest returns null on timeout,
     * so a request that never comes fails here with a NullPointerException instead of hanging.
     */
    private String path() throws Exception {
        return server.takeRequest(10, TimeUnit.SECONDS).getPath();
    }

    @Test
    public void showsJobAndCompanyPagesAndApplies() throws Exception {
        // The value stored under stuId in the "command" preferences becomes the stu_keys query
        // value, as the asserted paths show.
        RuntimeEnvironment.getApplication().getSharedPreferences("command", 0).edit().putString("stuId", "k1").commit();
        String detail = "{\"islogin\":\"1\",\"post_count\":1,\"resultcode\":1,\"post_info\":[{\"post_id\":\"7\",\"post_name\":\"安卓实习生\","
                + "\"post_coname\":\"蓝鲸科技\",\"post_cologo\":\"\",\"post_jobtype\":\"实习\",\"post_exp\":\"实习生\",\"post_education\":\"本科\","
                + "\"post_area\":\"太原\",\"post_num\":\"3\",\"post_date\":\"1500000000\",\"post_add\":\"长风街1号\",\"post_welfare\":\"五险-双休\","
                + "\"post_text\":\"写安卓应用\",\"post_phone\":\"0351-1234567\",\"post_scale\":\"50-99人\",\"post_established\":\"2010\","
                + "\"post_info\":\"做软件\",\"post_salary\":\"3K-5K\",\"t_name\":\"王老师\"}]}";
        answer(detail, detail);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobdetailsActivity.class).putExtra("post_id", "7");
        JobdetailsActivity activity = Robolectric.buildActivity(JobdetailsActivity.class, intent).setup().get();
        // the job page and the company page each ask for the post
        assertEquals("/xqtapp/getpostinfo.php?stu_keys=k1&post_id=7", path());
        assertEquals("/xqtapp/getpostinfo.php?stu_keys=k1&post_id=7", path());
        // Both pages fill in asynchronously, so nothing is read until each has a non-empty title.
        await(() -> text(activity, R.id.post_name).length() > 0 && text(activity, R.id.companyinfo_name).length() > 0);
        assertEquals("3K-5K", text(activity, R.id.salary_jobdetails));
        assertEquals("2017年07月", text(activity, R.id.post_date));
        assertEquals("王老师", text(activity, R.id.post_linkman));
        // The welfare string "五险-双休" holds two dash-separated items, and the grid shows one cell
        // per item.
        assertEquals(2, ((GridView) activity.findViewById(R.id.fuli_gridview)).getCount());
        assertEquals("蓝鲸科技", text(activity, R.id.companyinfo_name));
        assertEquals("50-99人", text(activity, R.id.company_scale));
        assertEquals("做软件", text(activity, R.id.company_desc));

        ViewPager pager = activity.findViewById(R.id.jobdetails_viewpager);
        // The company tab moves the pager to page 1 and relabels the bottom button; the job tab
        // moves it back and restores the apply label.
        activity.findViewById(R.id.select_companyinfo).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("立即沟通", text(activity, R.id.contactnow));
        activity.findViewById(R.id.select_jobdetails).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals("立即报名", text(activity, R.id.contactnow));

        // The first apply answer (isbm 0) must give the already-applied toast and keep the screen
        // open; the second (isbm 1) must give the success toast and finish the activity.
        answer("{\"isbm\":0,\"islogin\":\"1\"}", "{\"isbm\":1,\"islogin\":\"1\"}");
        activity.findViewById(R.id.contactnow).performClick();
        assertEquals("/xqtapp/addbm.php?stu_keys=k1&post_id=7", path());
        await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("您已经报过该职业哦！", ShadowToast.getTextOfLatestToast());
        // A refused application leaves the activity open, so the same button can be clicked again
        // below.
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.contactnow).performClick();
        assertEquals("/xqtapp/addbm.php?stu_keys=k1&post_id=7", path());
        await(activity::isFinishing);
        assertEquals("报名成功！！！", ShadowToast.getTextOfLatestToast());
    }
}
