/*
 * Covers binding to an internship with its password, filling in and posting the registration form,
 * and the waiting screen, with the app's requests sent to the mock server. Each test starts logged
 * in as student k1 through the "command" preferences. registration stores internship 3 and queues
 * the server's student and company data before opening the form. submit fills both guardians,
 * posts, waits for the answer's toast and returns the internship JSON that was sent. Where the
 * same button is clicked twice, waitASecond first lets the app's one-second double-click guard
 * pass.
 */
package com.ixlevel.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixlevel.student.activity.InternActivity;
import com.ixlevel.student.activity.InternMsgActivity;
import com.ixlevel.student.activity.WaitCheckActivity;

import java.util.Map;
import java.util.StringJoiner;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class InternTest extends AppTest {

    /**
     * A refusal: issave "0" makes the form show its failure toast and stay open.
     */
    private static final String REFUSED = "{\"issave\":\"0\",\"islogin\":\"1\"}";
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        app.getSharedPreferences("command", 0).edit().putString("stuId", "k1").commit();
    }

    @Test
    public void rightPasswordBindsInternship() throws Exception {
        InternActivity bind = Robolectric.buildActivity(InternActivity.class).setup().get();
        answer("{\"isbind\":\"1\",\"islogin\":\"1\",\"pra_id\":\"3\"}");
        type(bind, R.id.edit_internpwd, "sx2027");
        bind.findViewById(R.id.confirm).performClick();
        // Success finishes the bind screen, so its end shows that the answer has been handled.
        await(bind::isFinishing);
        // The answer's pra_id is saved under "praId", the same key registration writes for the
        // form.
        assertEquals("3", app.getSharedPreferences("praId", 0).getString("praId", null));
        assertEquals(InternMsgActivity.class.getName(), next(bind));
        // Map equality also fails on any extra field, so exactly these two are posted.
        assertEquals(Map.of("pra_paw", "sx2027", "stu_keys", "k1"), form("/xqtapp/binduserpra.php"));
    }

    @Test
    public void emptyOrWrongPasswordIsRefused() throws Exception {
        InternActivity bind = Robolectric.buildActivity(InternActivity.class).setup().get();
        // With the password field empty the click is refused locally, with a toast and no request.
        bind.findViewById(R.id.confirm).performClick();
        assertEquals("请输入实习密码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        answer("{\"isbind\":\"0\",\"islogin\":\"1\",\"pra_id\":\"0\"}");
        type(bind, R.id.edit_internpwd, "nope");
        waitASecond(); // not a double click
        bind.findViewById(R.id.confirm).performClick();
        // Two toasts: the empty-password one and then the answer's.
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("绑定失败，实习密码有误...", ShadowToast.getTextOfLatestToast());
        assertEquals("nope", form("/xqtapp/binduserpra.php").get("pra_paw"));
        // next returns null when no activity was started.
        assertNull(next(bind));
        assertFalse(bind.isFinishing());
    }

    @Test
    public void registersWithSchoolCompany() throws Exception {
        InternMsgActivity form = registration();
        // texts joins the seven fields with spaces, so one comparison checks every value copied
        // from pra_info.
        assertEquals("2026.07-2027.01 太原理工大学 软件学院 李明 2023005101 软件工程 软件2301", texts(form, R.id.intern_duration,
                R.id.school, R.id.department, R.id.name, R.id.stu_code, R.id.major, R.id.classgrade));
        RadioGroup companies = form.findViewById(R.id.group_company);
        // One radio button per entry of com_arr, in that order.
        assertEquals(2, companies.getChildCount());
        assertEquals("东软集团", ((RadioButton) companies.getChildAt(1)).getText().toString());

        ((RadioButton) companies.getChildAt(1)).setChecked(true); // mode 1, school company, is checked by default
        JSONObject sent = submit(form, "{\"issave\":\"1\",\"islogin\":\"1\"}");
        assertEquals("1", sent.getString("internship_mode"));
        assertEquals("2", sent.getString("Internship_companyId")); // the checked position + 1
        // The stu_id "7" from pra_info is sent back as the number 7.
        assertEquals(7, sent.getInt("internship_stuid"));
        // Index 1 of the guardian array is the second pair that submit types.
        assertEquals("王芳", sent.getJSONArray("internship_patriarch").getJSONObject(1).getString("patriarch_name"));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals(WaitCheckActivity.class.getName(), next(form));
        assertTrue(form.isFinishing());
    }

    @Test
    public void guardiansRequiredAndOtherModes() throws Exception {
        InternMsgActivity form = registration();
        ((RadioButton) form.findViewById(R.id.radio_auto)).setChecked(true);
        assertEquals(View.VISIBLE, form.findViewById(R.id.linear_auto).getVisibility());
        type(form, R.id.intern_name, "自家公司");
        type(form, R.id.intern_phone, "0351-1234567");
        // The guardian fields are still empty, so the form refuses without a request.
        form.findViewById(R.id.apply).performClick();
        assertEquals("所有内容都必须填写哦！", ShadowToast.getTextOfLatestToast());
        // The one request is the form's load in registration; the refused click added none.
        assertEquals(1, server.getRequestCount());

        waitASecond(); // not a double click
        // REFUSED answers this post, so the form stays open for the next attempt.
        JSONObject own = submit(form, REFUSED);
        assertEquals("2", own.getString("internship_mode"));
        assertEquals("自家公司", own.getString("Internship_company"));
        assertEquals("0351-1234567", own.getString("Internship_phone"));
        assertEquals("报名失败，请检查网络", ShadowToast.getTextOfLatestToast());
        assertNull(next(form));
        assertFalse(form.isFinishing());

        ((RadioButton) form.findViewById(R.id.radio_putoff)).setChecked(true);
        // Needed again, since the last click on apply was less than a second ago.
        waitASecond();
        JSONObject putOff = submit(form, REFUSED);
        assertEquals("3", putOff.getString("internship_mode"));
    }

    @Test
    public void waitCheckSaysAwaitingApprovalAndGoesBack() {
        WaitCheckActivity wait = Robolectric.buildActivity(WaitCheckActivity.class).setup().get();
        View back = wait.findViewById(R.id.back);
        // The message is read by position, as the second child of the back button's parent.
        TextView message = (TextView) ((android.view.ViewGroup) back.getParent()).getChildAt(1);
        assertEquals("您的实习报名信息已提交，正在等待审核...", message.getText().toString());
        back.performClick();
        assertTrue(wait.isFinishing());
    }

    /** The registration form of a student bound to internship 3, loaded from the server. */
    private InternMsgActivity registration() throws Exception {
        // The form sends this id as pra_id, which submit checks.
        app.getSharedPreferences("praId", 0).edit().putString("praId", "3").commit();
        answer("""
                {"islogin":"1","pra_info":[{"stu_id":"7","stu_name":"李明",
                "stu_no":"2023005101","stu_discipline":"软件工程","stu_class":"软件2301",
                "sch_name":"太原理工大学","fac_name":"软件学院","pra_date":"1784116800","pra_sdate":"1800014400"}],
                "com_arr":[{"co_id":"1","co_name":"云启科技"},{"co_id":"2","co_name":"东软集团"}]}""");
        InternMsgActivity form = Robolectric.buildActivity(InternMsgActivity.class).setup().get();
        // The school field is filled only once the loaded answer has been applied on the main
        // looper.
        await(() -> ((TextView) form.findViewById(R.id.school)).length() > 0);
        // The load is a GET that carries the student key in the query.
        assertEquals("/xqtapp/getuserprainfo.php?stu_keys=k1", server.takeRequest().getPath());
        return form;
    }

    /** Fills in the two guardians, submits, and returns the InternMode JSON that was posted. */
    private JSONObject submit(InternMsgActivity form, String answer) throws Exception {
        answer(answer);
        type(form, R.id.edit_name1, "李强");
        type(form, R.id.edit_phone1, "13900000001");
        type(form, R.id.edit_name2, "王芳");
        type(form, R.id.edit_phone2, "13900000002");
        // Counting toasts before the click lets the wait end on the answer's toast even when the
        // same text was shown before.
        int shown = ShadowToast.shownToastCount();
        form.findViewById(R.id.apply).performClick();
        await(() -> ShadowToast.shownToastCount() > shown);
        // The internship field holds the whole registration as one JSON string, parsed here for
        // the caller's checks.
        Map<String, String> fields = form("/xqtapp/savaprainfo.php");
        assertEquals("k1", fields.get("stu_keys"));
        assertEquals("3", fields.get("pra_id"));
        return new JSONObject(fields.get("internship"));
    }

    /** The app takes a second click on a button within a second (wall clock) as a double click. */
    private void waitASecond() throws Exception {
        long start = System.currentTimeMillis();
        // await idles the looper and sleeps 20 ms a round, so real clock time passes while the app
        // stays responsive.
        await(() -> System.currentTimeMillis() - start > 1000);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String texts(Activity activity, int... ids) {
        StringJoiner shown = new StringJoiner(" ");
        for (int id : ids) {
            shown.add(((TextView) activity.findViewById(id)).getText());
        }
        return shown.toString();
    }

    private static String next(Activity activity) {
        // Robolectric records started intents instead of launching them, and each call takes the
        // next recorded one.
        android.content.Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
