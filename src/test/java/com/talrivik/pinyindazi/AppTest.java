package com.talrivik.pinyindazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.talrivik.pinyindazi.app.AppConstant;
import com.talrivik.pinyindazi.app.homeActivity;
import com.talrivik.pinyindazi.app.stateActivity;
import com.talrivik.pinyindazi.app.utils;
import com.talrivik.pinyindazi.wxapi.loginActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Runs the app as a user does: from the launcher intent, tab by tab, clicking the real views. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected homeActivity home;

    /** The shared state a run of the app starts with (static state outlives a test). */
    @Before
    public void freshState() {
        AppConstant.isVip = false;
        AppConstant.isGuoqi = false;
        AppConstant.isH = false;
        AppConstant.isplay = false;
        AppConstant.isUp = null;
        AppConstant.isUpForce = null;
    }

    protected homeActivity start() {
        // Starts from the manifest's launcher entry; if that stops being homeActivity, the cast
        // fails.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        home = (homeActivity) open(launch);
        return home;
    }

    /** Builds and shows the activity the intent names. */
    protected Activity open(Intent intent) {
        try {
            // The named class is built directly, because a started intent only lands in a queue.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start, resume and visible.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app and shows tab n (1 to 4). */
    protected void tab(int n) {
        // Starting lazily lets a test store preferences or shared values before the first screen
        // reads them.
        if (home == null) {
            start();
        }
        home.tabs[n - 1].performClick();
        // Fragment commits run later on the main looper; idling runs them before the assertions.
        idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view with this id in the current tab; returns the activity it started, or null. */
    protected Intent click(int id) {
        // Searches only the tab container, so the same id elsewhere in the home layout is never
        // clicked.
        home.findViewById(R.id.container).findViewById(id).performClick();
        idle();
        // Takes the intent off the queue: a second call returns the next one, or null.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Clicks and opens what was started; returns the state text that screen shows. */
    protected String clickOpen(int id, Class<?> expected) {
        Intent intent = click(id);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity activity = open(intent);
        // Screens without a state view give "".
        return activity instanceof stateActivity ? ((stateActivity) activity).stateView.getText().toString() : "";
    }

    /** Stores what a QQ login stores. */
    protected void login() {
        // Mirrors what loginActivity stores on a QQ login; keep the two in step.
        utils.setOpenid("OPENID1", app);
        utils.setId("OPENID1", app);
        utils.setName("QQ用户", app);
        utils.setUrl("", app);
        utils.setLogin(true, app);
    }

    /** Logged out: the entry opens the login prompt and starts nothing; its confirm starts login. */
    protected void assertGated(int id) {
        assertNull(click(id));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(true, prompt.isShowing());
        // Confirm must both start the login screen and close the prompt.
        prompt.findViewById(R.id.confirm).performClick();
        idle();
        assertEquals(loginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(false, prompt.isShowing());
    }

    protected static void setPl(Application app, int pl) {
        // commit writes synchronously. utils has no setter for this key.
        app.getSharedPreferences(utils.FILE, 0).edit().putInt("pl", pl).commit();
    }
}
