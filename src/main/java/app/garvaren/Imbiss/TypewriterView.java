package app.garvaren.Imbiss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that types and deletes its text one character at a time. Each call adds a step and
 * returns the view; a step starts when the one before it has ended.
 */
public class TypewriterView extends TextView {

    private static final long CHARACTER_DELAY = 80;
    private static final long DEFAULT_PAUSE = 1500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** When the last step added so far ends, in uptime milliseconds. */
    private long readyAt;

    public TypewriterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TypewriterView pause(long millis) {
        return step(millis, null);
    }

    public TypewriterView pause() {
        return pause(DEFAULT_PAUSE);
    }

    public TypewriterView type(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            final char character = text.charAt(i);
            step(CHARACTER_DELAY, new Runnable() {
                @Override
                public void run() {
                    append(String.valueOf(character));
                }
            });
        }
        return this;
    }

    public TypewriterView delete(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            step(CHARACTER_DELAY, new Runnable() {
                @Override
                public void run() {
                    CharSequence shown = getText();
                    if (shown.length() > 0) {
                        setText(shown.subSequence(0, shown.length() - 1));
                    }
                }
            });
        }
        return this;
    }

    public TypewriterView run(Runnable action) {
        return step(0, action);
    }

    private TypewriterView step(long delay, Runnable action) {
        readyAt = Math.max(readyAt, SystemClock.uptimeMillis()) + delay;
        if (action != null) {
            handler.postAtTime(action, readyAt);
        }
        return this;
    }
}
