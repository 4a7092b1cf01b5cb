/*
 * Starts whatever activity the manifest names as launcher, as a home screen would, and prints a
 * walk of its content view: toolbar titles, button labels and other texts. Views that are none of
 * these, such as images, print nothing, while groups are walked child by child in order.
 */
package com.bradabex.nmsaps;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher does, under Robolectric, and prints what its first screen shows.
 * Run it with: mvn test -Dtest=StartApp (Surefire's default patterns skip it in mvn test).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + launcher.getSimpleName() + ":");
        // android.R.id.content is the frame that holds the layout given to setContentView.
        print(screen.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // The order of these checks matters: Toolbar is itself a ViewGroup and Button a TextView,
        // so the more specific types are tested first and a Toolbar's children are not walked.
        if (view instanceof Toolbar) {
            System.out.println("title: " + ((Toolbar) view).getTitle());
        } else if (view instanceof Button) {
            System.out.println("button: " + ((Button) view).getText());
        } else if (view instanceof TextView) {
            System.out.println("text: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
