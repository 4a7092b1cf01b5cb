/*
 * Robolectric tests that drive the app's screens in a simulated Android runtime, checking what
 * each screen starts and shows. They check that the launcher is get_started and its proceed button
 * opens the main screen. They check that every main-list row passes its name to DetailsActivity,
 * which then shows the same image and some text, and that unknown names keep defaults. They also
 * cover the steps screen, the buttons, the login screens and the ad-bearing info screens.
 * assertStarted consumes started intents in the order they were started, so every start must be
 * checked straight after the action that caused it.
 */
package com.bradabex.nmsaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launcherIsGetStartedAndProceedOpensMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the manifest's launcher activity for this package; only its class name is
        // compared.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(get_started.class.getName(), launch.getComponent().getClassName());

        // setup() takes the activity through create, start and resume, so its views exist before
        // the click.
        get_started start = Robolectric.buildActivity(get_started.class, launch).setup().get();
        start.findViewById(R.id.proceed).performClick();
        assertStarted(start, acceptstarter_activity.class);
    }

    @Test
    public void mainListShowsEveryAppAndTapOpensItsDetails() {
        acceptstarter_activity main = Robolectric.buildActivity(acceptstarter_activity.class).setup().get();
        ListView list = main.findViewById(R.id.listView1);
        // Eighteen matches the entries added in acceptstarter_activity.onCreate, and the loop
        // bound below uses the same number; both must change together.
        assertEquals(18, list.getAdapter().getCount());

        for (int position = 0; position < 18; position++) {
            // No recycled view is passed, so each position gets its own row to read the name and
            // image from.
            View row = list.getAdapter().getView(position, null, list);
            // The position doubles as the id; this fires the main screen's OnItemClickListener.
            list.performItemClick(row, position, position);
            // Consumes this tap's intent, so the next pass of the loop sees only its own start.
            Intent tapped = assertStarted(main, DetailsActivity.class);
            String name = ((TextView) row.findViewById(R.id.tvCountry)).getText().toString();
            assertEquals(name, tapped.getStringExtra("Country"));

            // every name on the list is one DetailsActivity knows, with the row's own image
            DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, tapped).setup().get();
            // Compares the resource ids the two drawables were created from, not the Drawable
            // objects themselves.
            assertEquals(drawableId((ImageView) row.findViewById(R.id.ivImage)),
                    drawableId((ImageView) details.findViewById(R.id.ivImage)));
            // The name is the failure message, so a failing row can be identified.
            assertTrue(name, text(details, R.id.tvCountry).length() > 0);
        }
    }

    @Test
    public void detailsShowTheNamedAppOrKeepDefaults() {
        DetailsActivity fuliza = details("Safaricom Fuliza");
        assertEquals(fuliza.getString(R.string.fuliza_header), text(fuliza, R.id.tvCountry));
        assertEquals(fuliza.getString(R.string.fuliza_footer), text(fuliza, R.id.tviCountry));
        assertEquals(R.drawable.breakup, drawableId((ImageView) fuliza.findViewById(R.id.ivImage)));

        // A name DetailsActivity does not match: the title falls back to the name, both texts stay
        // empty and the image is the placeholder.
        DetailsActivity unknown = details("Some Other Lender");
        assertEquals("Some Other Lender", title(unknown));
        assertEquals("", text(unknown, R.id.tvCountry));
        assertEquals("", text(unknown, R.id.tviCountry));
        assertEquals(R.drawable.placeholder, drawableId((ImageView) unknown.findViewById(R.id.ivImage)));
    }

    @Test
    public void detailsNextOpensStepsUnderTheAppsName() {
        DetailsActivity tala = details("Tala Loans");
        // Finds the button by its visible label rather than by view id.
        click(tala, R.string.next);
        Intent next = assertStarted(tala, Details2Activity.class);
        // The key changes from "Country" to "Title_names" for the second screen.
        assertEquals("Tala Loans", next.getStringExtra("Title_names"));

        Details2Activity steps = Robolectric.buildActivity(Details2Activity.class, next).setup().get();
        assertEquals("Tala Loans", title(steps));
        ListView list = steps.findViewById(R.id.listView1);
        // The rows must match the loan_steps array one for one, in order.
        String[] expected = steps.getResources().getStringArray(R.array.loan_steps);
        assertEquals(expected.length, list.getAdapter().getCount());
        for (int position = 0; position < expected.length; position++) {
            View row = list.getAdapter().getView(position, null, list);
            assertEquals(expected[position], ((TextView) row.findViewById(R.id.tvCountry)).getText().toString());
        }
    }

    @Test
    public void mainButtonsAndLoginButtonsOpenTheirScreens() {
        acceptstarter_activity main = Robolectric.buildActivity(acceptstarter_activity.class).setup().get();
        // Each click is paired with the assertStarted right after it, so a label that opened the
        // wrong screen fails at its own line.
        click(main, R.string.crb_button);
        assertStarted(main, CRB_info1_activity.class);
        click(main, R.string.logreg_button);
        assertStarted(main, loginreg.class);
        click(main, R.string.providers_button);
        assertStarted(main, provider_3activity.class);
        click(main, R.string.more_button);
        assertStarted(main, more_activity.class);

        loginreg logreg = Robolectric.buildActivity(loginreg.class).setup().get();
        click(logreg, R.string.login);
        // Builds the login screen from the very intent loginreg started, not from a fresh one.
        Activity login = Robolectric.buildActivity(activity_login.class,
                assertStarted(logreg, activity_login.class)).setup().get();
        assertEquals(login.getString(R.string.login_title), title(login));
        assertEquals(login.getString(R.string.login_text), text(login, R.id.tvCountry));
        click(logreg, R.string.register);
        Activity register = Robolectric.buildActivity(activity_register.class,
                assertStarted(logreg, activity_register.class)).setup().get();
        assertEquals(register.getString(R.string.register_title), title(register));
        assertEquals(register.getString(R.string.register_text), text(register, R.id.tvCountry));
    }

    @Test
    public void infoScreensShowTextBannerAndInterstitialOnceLoaded() {
        Activity crb = openWithAds(CRB_info1_activity.class);
        assertEquals(crb.getString(R.string.crb_info), title(crb));
        assertEquals(crb.getString(R.string.crb_detaik), text(crb, R.id.tvCountry));

        Activity providers = openWithAds(provider_3activity.class);
        assertEquals(providers.getString(R.string.crb_prov3), title(providers));
        assertEquals(providers.getString(R.string.crbb_prov3), text(providers, R.id.tvCountry));

        openWithAds(more_activity.class);
    }

    /** Opens the screen, checks its banner, and that its interstitial shows by itself. */
    private static Activity openWithAds(Class<? extends Activity> screen) {
        // Dialogs shown earlier in the same test stay in this list, so later checks count from
        // this baseline.
        int shown = ShadowDialog.getShownDialogs().size();
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        LinearLayout banner = activity.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // Runs the main looper forward one second so that the posted ad-load callbacks, and any
        // show they trigger, can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Exactly one new dialog, the interstitial, must have appeared.
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    private static DetailsActivity details(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class);
        return Robolectric.buildActivity(DetailsActivity.class, intent.putExtra("Country", name)).setup().get();
    }

    private static Intent assertStarted(Activity from, Class<? extends Activity> screen) {
        // Returns and removes the oldest intent not yet taken; if nothing was started the next
        // line fails the test.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Clicks the button that shows the given label. */
    private static void click(Activity activity, int label) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views whose text contains the label, ignoring case.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(label),
                View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // Only a Button is clicked, so a TextView with the same words is skipped.
            if (view instanceof Button) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + activity.getString(label));
    }

    private static String title(Activity activity) {
        // toolbar1 must be an android.widget.Toolbar or a subclass of it; String.valueOf turns a
        // null title into "null".
        return String.valueOf(((Toolbar) activity.findViewById(R.id.toolbar1)).getTitle());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int drawableId(ImageView image) {
        // Robolectric's shadow records which resource id the drawable was loaded from.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
