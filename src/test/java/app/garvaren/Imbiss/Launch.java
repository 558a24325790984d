/*
 * Finds the launcher activity through the package manager rather than a fixed class, and builds it
 * with the launch intent. It then walks the window's view tree depth first and prints every
 * non-empty text, hint and content description, each tagged with the view's class and id name.
 */
package app.garvaren.Imbiss;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric: opens the activity that the manifest marks MAIN/LAUNCHER and
 * prints what its screen shows. Run it with mvn -q test -Dtest=Launch (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The component only names the class, so the class is loaded by name and narrowed to
        // Activity for buildActivity.
        Class<? extends Activity> screen =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        System.out.println(screen.getSimpleName() + " shows:");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            print(view, "text", ((TextView) view).getText());
            print(view, "hint", ((TextView) view).getHint());
        }
        // Content description is printed for every view; text and hint are printed only for
        // TextViews and their subclasses, such as buttons.
        print(view, "word", view.getContentDescription());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void print(View view, String what, CharSequence value) {
        if (value != null && value.length() > 0) {
            // Views without an id print no name, since NO_ID has no resource entry to look up.
            String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
            System.out.println("  " + view.getClass().getSimpleName() + id + " " + what + ": " + value);
        }
    }
}
