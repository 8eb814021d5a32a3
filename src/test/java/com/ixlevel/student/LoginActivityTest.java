/*
 * Checks the login screen's two-tab layout without any network. A swipe or a tab button moves the
 * pager. The selected button's text turns white while the other's turns #0A6CFF. Each password
 * field's eye button toggles masking on and then off again. Both fields start unmasked.
 */
package com.ixlevel.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;

import com.ixlevel.student.activity.LoginActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends AppTest {

    @Test
    public void tabsAndSwipesStayInStepAndEyesTogglePasswords() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.login_viewpager);
        Button login = activity.findViewById(R.id.select_login);
        Button register = activity.findViewById(R.id.select_register);
        assertEquals(0, pager.getCurrentItem());
        assertSelected(login, register);

        // Driving the pager by touch makes the button colours follow a page change that no button
        // click caused.
        swipeLeft(pager);
        assertEquals(1, pager.getCurrentItem());
        assertSelected(register, login);
        login.performClick();
        // Idling the main looper runs any work the click posted before the page and colours are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        assertSelected(login, register);
        register.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertSelected(register, login);

        // Each pair is a password field and its eye button: the login page first, then the
        // register page.
        for (int[] ids : new int[][] {{R.id.password_et, R.id.login_password_xianshi},
                {R.id.regist_password_et, R.id.register_password_xianshi}}) {
            EditText password = activity.findViewById(ids[0]);
            assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
            activity.findViewById(ids[1]).performClick();
            assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
            activity.findViewById(ids[1]).performClick();
            assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        }
    }

    private static void assertSelected(Button selected, Button other) {
        assertEquals(Color.WHITE, selected.getCurrentTextColor());
        assertEquals(Color.parseColor("#0A6CFF"), other.getCurrentTextColor());
    }

    /** A real drag from right to left, then let the scroller settle. */
    private static void swipeLeft(ViewPager pager) {
        // Worked drag: it starts at 90% of the width, moves 8% of it per step for ten steps to
        // 10%, then lifts there at 110 ms, covering 80% of the width quickly enough to settle on
        // the next page.
        int w = pager.getWidth();
        int y = pager.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, y, 0));
        for (int i = 1; i <= 10; i++) {
            float x = w * 0.9f - i * w * 0.08f;
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, w * 0.1f, y, 0));
        // Two seconds of looper time lets the scroll finish before getCurrentItem is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
