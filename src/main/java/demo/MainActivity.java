package demo;

import android.app.Activity;

/**
 * The main screen that PrivacyActivity forwards to once the policy is accepted.
 */
public class MainActivity extends Activity {
}
