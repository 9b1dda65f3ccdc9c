package com.peltelin.driver;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.sdk.business.api.ServiceFacade;
import com.didi.sdk.foundation.hybrid.view.HybridFragment;
import com.didichuxing.foundation.spi.ServiceLoader;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start under Robolectric (README: the start command), not a test: it starts DriverApplication,
 * opens the launcher activity that the manifest names, follows the activities it starts (agreeing to the privacy
 * terms as the driver does), and prints what the
 * screen it reaches shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Rule
    public final Pages pages = Pages.INSTANCE;

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("started " + app.getClass().getName());
        for (ServiceFacade facade : ServiceLoader.load(ServiceFacade.class)) {
            System.out.println("  service facade " + facade.getClass().getName());
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null && intent.getComponent() != null) {
            System.out.println("opened " + intent.getComponent().getClassName());
            activity = Pages.start(activityClass(intent), intent).get();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Dialog terms = ShadowDialog.getLatestDialog();
            if (terms != null && terms.isShowing() && terms.findViewById(R.id.btn_agree) != null) {
                System.out.println("the privacy terms show; agreed, as the driver does:");
                print(terms.getWindow().getDecorView(), "  ");
                terms.findViewById(R.id.btn_agree).performClick();
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        if (activity == null) {
            System.out.println("no launcher activity in the manifest yet");
            return;
        }
        for (int i = 0; i < 30; i++) { // the screen fills from the server's answers
            SystemClock.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("the screen of " + activity.getClass().getName() + " shows:");
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                Bundle args = fragment.getArguments();
                System.out.println("  page " + fragment.getClass().getName()
                        + (args != null && args.getString(HybridFragment.KEY_URL) != null ? " " + args.getString(HybridFragment.KEY_URL) : ""));
            }
        }
        print(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("and over it, a dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
