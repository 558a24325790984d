/*
 * Robolectric tests of the profile screen, with and without a stored session, and of the about
 * screen's text.
 */
package app.garvaren.Imbiss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileAndAboutTest {

    @Test
    public void profileShowsSignedInNickname() {
        // Both the flag and the nickname are stored before the screen is built, because
        // SessionManager keeps them separate.
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.setLoggedin(true);
        session.createLoginSession("Anna");

        BadgeController profile = Robolectric.setupActivity(BadgeController.class);

        assertEquals("Nickname : Anna",
                ((TextView) profile.findViewById(R.id.user_profile_name)).getText().toString());
        assertFalse(profile.isFinishing());
    }

    @Test
    public void profileWithoutSessionSendsToEntryScreen() {
        BadgeController profile = Robolectric.setupActivity(BadgeController.class);

        // A fresh test application has no session, so the profile must hand over to
        // AuthController.
        assertTrue(profile.isFinishing());
        assertEquals(AuthController.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsWhatTheAppIs() {
        AboutController about = Robolectric.setupActivity(AboutController.class);

        // The about text is expected as the first child of the content frame, which holds the view
        // the activity set as its content.
        ViewGroup content = about.findViewById(android.R.id.content);
        assertEquals(about.getString(R.string.about_text),
                ((TextView) content.getChildAt(0)).getText().toString());
    }
}
