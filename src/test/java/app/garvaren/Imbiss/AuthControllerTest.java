/*
 * Robolectric tests of the sign-in screen, covering four cases: a nickname submission, an empty
 * submission, a launch with the signed-in flag already set, and a back press. Each test reads
 * results through new DatabaseHelper and SessionManager objects on the same context. This checks
 * what the screen stored rather than its fields. The tests rely on Robolectric resetting storage
 * between tests.
 */
package app.garvaren.Imbiss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.garvaren.Imbiss.Helper.DatabaseHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AuthControllerTest {

    /**
     * Builds the screen through setup, fills in the nickname field and clicks next, as a user
     * would.
     */
    private AuthController signIn(String nick) {
        AuthController activity = Robolectric.setupActivity(AuthController.class);
        ((EditText) activity.findViewById(R.id.nickname)).setText(nick);
        activity.findViewById(R.id.next).performClick();
        return activity;
    }

    @Test
    public void signInStoresNicknameAndOpensHome() {
        AuthController activity = signIn("Anna");

        SessionManager session = new SessionManager(activity);
        assertTrue(new DatabaseHelper(activity).getUser("Anna"));
        assertTrue(session.loggedin());
        assertEquals("Anna", session.getUserDetails().get("nick"));
        // The screen must both start Home and finish itself, so back cannot return to sign-in.
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyNicknameWarnsAndSignsNobodyIn() {
        AuthController activity = signIn("");

        SweetAlertDialog warning = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Nickname is Required", warning.getContentText());
        assertTrue(warning.isShowing());
        // An empty nickname must leave no row, no flag and no started screen.
        assertFalse(new DatabaseHelper(activity).getUser(""));
        assertFalse(new SessionManager(activity).loggedin());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void returningUserGoesStraightHome() {
        // The flag is set on the application before the screen exists, so the redirect must happen
        // during setup, without any click.
        new SessionManager(RuntimeEnvironment.getApplication()).setLoggedin(true);

        AuthController activity = Robolectric.setupActivity(AuthController.class);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksFirstAndNeinStays() {
        AuthController activity = Robolectric.setupActivity(AuthController.class);

        activity.onBackPressed();
        SweetAlertDialog leave = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Bist du sicher?", leave.getTitleText());
        // Clicking the dialog library's cancel button must dismiss the prompt and leave the screen
        // running.
        leave.findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();

        assertFalse(leave.isShowing());
        assertFalse(activity.isFinishing());
    }
}
