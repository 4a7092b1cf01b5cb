// Stand-in for the support library's AppCompatActivity (android.support is not served by the
// registries reached here): a plain Activity, since the activities call only Activity's members.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
