/*
 * Stores a signed-in flag and a nickname as two separate entries in private SharedPreferences.
 * Setting one never changes the other, so callers must set both.
 */
package app.garvaren.Imbiss;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Keeps the signed-in flag and the nickname in SharedPreferences, so they outlive the screens and
 * a restart.
 */
public class SessionManager {

    private static final String PREFS = "session";
    private static final String KEY_LOGGEDIN = "loggedin";
    private static final String KEY_NICK = "nick";

    private final SharedPreferences prefs;

    public SessionManager(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean loggedin() {
        return prefs.getBoolean(KEY_LOGGEDIN, false);
    }

    public void setLoggedin(boolean loggedin) {
        // apply saves in the background, but a following loggedin() already sees the new value.
        prefs.edit().putBoolean(KEY_LOGGEDIN, loggedin).apply();
    }

    public void createLoginSession(String nick) {
        prefs.edit().putString(KEY_NICK, nick).apply();
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        // If no nickname is stored, the map still holds the key, mapped to null.
        user.put(KEY_NICK, prefs.getString(KEY_NICK, null));
        return user;
    }
}
