/*
 * Drives the news flow against the mock server: a logged-in home screen switches to the news tab,
 * the list row's texts and click are checked, the detail screen is built from the captured intent
 * and loads its text and picture, and an id with no news leaves the page blank once the loading
 * dialog closes. The test relies on queued answers being served in request order, so each answer
 * call sits just before the action that sends its request, and takeRequest returns recorded
 * requests in arrival order.
 */
package com.ixlevel.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlevel.student.activity.MainActivity;
import com.ixlevel.student.activity.NewsDetailActivity;

import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class NewsTest extends AppTest {

    // 2026-03-05 12:00 UTC: the same day in every time zone the app may run in
    private static final String NEWS = "{\"news_id\":\"9\",\"news_con\":\"招聘会周六开始\","
            + "\"news_date\":\"1772712000\",\"au\":\"双选会通知\",\"rm_logo\":\"%s\"}";

    @Test
    public void newsListOpensNewsDetail() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("command", 0).edit().putString("stuId", "k1").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first body answers the home tab's job load and the second the news list; rm_logo is
        // empty because only the row's texts are checked here.
        answer("{\"islogin\":\"1\",\"post_info\":[]}", "{\"post_info\":[" + NEWS.formatted("") + "]}");
        await(() -> server.getRequestCount() == 1);
        // Taken here so that the next takeRequest returns the news-list request.
        server.takeRequest(); // the home tab's jobs
        main.findViewById(R.id.tab_news).performClick();
        // Runs queued main-thread work so the tab switch takes effect before the list is awaited.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.news_rv);
        await(() -> list.getChildCount() == 1);
        assertEquals("/xqtapp/getnewsmenu.php?stu_keys=k1", server.takeRequest().getPath());
        View row = list.getChildAt(0);
        assertEquals("双选会通知", text(row, R.id.news_title));
        // The list row shows only month and day, taken from the Unix-seconds news_date.
        assertEquals("03-05", text(row, R.id.new_time));
        assertEquals("招聘会周六开始", text(row, R.id.news_content));

        row.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("9", detail.getStringExtra("news_id"));

        // This time rm_logo points at the mock server, so the detail page fetches an image after
        // its JSON, and answerImage queues both image bodies behind it.
        answer("{\"post_info\":[" + NEWS.formatted(server.url("/xqtapp/img/news.png")) + "]}");
        answerImage("news.png");
        NewsDetailActivity news = Robolectric.buildActivity(NewsDetailActivity.class, detail).setup().get();
        ImageView image = news.findViewById(R.id.news_detail_image);
        await(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
        assertEquals("/xqtapp/getnewsinfo.php?news_id=9", server.takeRequest().getPath());
        // Only the first image request is taken; the second stays recorded but unchecked.
        assertEquals("/xqtapp/img/news.png", server.takeRequest().getPath());
        View page = news.getWindow().getDecorView();
        assertEquals("双选会通知", text(page, R.id.title));
        assertEquals("03月05日", text(page, R.id.date));
        // The detail body is shown indented by four spaces ahead of news_con.
        assertEquals("    招聘会周六开始", text(page, R.id.content));

        answer("{\"post_info\":[]}"); // no news of this id
        // The answer for this id has an empty post_info: the test waits for the loading dialog to
        // close and expects the title to stay empty.
        NewsDetailActivity none = Robolectric.buildActivity(NewsDetailActivity.class, new Intent().putExtra("news_id", "8")).setup().get();
        Dialog circle = ShadowDialog.getLatestDialog();
        await(() -> !circle.isShowing());
        assertEquals("", text(none.getWindow().getDecorView(), R.id.title));
    }

    /** A stand-in image; Universal Image Loader fetches it twice (its size, then its pixels). */
    private void answerImage(String file) throws Exception {
        for (int i = 0; i < 2; i++) {
            server.enqueue(new MockResponse().setBody(new Buffer().write(Files.readAllBytes(Paths.get("stubs/img", file)))));
        }
    }

    /**
     * Casts the found view, so an id that is missing or not a TextView fails the test with an
     * exception.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
