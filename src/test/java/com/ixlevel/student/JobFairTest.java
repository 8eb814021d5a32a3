/*
 * Checks the job-fair tab's paged list and the fair detail screen. Page 1 holds two fairs and
 * points to page 2. Scrolling to the end adds the third fair and a no-more-data toast. Tapping
 * that fair starts the detail activity with the row's id. The detail screen is then fed one fair
 * whose logo URL points back at the mock server, and its texts, logo and HTML body are checked.
 */
package com.ixlevel.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlevel.student.activity.JobFairDetailActivity;
import com.ixlevel.student.activity.MainActivity;
import com.ixlevel.student.util.PullListView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class JobFairTest extends AppTest {

    @Test
    public void pagedListOpensFairDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three bodies, in request order: the home tab's empty job list, then fair pages 1 and 2.
        answer("{\"islogin\":\"1\",\"post_info\":[]}", page(1, 2, "秋季双选会", "冬季双选会"), page(2, 1, "春季招聘会"));
        // MainActivity asks for the home tab's jobs as it starts; that request is waited for and
        // discarded, so later takeRequest calls see only fair requests.
        await(() -> server.getRequestCount() == 1);
        server.takeRequest(); // the home tab's jobs
        main.findViewById(R.id.tab_jobfair).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PullListView list = main.findViewById(R.id.jobfair_pv);
        // page 1 reaches the list's end, which asks for page 2; that is appended a second later
        await(() -> {
            // Moving the paused clock forward in 200 ms steps lets the delayed append run; idle()
            // alone runs only tasks that are already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return list.getCount() == 3;
        });
        assertEquals("冬季双选会", text(list.getChildAt(1).findViewById(R.id.jobfair_title)));
        list.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt counts from the first visible row, so the third item's view sits at 2 minus
        // that position.
        View last = list.getChildAt(2 - list.getFirstVisiblePosition());
        assertEquals("春季招聘会", text(last.findViewById(R.id.jobfair_title)));
        assertEquals("没有更多数据！", ShadowToast.getTextOfLatestToast());
        assertEquals("/xqtapp/getrmmenu.php?", server.takeRequest().getPath());
        assertEquals("/xqtapp/getrmmenu.php?2", server.takeRequest().getPath());
        // Home jobs plus two fair pages; no third page is asked for after the last one.
        assertEquals(3, server.getRequestCount());

        list.performItemClick(last, 2, 2);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(JobFairDetailActivity.class.getName(), detail.getComponent().getClassName());
        // page(2, 1, "春季招聘会") gives its only row the id 2*10+0+1 = 21.
        assertEquals("21", detail.getStringExtra("rm_id")); // the row's own id

        answer("{\"post_info\":[{\"rm_con\":\"<p>十点入场</p>\",\"rm_name\":\"春季招聘会\","
                + "\"rm_date\":\"3月8日9:00\",\"rm_add\":\"体育馆\",\"rm_author\":\"就业处\",\"rm_logo\":\""
                + server.url("/xqtapp/img/fair.png") + "\"}]}");
        for (int i = 0; i < 2; i++) { // Universal Image Loader fetches an image twice: its size, then its pixels
            // The stub image is read relative to the working directory the tests run in.
            server.enqueue(new MockResponse().setBody(new Buffer().write(Files.readAllBytes(Paths.get("stubs/img/fair.png")))));
        }
        JobFairDetailActivity fair = Robolectric.buildActivity(JobFairDetailActivity.class, detail).setup().get();
        ImageView logo = fair.findViewById(R.id.detail_icon);
        await(() -> logo.getDrawable() != null);
        assertNotNull(logo.getDrawable());
        // The fair JSON is requested before the logo, whose path is the one embedded in that JSON.
        assertEquals("/xqtapp/getrm.php?rm_id=21", server.takeRequest().getPath());
        assertEquals("/xqtapp/img/fair.png", server.takeRequest().getPath());
        assertEquals("春季招聘会", text(fair.findViewById(R.id.jobfair_detail_title)));
        assertEquals("体育馆", text(fair.findViewById(R.id.job_fair_detail_icon_address)));
        assertEquals("3月8日9:00", text(fair.findViewById(R.id.jobfair_detail_time)));
        assertEquals("发布者：就业处", text(fair.findViewById(R.id.jobfair_detail_people)));
        WebView web = fair.findViewById(R.id.detail_webview);
        // The rm_con HTML reaches the web view through loadDataWithBaseURL, which the shadow
        // records.
        assertEquals("<p>十点入场</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    /** One page of getrmmenu.php, of two pages: the fairs named, with ids 10 times the page plus 1, 2... */
    private static String page(int page, int next, String... names) {
        // For example, page(1, 2, "秋季双选会", "冬季双选会") gives rows with rm_id 11 and 12, rm_date
        // "3月1日" and count 2; sum_page 2 and sum_count 3 stay fixed whatever is passed.
        String info = IntStream.range(0, names.length).mapToObj(i -> """
                {"rm_id":"%d","rm_name":"%s","rm_img":"","rm_logo":"","rm_date":"3月%d日"}"""
                .formatted(page * 10 + i + 1, names[i], page)).collect(Collectors.joining(","));
        return """
                {"page":"%d","next_page":"%d","sum_page":"2","sum_count":"3","count":"%d","resultcode":1,"post_info":[%s]}"""
                .formatted(page, next, names.length, info);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
