/*
 * Checks the resume screens against the mock server, with a stuId of K1 stored before each test.
 * The centre screen's two concurrent getsturesume loads fill a percent circle and the ResumeInfo
 * preferences, and the preview screen is then expected to show those cached values. The base-info
 * screen shows and caches the same profile. The intention and other-section screens prefill from
 * that cache, post addresume.php with a section code k, and react to the isres reply. The cache
 * field is those shared preferences, so what one screen writes is what the next one reads.
 */
package com.ixlevel.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.ixlevel.student.activity.PreviewActivity;
import com.ixlevel.student.activity.ResumeActivity;
import com.ixlevel.student.activity.ResumeBaseMsgActivity;
import com.ixlevel.student.activity.ResumeIntentionActivity;
import com.ixlevel.student.activity.ResumeOrtherActvity;
import com.ixlevel.student.util.CirclePercentView;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ResumeTest extends AppTest {
    /** getsturesume.php without k: born 2000-01-01, graduated 2018-07-01 (noon UTC, in seconds). */
    private static final String BASE = "{\"resultcode\":1,\"stu_info\":[{\"stu_id\":\"7\",\"stu_name\":\"李雷\","
            + "\"stu_sex\":\"man\",\"stu_birthday\":\"946728000\",\"stu_gratime\":\"1530446400\",\"stu_education\":\"本科\","
            + "\"stu_discipline\":\"软件工程\",\"stu_no\":\"2014001\",\"res_workplace\":\"\",\"res_area\":\"太原\"}]}";
    /**
     * The expected age is the current year minus the birth year in BASE, computed once when the
     * class loads.
     */
    private static final String AGE = (Calendar.getInstance().get(Calendar.YEAR) - 2000) + "岁";
    /**
     * The ResumeInfo preferences the screens write and read; fetched again in each test's setup.
     */
    private SharedPreferences cache;

    @Before
    public void loggedIn() {
        // Every request below carries this key as stu_keys.
        RuntimeEnvironment.getApplication().getSharedPreferences("command", 0).edit().putString("stuId", "K1").commit();
        cache = RuntimeEnvironment.getApplication().getSharedPreferences("ResumeInfo", 0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void centreShowsPercentCachesBaseInfoForPreviewAndOpensSections() throws Exception {
        // A queue would hand out bodies in arrival order, which is not fixed for two parallel
        // requests; routing by path gives the k=1 percent query its own body and every other
        // request BASE.
        server.setDispatcher(new Dispatcher() { // the two loads run at once
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(request.getPath().contains("k=1") ? "{\"num\":\"75%\"}" : BASE);
            }
        });
        ResumeActivity activity = Robolectric.buildActivity(ResumeActivity.class).setup().get();
        CirclePercentView circle = activity.findViewById(R.id.circleView);
        // The percent is read by reflection from the view's field; setAccessible lets the read
        // succeed whatever the field's access modifier.
        Field percent = CirclePercentView.class.getDeclaredField("percent");
        percent.setAccessible(true);
        // Each condition marks one load as done: the circle's 75 comes from the k=1 reply, the
        // cached stu_sex from BASE.
        await(() -> percent.getInt(circle) == 75 && cache.contains("stu_sex"));
        assertEquals(75, percent.getInt(circle));
        // Compared as sets because the two requests may arrive in either order.
        assertEquals(Set.of("/xqtapp/getsturesume.php?k=1&stu_keys=K1", "/xqtapp/getsturesume.php?stu_keys=K1"),
                Set.of(server.takeRequest().getPath(), server.takeRequest().getPath()));

        GridView grid = activity.findViewById(R.id.grid);
        // Grid positions 0 and 1 open the base-info and intention screens with no title extra;
        // positions 2 to 7 all open the one generic section screen, told apart only by this title.
        String[] titles = {null, null, "校内职务", "奖助学金", "培训经验", "工作经验", "项目经验", "自我评价"};
        for (int i = 0; i < titles.length; i++) {
            grid.performItemClick(null, i, i);
            Intent next = shadowOf(activity).getNextStartedActivity();
            Class<?> screen = i == 0 ? ResumeBaseMsgActivity.class : i == 1 ? ResumeIntentionActivity.class : ResumeOrtherActvity.class;
            assertEquals(screen.getName(), next.getComponent().getClassName());
            assertEquals(titles[i], next.getStringExtra("title"));
        }

        activity.findViewById(R.id.yulan).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), next.getComponent().getClassName());
        // The test relies on the preview reading what the centre screen cached: stu_sex man is
        // shown as 男, the graduation time as year-month-day, and the salary that BASE lacks as
        // 未填写.
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, next).setup().get();
        assertEquals("李雷", text(preview, R.id.text_name));
        assertEquals(AGE, text(preview, R.id.text_age));
        assertEquals("男", text(preview, R.id.text_sex));
        assertEquals("2018-07-01", text(preview, R.id.text_date));
        assertEquals("太原", text(preview, R.id.text_area));
        assertEquals("未填写", text(preview, R.id.text_salary));
    }

    @Test
    public void baseInfoShownAndCached() throws Exception {
        answer(BASE);
        ResumeBaseMsgActivity activity = Robolectric.buildActivity(ResumeBaseMsgActivity.class).setup().get();
        // Waiting on the cache rather than on a view means the load has finished and its caching
        // is done before anything is checked.
        await(() -> cache.contains("stu_name"));
        assertEquals("/xqtapp/getsturesume.php?stu_keys=K1", server.takeRequest().getPath());
        assertEquals("李雷", text(activity, R.id.text_name));
        assertEquals(AGE, text(activity, R.id.text_age));
        assertEquals("男", text(activity, R.id.text_sex));
        assertEquals("2018-07-01", text(activity, R.id.text_date));
        assertEquals("本科", text(activity, R.id.text_xueli));
        assertEquals("2014001", text(activity, R.id.text_xuehao));
        // BASE has no phone field, so the screen shows 未知.
        assertEquals("未知", text(activity, R.id.text_phone));
        // res_workplace is empty in BASE yet is cached as 未填写 under workPlace, while res_area is
        // cached under address.
        assertEquals("未填写", cache.getString("workPlace", null));
        assertEquals("太原", cache.getString("address", null));
        // The stu_gratime seconds are cached already formatted, under stu_gridate.
        assertEquals("2018-07-01", cache.getString("stu_gridate", null));
    }

    @Test
    public void intentionPrefilledFromCacheAndNothingChangedSaid() throws Exception {
        // The cache seeds the intention form; submitting those same values with an isres 0 reply
        // gives the nothing-changed toast and leaves the screen open.
        cache.edit().putString("workPlace", "Java开发").putString("address", "太原").putString("res_salary", "5K").commit();
        ResumeIntentionActivity activity = Robolectric.buildActivity(ResumeIntentionActivity.class).setup().get();
        assertEquals("Java开发", text(activity, R.id.edit_name));
        assertEquals("太原", text(activity, R.id.edit_address));
        assertEquals("5K", text(activity, R.id.edit_salary));
        answer("{\"isres\":\"0\"}");
        activity.findViewById(R.id.submit).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("没有修改任何信息，请重试！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // k=1 marks the intention section in the posted form, the same code the centre's percent
        // query carries.
        Map<String, String> form = form("/xqtapp/addresume.php");
        assertEquals("K1", form.get("stu_keys"));
        assertEquals("1", form.get("k"));
        assertEquals("Java开发", form.get("res_workplace"));
        assertEquals("太原", form.get("res_area"));
        assertEquals("5K", form.get("res_salary"));
    }

    @Test
    public void eachSectionTitlePostsItsKAndFieldAndCachesIt() throws Exception {
        // Each row holds the title the screen receives, the k code it must post, and the form
        // field that is also its cache key.
        String[][] sections = {{"校内职务", "7", "res_duties"}, {"奖助学金", "2", "res_scholarship"},
                {"培训经验", "3", "res_texperience"}, {"工作经验", "4", "res_wexperience"},
                {"项目经验", "5", "res_pexperience"}, {"自我评价", "6", "res_evaluation"}};
        for (String[] section : sections) {
            // Old values are seeded so that each screen's prefill can be checked before it is
            // overwritten.
            cache.edit().putString(section[2], "旧" + section[0]).commit();
        }
        // An array lets the await lambda read a value the loop updates; starting at 0 lets the
        // first pass go at once.
        long[] tapped = {0};
        for (String[] section : sections) {
            await(() -> System.currentTimeMillis() >= tapped[0] + 1000); // the double-tap guard's wall clock
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeOrtherActvity.class).putExtra("title", section[0]);
            ResumeOrtherActvity activity = Robolectric.buildActivity(ResumeOrtherActvity.class, intent).setup().get();
            assertEquals(section[0], text(activity, R.id.title));
            EditText edit = activity.findViewById(R.id.edit);
            assertEquals("旧" + section[0], edit.getText().toString());
            edit.setText("新" + section[0]);
            // Queued before the tap; isres 1 is expected to make the screen toast success, finish,
            // and write the new text to the cache.
            answer("{\"isres\":\"1\"}");
            // Recorded just before the click, so the next section waits a full second counted from
            // this tap.
            tapped[0] = System.currentTimeMillis();
            activity.findViewById(R.id.submit).performClick();
            await(activity::isFinishing);
            assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
            Map<String, String> form = form("/xqtapp/addresume.php");
            assertEquals("K1", form.get("stu_keys"));
            assertEquals(section[1], form.get("k"));
            assertEquals("新" + section[0], form.get(section[2]));
            assertEquals("新" + section[0], cache.getString(section[2], null));
        }
    }
}
