/*
 * Exercises the "mine" tab. It checks the profile's name and avatar, and the menu rows that open
 * the intern, resume and password screens. It checks logout's failure and success toasts, and
 * routing of the internship row by pra_id and pri_status. Last, it checks the reloads that follow
 * when the fragment is rebuilt and a reconnect broadcast arrives. The mine helper opens
 * MainActivity, discards the home tab's request and shows the tab with the given profile.
 */
package com.ixlevel.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlevel.student.activity.AlertPwdActivity;
import com.ixlevel.student.activity.InternActivity;
import com.ixlevel.student.activity.LoginActivity;
import com.ixlevel.student.activity.MainActivity;
import com.ixlevel.student.activity.ResumeActivity;
import com.ixlevel.student.activity.ShowSignActivity;
import com.ixlevel.student.activity.WaitCheckActivity;
import com.ixlevel.student.fragment.MineFragment;

import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MineTest extends AppTest {

    @Before
    public void logIn() {
        // Every test starts with key k1 stored, so requests carry stu_keys=k1.
        RuntimeEnvironment.getApplication().getSharedPreferences("command", 0).edit().putString("stuId", "k1").commit();
    }

    @Test
    public void showsStudentMenusAndLogsOut() throws Exception {
        // The avatar URL points at the mock server, so the image requests show up below.
        MainActivity main = mine(server.url("/xqtapp/img/avatar.png").toString(), "0", "0");
        for (int i = 0; i < 2; i++) { // Universal Image Loader fetches an image twice: its size, then its pixels
            server.enqueue(new MockResponse().setBody(new Buffer().write(Files.readAllBytes(Paths.get("stubs/img/avatar.png")))));
        }
        ImageView head = main.findViewById(R.id.head);
        await(() -> head.getDrawable() != null);
        assertNotNull(head.getDrawable());
        assertEquals("李明", ((TextView) main.findViewById(R.id.name)).getText().toString());
        assertEquals("/xqtapp/getuserinfo.php?stu_keys=k1", server.takeRequest().getPath());
        assertEquals("/xqtapp/img/avatar.png", server.takeRequest().getPath());
        // The image's second fetch is taken and dropped.
        server.takeRequest();

        click(main, R.id.listview2, 0);
        // Row 0 of listview2 with pra_id "0" opens InternActivity; row 1 opens ResumeActivity; row
        // 1 of listview3 opens AlertPwdActivity.
        assertEquals(InternActivity.class.getName(), next(main)); // pra_id "0": not bound yet
        click(main, R.id.listview2, 1);
        assertEquals(ResumeActivity.class.getName(), next(main));
        click(main, R.id.listview3, 1);
        assertEquals(AlertPwdActivity.class.getName(), next(main));

        // "no" must give the failure toast and keep the screen; "yes" must give the success toast,
        // finish and open login.
        answer("{\"logout\":\"no\"}", "{\"logout\":\"yes\"}");
        click(main, R.id.listview3, 2);
        await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("注销失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        click(main, R.id.listview3, 2);
        await(main::isFinishing);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next(main));
        for (int i = 0; i < 2; i++) {
            assertEquals("/xqtapp/logout.php?stu_keys=k1", server.takeRequest().getPath());
        }
    }

    @Test
    public void internshipManagementRoutesByApproval() throws Exception {
        // With pra_id "1", pri_status "0" leads to the waiting screen and "1" to the sign screen.
        MainActivity waiting = mine("", "1", "0");
        click(waiting, R.id.listview2, 0);
        assertEquals(WaitCheckActivity.class.getName(), next(waiting));
        MainActivity approved = mine("", "1", "1");
        click(approved, R.id.listview2, 0);
        assertEquals(ShowSignActivity.class.getName(), next(approved));
        MainActivity unknown = mine("", "1", null); // no status delivered: not approved yet
        click(unknown, R.id.listview2, 0);
        assertEquals(WaitCheckActivity.class.getName(), next(unknown));
    }

    @Test
    public void reconnectReloadsOnceAfterTheViewIsRebuiltAndBearsNoStudent() throws Exception {
        MainActivity main = mine("", "0", "0");
        String none = "{\"islogin\":\"0\",\"post_info\":[]}"; // no student for the key
        answer(none, none, none, none);
        int before = server.getRequestCount();
        FragmentManager fragments = main.getSupportFragmentManager();
        Fragment tab = fragments.getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get();
        // Detaching then attaching rebuilds the fragment's view; commitNow applies each step at
        // once.
        fragments.beginTransaction().detach(tab).commitNow();
        fragments.beginTransaction().attach(tab).commitNow(); // resumes, and so reloads
        main.sendBroadcast(new Intent("NetState"));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog circle = ShadowDialog.getLatestDialog();
        await(() -> !circle.isShowing());
        // The pause lets any further request arrive before the count is read.
        Thread.sleep(300);
        assertEquals(before + 3, server.getRequestCount()); // on resume, then the home tab's jobs and the profile
    }

    /** The main screen on its "mine" tab, showing this student (the home tab gets no jobs). */
    private MainActivity mine(String avatar, String praId, String priStatus) throws Exception {
        // Recorded so the wait can tell when this activity's first request has arrived.
        int before = server.getRequestCount();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A null priStatus becomes unquoted JSON null; otherwise it is quoted, so "0" becomes
        // "pri_status":"0".
        answer("{\"islogin\":\"1\",\"post_info\":[]}", """
                {"islogin":"1","post_info":[{"stu_name":"李明",
                "stu_vatar":"%s","pra_id":"%s","pri_status":%s}]}""".formatted(avatar, praId, priStatus == null ? null : '"' + priStatus + '"'));
        await(() -> server.getRequestCount() > before);
        server.takeRequest(); // the home tab's jobs
        main.findViewById(R.id.tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = main.findViewById(R.id.name);
        // The tab is ready once the profile name is filled in.
        await(() -> name.length() > 0);
        return main;
    }

    /**
     * Clicks a menu row and runs the work it posts, such as starting an activity.
     */
    private static void click(MainActivity main, int list, int row) {
        ListView menu = main.findViewById(list);
        menu.performItemClick(menu.getChildAt(row), row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Null when the click started nothing.
     */
    private static String next(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
