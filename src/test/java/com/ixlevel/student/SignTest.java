/*
 * Covers the sign-in records screen and the sign-in form against the mock server. records() loads
 * the record list and today's status in two requests, the second using the stu_id from the first
 * record, and the tests check the row texts, the status toast and whether the floating button can
 * open the form. signIn() fills the form, queues one reply and submits, and the reply's ischeck
 * decides between finishing into the records screen and a failure toast. The default time zone is
 * pinned before each test and restored after it, so shown times do not depend on the machine.
 */
package com.ixlevel.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlevel.student.activity.ShowSignActivity;
import com.ixlevel.student.activity.SignInActivity;

import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SignTest extends AppTest {

    /**
     * Captured when JUnit creates the test instance, before loggedIn changes the default, so
     * restoreZone puts back the machine's own zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Before
    public void loggedIn() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        RuntimeEnvironment.getApplication().getSharedPreferences("command", 0).edit().putString("stuId", "K1").commit();
    }

    /** Opens the records; the second answer is checkinstu.php's for today. */
    private ShowSignActivity records(String ischeck) throws Exception {
        // check_date is in Unix seconds and is shown as a day and an hour:minute in the pinned
        // zone.
        answer("{\"islogin\":\"1\",\"resultcode\":1,\"pra_info\":[{\"stu_id\":\"7\",\"check_id\":\"3\","
                + "\"check_con\":\"写接口\",\"check_add\":\"太原\",\"check_date\":\"1718440980\"}]}",
                "{\"ischeck\":\"" + ischeck + "\"}");
        ShowSignActivity activity = Robolectric.buildActivity(ShowSignActivity.class).setup().get();
        // The test waits for the status toast as the sign that both replies have been handled.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return activity;
    }

    @Test
    public void recordsListedAndNotSignedTodayOpensSignIn() throws Exception {
        ShowSignActivity activity = records("0");
        assertEquals("/xqtapp/getstucheckin.php?stu_keys=K1", server.takeRequest().getPath());
        // stu_id 7 comes from the first record of the list reply.
        assertEquals("/xqtapp/checkinstu.php?stu_id=7", server.takeRequest().getPath());
        ListView list = activity.findViewById(R.id.listview);
        // The row is built straight from the adapter, so the check does not depend on the list
        // having laid out its children.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("写接口", ((TextView) row.findViewById(R.id.text_add)).getText().toString());
        assertEquals("太原", ((TextView) row.findViewById(R.id.text_address)).getText().toString());
        assertEquals("15", ((TextView) row.findViewById(R.id.text_day)).getText().toString());
        assertEquals("16:43", ((TextView) row.findViewById(R.id.text_time)).getText().toString());
        assertEquals("您今天还没有签到，赶快签到吧！", ShadowToast.getTextOfLatestToast());
        View button = activity.findViewById(R.id.floatingActionButton);
        // ischeck 0 leaves the button clickable; signedTodayDisablesButton covers 1.
        assertTrue(button.isClickable());
        button.performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedTodayDisablesButton() throws Exception {
        ShowSignActivity activity = records("1");
        assertEquals("您今天已经签到了哦", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.findViewById(R.id.floatingActionButton).isClickable());
    }

    @Test
    public void signInSendsCheckInThenOpensRecords() throws Exception {
        SignInActivity activity = signIn("1");
        await(activity::isFinishing);
        Map<String, String> form = form("/xqtapp/savestucheck.php");
        assertEquals("K1", form.get("stu_keys"));
        // The check-in is sent as one JSON string in the interncheck form field.
        JSONObject check = new JSONObject(form.get("interncheck"));
        assertEquals("写接口", check.getString("internship_checkcon"));
        assertEquals("太原", check.getString("internship_checkadd"));
        // The date is taken at submit time in seconds, so it is compared with now allowing 5
        // seconds of drift.
        assertEquals(System.currentTimeMillis() / 1000, check.getLong("internship_checkdate"), 5);
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertEquals(ShowSignActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedSignInSaysSo() throws Exception {
        SignInActivity activity = signIn("0");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("签到失败", ShadowToast.getTextOfLatestToast());
        // On refusal the form stays open for another try.
        assertFalse(activity.isFinishing());
    }

    private SignInActivity signIn(String ischeck) {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.check_content)).setText("写接口");
        ((EditText) activity.findViewById(R.id.check_place)).setText("太原");
        // Queued after the form is filled and before the tap, so the submit request finds it
        // waiting.
        answer("{\"islogin\":\"1\",\"ischeck\":\"" + ischeck + "\"}");
        activity.findViewById(R.id.sign_submit).performClick();
        return activity;
    }
}
