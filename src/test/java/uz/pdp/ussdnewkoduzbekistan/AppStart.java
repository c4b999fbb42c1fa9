/*
 * Walks the app screen by screen. Each activity is built from the intent the previous one started,
 * and its visible text is dumped. On the language screen, the view whose id name matches the
 * chosen language is clicked to move on. AppHost supplies the stub backend and the network, and is
 * closed in finally so that a failing step still stops the server.
 */
package uz.pdp.ussdnewkoduzbekistan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uz.pdp.ussdnewkoduzbekistan.activities.LangActivity;

/**
 * The README's start: runs the app in Robolectric from the launcher activity the manifest declares, against the
 * stub server, through the splash's first download and the language screen (-Dlang=uz|kr|ru) to the main
 * screen, and prints what each screen shows. Not one of the tests: run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost(true);
        try {
            // The package manager's launch intent names the launcher activity, so the walk starts
            // wherever the manifest points rather than at a fixed class.
            Intent launch = host.context.getPackageManager().getLaunchIntentForPackage(host.context.getPackageName());
            Intent next = open(launch);
            // The walk ends when a screen starts nothing, or starts an intent without an explicit
            // component, such as a dial or a link.
            while (next != null && next.getComponent() != null) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                show(activity);
                if (activity instanceof LangActivity) {
                    // Defaults to "uz". The value is used as an id name, so -Dlang=ru clicks the
                    // view whose id is ru.
                    String lang = System.getProperty("lang", "uz");
                    activity.findViewById(activity.getResources().getIdentifier(lang, "id", activity.getPackageName())).performClick();
                }
                AppHost.await(() -> true);
                next = shadowOf(activity).getNextStartedActivity();
            }
        } finally {
            host.close();
        }
    }

    /**
     * Waits until the first screen finishes, because it starts the next screen only after
     * finishing its download.
     */
    private static Intent open(Intent launch) throws Exception {
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("== " + splash.getClass().getSimpleName() + ": downloading from the stub server");
        AppHost.await(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity();
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first over the view tree. An invisible view is skipped together with its whole
     * subtree, and only non-empty TextView text is printed (Buttons included, since they are
     * TextViews), indented by two spaces.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
