package com.ixlevel.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.ixlevel.student.activity.AlertPwdActivity;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AlertPwdTest extends AppTest {
    private AlertPwdActivity activity;

    @Before
    public void open() {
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
        await(activity::isFinishing);
        assertEquals("修改密码成功！", ShadowToast.getTextOfLatestToast());
        RecordedRequest request = server.takeRequest();
        assertEquals("/xqtapp/updatestupwd.php", request.getPath());
        HttpUrl form = HttpUrl.get("http://form/?" + request.getBody().readUtf8());
        assertEquals("K1", form.queryParameter("stu_keys"));
        assertEquals("old1", form.queryParameter("stu_pwd"));
        assertEquals("new2", form.queryParameter("stu_repwd"));
    }

    @Test
    public void mismatchWrongOldPasswordAndFailureKeepTheScreen() throws Exception {
        submit("old1", "new2", "new3");
        assertEquals("两次填写密码不一致", ShadowToast.getTextOfLatestToast());
        answer("{\"isupdate\":3}", "{\"isupdate\":0}");
        submit("bad", "new2", "new2");
        await(() -> "原始密码不正确！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("原始密码不正确！", ShadowToast.getTextOfLatestToast());
        submit("old1", "new2", "new2");
        await(() -> "修改失败，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("修改失败，请稍后重试！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.getRequestCount()); // none for the mismatch
        assertFalse(activity.isFinishing());
    }
}
