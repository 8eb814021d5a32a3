/*
 * Checks login against the mock server. A success body stores the returned key under stuId and
 * opens the main screen. Empty fields, result_code 0, or an empty key only raise a toast and store
 * nothing. The form goes to login.php with the name URL-encoded.
 */
package com.ixlevel.student;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.ixlevel.student.activity.LoginActivity;
import com.ixlevel.student.activity.MainActivity;

import java.net.URLEncoder;
import java.util.Set;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    /**
     * Fills name and password, clicks login and runs posted main-thread work; the server's reply
     * may still be pending when it returns.
     */
    private LoginActivity logIn(String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.username_et)).setText("张三");
        ((EditText) activity.findViewById(R.id.password_et)).setText(password);
        activity.findViewById(R.id.login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void successStoresKeyAndOpensMain() throws Exception {
        answer("{\"result_code\":\"1\",\"stu_keys\":\"k42\"}");
        LoginActivity activity = logIn("pw1");
        RecordedRequest request = server.takeRequest();
        assertEquals("/xqtapp/login.php", request.getPath());
        // Comparing as sets ignores the order of the form fields.
        assertEquals(Set.of("stu_name=" + URLEncoder.encode("张三", UTF_8), "stu_pwd=pw1"),
                Set.of(request.getBody().readUtf8().split("&")));
        await(activity::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("k42", activity.getSharedPreferences("command", 0).getString("stuId", null));
    }

    @Test
    public void refusalsOnlyToast() throws Exception {
        // The empty password is refused without a request, as the final count of 2 confirms.
        logIn("");
        assertEquals("用户名和密码不能为空", ShadowToast.getTextOfLatestToast());
        // result_code 0 must give the wrong-credentials toast; result_code 1 with an empty
        // stu_keys must give the logged-in-elsewhere toast.
        answer("{\"result_code\":\"0\"}", "{\"result_code\":\"1\",\"stu_keys\":\"\"}");
        for (String toast : new String[] {"用户名或密码不正确 请重试！", "此用户已经在其他手机登录！"}) {
            // The count before each attempt lets the wait notice the new toast.
            int shown = ShadowToast.shownToastCount();
            LoginActivity activity = logIn("pw1");
            await(() -> ShadowToast.shownToastCount() > shown);
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertNull(activity.getSharedPreferences("command", 0).getString("stuId", null));
        }
        assertEquals(2, server.getRequestCount());
    }
}
