/*
 * Checks that steps added from inside a running step queue up behind every step already added.
 */
package app.garvaren.Imbiss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TypewriterViewTest {

    @Test
    public void eachStepStartsWhenTheOneBeforeHasEnded() {
        TypewriterView view = new TypewriterView(RuntimeEnvironment.getApplication(), null);
        List<String> seen = new ArrayList<>();
        Runnable record = () -> seen.add(view.getText().toString());
        long start = SystemClock.uptimeMillis();
        long[] pausedUntil = new long[1];

        // The clock stands still until idleFor, so the timeline runs as follows. "Tee" finishes at
        // +240, and the pause ends at +1240, when the action runs and records "Tee". The two
        // deletes land at +1320 and +1400. The "!" added inside the action lands after them at
        // +1480. This gives "Tee", "T", "T!".
        view.type("Tee").pause(1000).run(() -> {
            pausedUntil[0] = SystemClock.uptimeMillis();
            record.run();
            view.type("!").run(record);
        }).delete("ee").run(record);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(Arrays.asList("Tee", "T", "T!"), seen);
        assertTrue(pausedUntil[0] - start >= 1000);
    }
}
