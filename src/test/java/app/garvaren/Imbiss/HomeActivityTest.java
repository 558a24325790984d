/*
 * Checks that each of the three home buttons starts the matching screen, compared by class name.
 */
package app.garvaren.Imbiss;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void buttonsOpenDialogueProfileAndAbout() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        int[] buttons = {R.id.dialog, R.id.profile, R.id.about};
        Class<?>[] screens = {DialogController.class, BadgeController.class, AboutController.class};

        // buttons and screens are parallel arrays. getNextStartedActivity removes the intent it
        // returns, so each iteration reads only the intent its own click queued.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
