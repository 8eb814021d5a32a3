/*
 * Checks the main screen's four tabs. visitTabs supplies each tab's first load and clicks the tabs
 * in order, recording one request path per tab. It then waits for that tab's sample text and
 * checks that only that tab's fragment is visible. The network test reuses it, then sends a
 * disconnected and a connected connectivity broadcast and expects the same four paths again.
 */
package com.ixlevel.student;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlevel.student.activity.MainActivity;
import com.ixlevel.student.fragment.JobFairFragment;
import com.ixlevel.student.fragment.MineFragment;
import com.ixlevel.student.fragment.NewsFragment;
import com.ixlevel.student.fragment.WorkBankFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

public class MainActivityTest extends AppTest {
    /**
     * TABS, SHOWN and TEXTS match by index: clicking TABS[i] must show only SHOWN[i], which
     * displays TEXTS[i].
     */
    private static final int[] TABS = {R.id.tab_home, R.id.tab_jobfair, R.id.tab_news, R.id.tab_mine};
    private static final List<Class<?>> SHOWN = List.of(WorkBankFragment.class, JobFairFragment.class,
            NewsFragment.class, MineFragment.class);
    private static final String[] TEXTS = {"Java开发", "春季招聘会", "校园资讯", "张三"};
    /**
     * Set by visitTabs and read by the network test for its broadcasts.
     */
    private MainActivity activity;

    /** Starts MainActivity and picks the four tabs in turn, answering each tab's first load. */
    private List<String> visitTabs() throws Exception {
        // Bodies in tab order: jobs, fairs, news, profile.
        answer("{\"islogin\":\"1\",\"post_info\":[{\"post_id\":\"7\",\"post_name\":\"Java开发\",\"post_salary\":\"5k\","
                        + "\"post_date\":\"1500000000\",\"post_coname\":\"甲公司\",\"post_add\":\"北京\"}]}",
                "{\"page\":\"1\",\"next_page\":\"1\",\"sum_page\":\"1\",\"sum_count\":\"1\",\"count\":\"1\",\"resultcode\":1,"
                        + "\"post_info\":[{\"rm_id\":\"3\",\"rm_name\":\"春季招聘会\",\"rm_img\":\"\",\"rm_logo\":\"\",\"rm_date\":\"3月1日\"}]}",
                "{\"post_info\":[{\"news_id\":\"5\",\"news_con\":\"内容\",\"news_date\":\"1500000000\",\"au\":\"校园资讯\"}]}",
                "{\"islogin\":\"1\",\"post_info\":[{\"stu_id\":\"1\",\"stu_name\":\"张三\",\"pra_id\":\"0\",\"pri_status\":\"0\"}]}");
        RuntimeEnvironment.getApplication().getSharedPreferences("command", 0).edit().putString("stuId", "k1").commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            activity.findViewById(TABS[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // One request is taken per click, so the four paths line up with the four tabs.
            paths.add(server.takeRequest(10, SECONDS).getPath());
            View content = activity.findViewById(R.id.main_content);
            String text = TEXTS[i];
            await(() -> shows(content, text));
            assertTrue(text, shows(content, text));
            List<Class<?>> visible = new ArrayList<>();
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) visible.add(f.getClass());
            }
            // A single-element list, so exactly one fragment may be visible.
            assertEquals(List.of(SHOWN.get(i)), visible);
        }
        return paths;
    }

    /**
     * Depth-first search for a shown TextView with exactly this text; isShown also requires every
     * ancestor to be visible, so text in a hidden fragment is not found.
     */
    private static boolean shows(View v, String text) {
        if (v.isShown() && v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void eachTabLoadsAndShowsItsFragment() throws Exception {
        assertEquals(List.of("/xqtapp/getpost.php?stu_keys=k1", "/xqtapp/getrmmenu.php?",
                "/xqtapp/getnewsmenu.php?stu_keys=k1", "/xqtapp/getuserinfo.php?stu_keys=k1"), visitTabs());
    }

    /** Only a connectivity change that leaves the network up makes the four tabs load again. */
    @Test
    public void networkBackReloadsTheTabs() throws Exception {
        // Compared as sets, so the reload order does not matter.
        Set<String> first = new HashSet<>(visitTabs());
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        for (NetworkInfo.State state : new NetworkInfo.State[] {NetworkInfo.State.DISCONNECTED, NetworkInfo.State.CONNECTED}) {
            // A Wi-Fi network reported as available, in the state under test.
            shadowOf(manager).setActiveNetworkInfo(
                    ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state));
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
            // each reload shows its progress dialog at once
            assertEquals(state == NetworkInfo.State.CONNECTED, ShadowDialog.getLatestDialog().isShowing());
        }
        // Four paths are taken after both broadcasts and must match the first visit's four.
        Set<String> again = new HashSet<>();
        for (int i = 0; i < 4; i++) {
            again.add(server.takeRequest(10, SECONDS).getPath());
        }
        assertEquals(first, again);
    }
}
