/*
 * Covers the category job list. It checks the request built from the category and three filters,
 * the first page of eight rows, and opening job details from a row. It also checks loading the
 * next page on reaching the end, and the filter popups with default sort clearing them. Request
 * paths are URL-decoded so the asserts compare readable query strings.
 */
package com.ixlevel.student;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlevel.student.activity.JobListActivity;
import com.ixlevel.student.activity.JobdetailsActivity;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class JobListTest extends AppTest {
    /**
     * Every list request starts with this; the category, the c1 to c3 filter values and, for later
     * pages, &page=N follow.
     */
    private static final String ASKED = "/xqtapp/getpost.php?stu_keys=k1&post_class=";

    /**
     * page(1, 2, 2, 8) builds eight rows with post_id and name numbers 11 to 18, post_count 8,
     * next_page 2 and sum_page 2; page(2, 1, 2, 1) builds the single row 21.
     */
    private static String page(int page, int next, int sum, int rows) {
        String info = IntStream.rangeClosed(1, rows).mapToObj(i -> String.format("{\"post_id\":\"%d\",\"post_name\":\"职位%1$d\","
                + "\"post_salary\":\"3K-5K\",\"post_date\":\"1500000000\",\"post_coname\":\"蓝鲸科技\",\"post_cologo\":\"\","
                + "\"post_add\":\"太原\"}", page * 10 + i)).collect(Collectors.joining(","));
        return String.format("{\"islogin\":\"1\",\"post_count\":%d,\"resultcode\":1,\"page\":%d,\"next_page\":%d,"
                + "\"sum_page\":%d,\"post_info\":[%s]}", rows, page, next, sum, info);
    }

    /**
     * The key and answers are set before setup() because the first list request goes out while the
     * activity is built, as the first asked() shows.
     */
    private JobListActivity open(String category, String... answers) {
        RuntimeEnvironment.getApplication().getSharedPreferences("command", 0).edit().putString("stuId", "k1").commit();
        answer(answers);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobListActivity.class).putExtra("indexname", category);
        return Robolectric.buildActivity(JobListActivity.class, intent).setup().get();
    }

    private String asked() throws Exception {
        // Decoding restores the percent-escapes; URLDecoder also maps a literal '+' to a space, so
        // "C++" only matches if it arrives escaped.
        return URLDecoder.decode(server.takeRequest(10, TimeUnit.SECONDS).getPath(), "UTF-8");
    }

    @Test
    public void listsJobsOfCategoryAndPagesToTheLast() throws Exception {
        JobListActivity activity = open("Android", page(1, 2, 2, 8), page(2, 1, 2, 1));
        assertEquals(ASKED + "Android&c1=&c2=&c3=", asked());
        assertEquals("Android", ((TextView) activity.findViewById(R.id.joblist_name)).getText().toString());
        ListView list = activity.findViewById(R.id.job_listview);
        await(() -> list.getChildCount() > 0);
        // Eight rows from page 1, the first being post 11, whose id the tap below passes on.
        assertEquals(8, list.getCount());
        assertEquals("职位11", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JobdetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("post_id"));

        // Selecting the last row of eight reaches the list's end, which asks for page 2.
        list.setSelection(7);
        shadowOf(Looper.getMainLooper()).idle();
        // Recorded before the append so the check below can show that appending does not scroll
        // the list.
        int top = list.getFirstVisiblePosition();
        assertEquals(ASKED + "Android&c1=&c2=&c3=&page=2", asked());
        // the next page is shown a second after it arrives
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getCount() == 9;
        });
        assertEquals(top, list.getFirstVisiblePosition()); // the list stays where it was
        // Row 8 is the last of nine, and page 2 was the last page, so this gives a toast and no
        // third request.
        list.setSelection(8);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有更多数据了！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.getRequestCount());
    }

    /**
     * Opens a filter's popup, picks a row in its menu and returns the later of the two requests
     * that follow, the one carrying the filters after the pick.
     */
    private String pick(JobListActivity activity, int filter, int row) throws Exception {
        activity.findViewById(filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The menu is found through the latest popup window the application shadow records, so
        // each pick reads the popup this click opened.
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_list);
        menu.performItemClick(menu.getChildAt(row), row, row);
        asked(); // the pick asks for the list, and so does the closing popup
        return asked();
    }

    @Test
    public void filtersAreSentAsPickedAndDefaultSortClearsThem() throws Exception {
        String last = page(1, 1, 1, 1);
        // Eight answers: one for opening, two for each of three picks, and one for default sort (1
        // + 6 + 1).
        JobListActivity activity = open("物联网C++", last, last, last, last, last, last, last, last);
        assertEquals(ASKED + "物联网C++&c1=&c2=&c3=", asked());
        // Picks accumulate: c1 set here stays set while c2 and c3 are filled by the next picks.
        assertEquals(ASKED + "物联网C++&c1=1年&c2=&c3=", pick(activity, R.id.gongzuojingyan, 2));
        assertEquals(ASKED + "物联网C++&c1=1年&c2=本科&c3=", pick(activity, R.id.xueliyaoqiu, 2));
        assertEquals(ASKED + "物联网C++&c1=1年&c2=本科&c3=10K以上", pick(activity, R.id.xinzishuiping, 5));
        // Default sort sends the list request with all three filters empty and resets each
        // filter's label to its title.
        activity.findViewById(R.id.morenpaixu).performClick();
        assertEquals(ASKED + "物联网C++&c1=&c2=&c3=", asked());
        assertEquals("工作经验", ((TextView) activity.findViewById(R.id.gongzuojingyan)).getText().toString());
        assertEquals("学历要求", ((TextView) activity.findViewById(R.id.xueliyaoqiu)).getText().toString());
        assertEquals("薪资水平", ((TextView) activity.findViewById(R.id.xinzishuiping)).getText().toString());
    }
}
