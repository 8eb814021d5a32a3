/*
 * Drives the change-password screen against the mock server. The right old password posts a form
 * and closes the screen. A mismatch, a wrong old password and a server failure each keep the
 * screen open with their own toast. open stores a student id first, since the posted form carries
 * it as stu_keys, and then builds the activity through setup.
 */
package com.ixlevel.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.ixlevel.student.activity.AlertPwdActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AlertPwdTest extends AppTest {
    private AlertPwdActivity activity;

    @Before
    public void open() {
        // Must be written before setup, so the id is already in the "command" preferences when the
        // form is sent.
        RuntimeEnvironment.getApplication().getSharedPreferences("command", 0).edit().putString("stuId", "K1").commit();
        activity = Robolectric.buildActivity(AlertPwdActivity.class).setup().get();
    }

    private void submit(String old, String pwd, String again) {
        ((EditText) activity.findViewById(R.id.edit_oldpwd)).setText(old);
        ((EditText) activity.findViewById(R.id.edit_newpwd)).setText(pwd);
        ((EditText) activity.findViewById(R.id.edit_surepwd)).setText(again);
        activity.findViewById(R.id.submit).performClick();
    }

    @Test
    public void rightOldPasswordChangesItAndCloses() throws Exception {
        answer("{\"isupdate\":1}");
        submit("old1", "new2", "new2");
        // Finishing is the last effect of success, so once it is seen the toast and the request
        // have both happened.
        await(activity::isFinishing);
        assertEquals("修改密码成功！", ShadowToast.getTextOfLatestToast());
        Map<String, String> form = form("/xqtapp/updatestupwd.php");
        assertEquals("K1", form.get("stu_keys"));
        assertEquals("old1", form.get("stu_pwd"));
        assertEquals("new2", form.get("stu_repwd"));
    }

    @Test
    public void mismatchWrongOldPasswordAndFailureKeepTheScreen() throws Exception {
        // The mismatch is caught before any request, so the toast can be read at once, without
        // await.
        submit("old1", "new2", "new3");
        assertEquals("两次填写密码不一致", ShadowToast.getTextOfLatestToast());
        // Two answers are queued for the two submits that follow: isupdate 3 is shown as a wrong
        // old password and 0 as a failure.
        answer("{\"isupdate\":3}", "{\"isupdate\":0}");
        submit("bad", "new2", "new2");
        // Each wait ends on its own toast text, since the toast count alone would not tell the two
        // answers apart.
        await(() -> "原始密码不正确！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("原始密码不正确！", ShadowToast.getTextOfLatestToast());
        submit("old1", "new2", "new2");
        await(() -> "修改失败，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("修改失败，请稍后重试！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.getRequestCount()); // none for the mismatch
        assertFalse(activity.isFinishing());
    }
}
