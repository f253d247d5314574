/*
 * Robolectric tests of signing in and the session. A good sign-in lists at least two positions
 * with reference numbers, and a session timestamp older than twenty minutes sends a freshly built
 * home screen back to LoginActivity and blanks the stored user. A sign-in answer waiting for the
 * main thread still arrives after a garbage collection, and a wrong or empty password is refused
 * with a toast and no new activity.
 */
package com.fenbedor.lojisoft.abstransport;

import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbedor.lojisoft.abstransport.activities.DomMobilePositionListActivity;
import com.fenbedor.lojisoft.abstransport.activities.LoginActivity;
import com.fenbedor.lojisoft.abstransport.configs.AppEngine;
import com.fenbedor.lojisoft.standin.StandInService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    @Test
    public void signedInDriverSeesPlannedPositions() {
        DomMobilePositionListActivity home = signIn();
        assertEquals(USER, AppEngine.USERNAME);
        ListView list = home.findListViewById(R.id.list_positions);
        assertTrue(list.getAdapter().getCount() >= 2);
        TextView refNo = list.getAdapter().getView(0, null, list).findViewById(R.id.txt_refno);
        assertTrue(refNo.getText().length() > 0);
    }

    @Test
    public void sessionOlderThanTwentyMinutesGoesBackToSignIn() {
        DomMobilePositionListActivity home = signIn();
        // 21 × 60000 ms puts the stored session start 21 minutes back, one minute past the limit.
        PreferenceManager.getDefaultSharedPreferences(home).edit().putLong("Session", System.currentTimeMillis() - 21 * 60000).commit();
        // A newly built home activity checks the stored session while it is set up.
        DomMobilePositionListActivity resumed = Robolectric.buildActivity(DomMobilePositionListActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(resumed).getNextStartedActivity().getComponent().getClassName());
        // The stored user is blanked to an empty string rather than removed, so the null default
        // is not returned.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(home).getString("CurrentUser", null));
    }

    @Test
    public void anAnswerWaitingForTheMainThreadOutlivesAGarbageCollection() throws InterruptedException {
        LoginActivity login = typeSignIn(USER, PASSWORD);
        // The answer is queued for the main thread, which runs nothing until waitFor lets it.
        long end = System.currentTimeMillis() + 15000;
        // Polls every 20 ms, for at most 15 s, until the service has received the sign-in request.
        while (StandInService.requests().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Thread.sleep(500);
        // The garbage collection runs while the answer is still pending; reaching the next screen
        // afterwards shows the pending answer was still held.
        System.gc();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServiceMessage() {
        LoginActivity login = typeSignIn(USER, "wrong");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The toast repeats the message text the service sent.
        assertEquals("User name or password is wrong", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyFieldIsRefusedBeforeAnyRequest() {
        LoginActivity login = typeSignIn(USER, "");
        // No waiting is needed: the empty field is refused at once with the field-required message
        // naming the password.
        assertEquals(login.getString(R.string.field_required, login.getString(R.string.password)), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
