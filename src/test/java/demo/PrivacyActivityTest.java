/*
 * Robolectric tests of the screen the launcher opens. Each test starts the app from the manifest's
 * launcher entry and taps agree or refuse. It then checks three things: the stored "agree" key,
 * the next started activity, and whether the screen is finishing. Robolectric gives each test a
 * fresh application, so consent stored in one test never reaches another. launcherIntent and start
 * are package-visible so that Start can reuse them.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.Button;
import android.widget.TextView;

import com.meltalix.mfsflymn.R;

import demo.common.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    /** The intent the launcher sends: the manifest's MAIN/LAUNCHER entry, resolved to its activity. */
    static Intent launcherIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Looks the class up in the manifest instead of naming it. If nothing in the package
        // handles MAIN/LAUNCHER, resolveActivity returns null and reading activityInfo throws.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo;
        return intent.setClassName(info.packageName, info.name);
    }

    /** Creates, starts and resumes the activity that the intent names. */
    static Activity start(Intent intent) throws Exception {
        // asSubclass throws ClassCastException for a class that is not an Activity. setup() runs
        // create, start, postCreate, resume and visible in that order.
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** Starts the app as the launcher would. */
    private Activity launch() throws Exception {
        return start(launcherIntent());
    }

    private static void assertStarted(Class<?> expected, Activity from) {
        // Takes the oldest queued started intent. The queue is shared through the application, so
        // intents from earlier launches in the same test are still there.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
    }

    @Test
    public void firstLaunchShowsPolicyWithAgreeAndRefuse() throws Exception {
        Activity screen = launch();

        assertTrue(screen instanceof PrivacyActivity);
        assertTrue(((TextView) screen.findViewById(R.id.privacy)).getText().toString().startsWith("隐私协议"));
        assertEquals("同意", ((Button) screen.findViewById(R.id.agree)).getText().toString());
        assertEquals("拒绝", ((Button) screen.findViewById(R.id.refuse)).getText().toString());
        // Without stored consent the policy screen must stay up and open nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void agreeStoresConsentAndStartsMain() throws Exception {
        Activity screen = launch();

        screen.findViewById(R.id.agree).performClick();

        // Only the key's presence is checked, not its stored value.
        assertTrue(SPUtils.contains(screen, "agree"));
        assertStarted(MainActivity.class, screen);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refuseClosesStoresNothingAndPolicyShowsAgain() throws Exception {
        Activity screen = launch();

        screen.findViewById(R.id.refuse).performClick();

        assertTrue(screen.isFinishing());
        assertFalse(SPUtils.contains(screen, "agree"));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Launching again in the same test must show the policy again, which shows that refusing
        // wrote nothing.
        Activity again = launch();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertFalse(again.isFinishing());
    }

    @Test
    public void launchAfterConsentForwardsToMain() throws Exception {
        launch().findViewById(R.id.agree).performClick();
        // Empties the queue filled by the first agree tap, so assertStarted below sees only what
        // the second launch started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        Activity screen = launch();

        assertStarted(MainActivity.class, screen);
        assertTrue(screen.isFinishing());
    }
}
