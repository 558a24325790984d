/*
 * Robolectric tests of the nine dialogue screens. Each screen types a line and deletes it while a
 * clip plays, can replay the clip, and moves on to the next screen; the ninth wraps back to the
 * first. typedThenDeleted drives the main looper to watch the typing. The screens' mp fields are
 * read to check the state of the clip's MediaPlayer.
 */
package app.garvaren.Imbiss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DialogLoopTest {

    @Before
    public void giveMediaPlayerItsDecoder() {
        // The host's MediaPlayer decodes nothing: it is told each clip's length here.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
    }

    /** Runs the screen's steps and returns the longest line it showed; the line ends deleted. */
    private static String typedThenDeleted(TypewriterView view) {
        String longest = "";
        // 300 steps of 100 ms give 30 s of looper time; when two texts have the same length, the
        // first one seen is kept.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            String shown = view.getText().toString();
            longest = shown.length() > longest.length() ? shown : longest;
        }
        assertEquals("", view.getText().toString());
        assertFalse(view.isEnabled());
        return longest;
    }

    @Test
    public void screenTypesItsLineRepeatTypesItAgainNextStopsTheClip() {
        DialogController screen = Robolectric.setupActivity(DialogController.class);
        MediaPlayer first = screen.mp;
        assertTrue(first.isPlaying());
        assertEquals("Was ist dein Lieblingsessen ?", typedThenDeleted(screen.typewriterView));

        screen.repeat.performClick();

        // Repeat must replace the player with a new one rather than restart the old one.
        assertNotSame(first, screen.mp);
        assertTrue(screen.mp.isPlaying());
        assertEquals("Was ist dein Lieblingsessen ?", typedThenDeleted(screen.typewriterView));

        screen.next.performClick();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(screen.mp).getState());
    }

    @Test
    public void repeatReleasesTheOldClipAndNextWalksTheNineScreensBackToTheFirst() throws Exception {
        Class<?>[] loop = {DialogController.class, DialogTwo.class, DialogThree.class, DialogFour.class,
                DialogFive.class, DialogSix.class, DialogSeven.class, DialogEight.class, DialogNine.class};
        Intent intent = new Intent();
        for (int i = 0; i < loop.length; i++) {
            // Each screen is built with the intent the previous screen started, so it is launched
            // the way the app launches it.
            Activity screen = Robolectric.buildActivity(loop[i].asSubclass(Activity.class), intent).setup().get();
            TypewriterView line = screen.findViewById(R.id.typeOne);
            assertFalse(typedThenDeleted(line).isEmpty());

            // The field is read by reflection without setAccessible, so every screen's mp field
            // must be visible within this package.
            MediaPlayer played = (MediaPlayer) loop[i].getDeclaredField("mp").get(screen);
            screen.findViewById(R.id.imageView3).performClick();
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(played).getState());

            screen.findViewById(R.id.imageView2).performClick();

            intent = shadowOf(screen).getNextStartedActivity();
            // (i + 1) % 9 makes the ninth screen, at i = 8, expect DialogController again.
            assertEquals(loop[(i + 1) % loop.length].getName(), intent.getComponent().getClassName());
            assertTrue(screen.isFinishing());
        }
    }
}
