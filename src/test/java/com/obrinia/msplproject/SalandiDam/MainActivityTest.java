/*
 * Robolectric tests of the login screen. logIn fills the Username and pass fields and clicks the
 * button. Each test then checks the login value in MyPref, whether the activity finished, and
 * which activity it started. A kept login skips the form, and tapping the call image opens the
 * dialer.
 */
package com.obrinia.msplproject.SalandiDam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);

    /**
     * setup() runs the full create, start and resume cycle before the fields are filled, so the
     * click acts on a ready screen.
     */
    private MainActivity logIn(String username, String password) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.Username)).setText(username);
        ((EditText) activity.findViewById(R.id.pass)).setText(password);
        activity.findViewById(R.id.button).performClick();
        return activity;
    }

    @Test
    public void logInKeepsTheLoginAndOpensContent() {
        MainActivity activity = logIn("damoperator", "PASSWORD_PLACEHOLDER");

        // A successful login stores "yes" under login and finishes the screen, so back does not
        // return to it.
        assertEquals("yes", prefs.getString("login", ""));
        assertTrue(activity.isFinishing());
        assertEquals(Content.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyFieldsOrAWrongPasswordAreRefused() {
        // An empty pair and a known user with a wrong password must both give the same toast.
        // Neither may leave a login key, not even an empty one.
        for (String[] fields : new String[][] {{"", ""}, {"damoperator", "wrong"}}) {
            MainActivity activity = logIn(fields[0], fields[1]);

            assertEquals("Please correct Username And Password...!", ShadowToast.getTextOfLatestToast());
            assertFalse(prefs.contains("login"));
            assertFalse(activity.isFinishing());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void aKeptLoginGoesStraightToContent() {
        // With login already "yes", MainActivity finishes during setup and starts Content without
        // waiting for input.
        prefs.edit().putString("login", "yes").commit();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(activity.isFinishing());
        assertEquals(Content.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCallImageDialsTheDamOffice() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.call).performClick();

        Intent dial = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100", dial.getDataString());
    }
}
