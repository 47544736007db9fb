/*
 * Drives the app by hand inside Robolectric. It launches with the tests' launcher intent, then
 * taps each id named in the comma-separated tap property, finding its R.id field by reflection.
 * After every launch or tap, show prints the screen's text views and, if that screen started
 * another activity, starts it and makes it current. Taps therefore always reach the newest screen.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltalix.mfsflymn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app in Robolectric as Android would: launches it, prints each screen, and taps the views
 * named in -Dtap (ids, in order; the word "launch" launches the app again). Not part of the tests:
 * mvn test -Dtest=Start -Dtap=agree,launch
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private Activity current;

    @Test
    public void run() throws Exception {
        launch();
        // With the property missing, "" splits into one empty name, which the isEmpty check skips,
        // so the run only launches once.
        for (String name : System.getProperty("tap", "").split(",")) {
            if (name.equals("launch")) {
                launch();
            } else if (!name.isEmpty()) {
                System.out.println("> tap " + name);
                // An unknown name makes getField throw NoSuchFieldException, which ends the run.
                current.findViewById(R.id.class.getField(name).getInt(null)).performClick();
                show(current);
            }
        }
    }

    private void launch() throws Exception {
        System.out.println("> launch");
        start(PrivacyActivityTest.launcherIntent());
    }

    private void start(Intent intent) throws Exception {
        current = PrivacyActivityTest.start(intent);
        show(current);
    }

    /** Prints the screen, then follows any activity it started. */
    private void show(Activity screen) throws Exception {
        System.out.println(screen.getClass().getName() + (screen.isFinishing() ? " (finishing)" : ""));
        print(screen.getWindow().getDecorView());
        // Each pull removes the intent from the queue, so a chain of screens is followed once,
        // recursing through start.
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            start(next);
        }
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().replace('\n', ' ');
            System.out.println("  " + view.getClass().getSimpleName() + ": "
                    + (text.length() > 60 ? text.substring(0, 60) + "…" : text));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
