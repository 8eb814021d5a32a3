/*
 * Tests the home screen's job list, category grid, sign-in entry and slow-load retry dialog
 * against the mock server. home() logs in as k1, builds MainActivity and takes the getpost request
 * it sends, so later path() calls see only the requests each test provokes. jobs() builds the
 * one-job reply with the logo URL spliced in. The two timeout tests hold the first getpost open
 * with NO_RESPONSE and advance the main looper seven simulated seconds past the six-second check,
 * once with the activity alive and once after it is destroyed.
 */
package com.ixlevel.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlevel.student.activity.JobListActivity;
import com.ixlevel.student.activity.JobdetailsActivity;
import com.ixlevel.student.activity.MainActivity;
import com.ixlevel.student.activity.ShowSignActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WorkBankTest extends AppTest {

    /**
     * Builds a reply with a single job; the sign-in and retry tests pass an empty logo because
     * they ignore the row image.
     */
    private static String jobs(String logo) {
        return "{\"islogin\":\"1\",\"post_count\":1,\"resultcode\":1,\"post_info\":[{\"post_id\":\"7\","
                + "\"post_name\":\"安卓实习生\",\"post_salary\":\"3K-5K\",\"post_date\":\"1500000000\","
                + "\"post_coname\":\"蓝鲸科技\",\"post_cologo\":\"" + logo + "\",\"post_add\":\"太原\"}]}";
    }

    /**
     * Waits up to 10 seconds for the next recorded request; on timeout takeRequest returns null
     * and getPath fails the test.
     */
    private String path() throws Exception {
        return server.takeRequest(10, TimeUnit.SECONDS).getPath();
    }

    private MainActivity home() throws Exception {
        // The stored stuId is sent as stu_keys.
        RuntimeEnvironment.getApplication().getSharedPreferences("command", 0).edit().putString("stuId", "k1").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("/xqtapp/getpost.php?stu_keys=k1", path());
        return main;
    }

    @Test
    public void homeListsJobsWithLogoAndOpensJobsAndCategories() throws Exception {
        // the logo is asked for once per binding of the row (no cache), the JSON in turn
        MockResponse png = new MockResponse().setBody(new Buffer().write(Files.readAllBytes(Paths.get("stubs/img/co-orange.png"))));
        // Image paths get the PNG however often they are asked for; every other path falls through
        // to the queue that answer fills.
        server.setDispatcher(new QueueDispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return request.getPath().startsWith("/img/") ? png : super.dispatch(request);
            }
        });
        // server.url gives an absolute URL on the mock server, so the app's logo fetch reaches the
        // dispatcher above.
        answer(jobs(server.url("/img/co.png").toString()));
        MainActivity main = home();
        ListView list = main.findViewById(R.id.listview);
        await(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("安卓实习生", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("蓝鲸科技", ((TextView) row.findViewById(R.id.company)).getText().toString());
        ImageView logo = row.findViewById(R.id.image);
        await(() -> logo.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth() == 64);
        assertEquals("/img/co.png", path());
        assertEquals(64, ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth());

        list.performItemClick(row, 0, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(JobdetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("post_id"));

        GridView grid = main.findViewById(R.id.grid);
        // Expected indexname extras for grid positions 0 to 7, in order.
        String[] names = {"物联网C++", "大数据", "JavaEE", "Web前端", "Android", "iOS", "ARM_OS", "PHP"};
        assertEquals(8, grid.getChildCount());
        for (int i = 0; i < 8; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
            next = shadowOf(main).getNextStartedActivity();
            assertEquals(JobListActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(names[i], next.getStringExtra("indexname"));
        }

        main.findViewById(R.id.myBtn).performClick();
        // Tapping myBtn is expected only to show this toast.
        assertEquals("该功能正在升级中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signInEntryChecksBindingAndApproval() throws Exception {
        answer(jobs(""));
        MainActivity main = home();
        // Each case holds pra_id, pri_status and the expected toast: pra_id 0 gives the not-bound
        // toast, a nonzero pra_id with status 0 gives the not-approved toast, and status 1 opens
        // the records screen with no toast.
        String[][] cases = {{"0", "0", "您还没有绑定过实习密码,请前往实习管理页面，绑定！"}, {"3", "0", "审核还没有通过哦！亲！"}, {"3", "1", null}};
        for (int i = 0; i < cases.length; i++) {
            answer("{\"islogin\":\"1\",\"count\":1,\"resultcode\":1,\"post_info\":[{\"stu_id\":\"1\",\"stu_name\":\"张三\","
                    + "\"stu_vatar\":\"\",\"pra_id\":\"" + cases[i][0] + "\",\"pri_status\":\"" + cases[i][1] + "\"}]}");
            main.findViewById(R.id.confirmlinear).performClick();
            assertEquals("/xqtapp/getuserinfo.php?stu_keys=k1", path());
            // Copied to a final local for the lambda; the wait ends on the (i+1)th toast or, in
            // the last case where no toast comes, on the started activity.
            int toasts = i + 1;
            await(() -> ShadowToast.shownToastCount() == toasts || shadowOf(main).peekNextStartedActivity() != null);
            if (cases[i][2] != null) {
                assertEquals(cases[i][2], ShadowToast.getTextOfLatestToast());
            }
        }
        // Confirms that the third case added no toast.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(ShowSignActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadStillRunningAfterSixSecondsOffersRetry() throws Exception {
        // The first request gets no reply at all, so the getpost load from home() hangs, and the
        // jobs reply queued next serves the retry.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        answer(jobs(""));
        MainActivity main = home();
        // Seven simulated seconds pass the six-second check while the load is still hanging.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("网络异常，加载失败", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("刷新试试", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The retry sends a second getpost, which the queued jobs reply answers.
        assertEquals("/xqtapp/getpost.php?stu_keys=k1", path());
        ListView list = main.findViewById(R.id.listview);
        await(() -> list.getChildCount() == 1);
        assertEquals("安卓实习生", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void leavingWhileLoadingOffersNoRetryLater() throws Exception {
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        // The activity is paused, stopped and destroyed while its first load still hangs.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        // getLatestDialog may return null here; instanceof is then false, so the assertion holds
        // both with no dialog and with a dialog that is not an alert.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }
}
