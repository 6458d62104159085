/*
 * Robolectric tests of the rate prompt through real starts of MainActivity, which the tests expect
 * to count one launch each. launch clears recorded dialogs, starts MainActivity and returns the
 * alert it showed, if any. launchedBefore writes the counters straight into the "apprater"
 * preferences, so a test can stand at any launch count and age. answer presses a dialog button and
 * runs the main looper so queued work completes.
 */
package com.daldario.womenstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.format.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

    private MainActivity main;

    /** Starts the app as its launcher does; returns the rate prompt that launch showed, if any. */
    private AlertDialog launch() {
        // Without the reset, a dialog from an earlier launch would be returned as this launch's.
        ShadowAlertDialog.reset();
        main = Robolectric.setupActivity(MainActivity.class);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Writes the counters as earlier launches would have left them. */
    private void launchedBefore(long launches, long daysAgo) {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // commit writes synchronously, so the next launch reads these values.
        prefs.edit().putLong("launch_count", launches)
                .putLong("date_firstlaunch", System.currentTimeMillis() - daysAgo * DateUtils.DAY_IN_MILLIS).commit();
    }

    private static void answer(AlertDialog prompt, int button) {
        prompt.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void promptShowsOnceSevenLaunchesAndThreeDaysAreReached() {
        for (int i = 1; i <= 7; i++) {
            // All seven launches fall on the first day. The count reaches 7 but no days have
            // passed, so no prompt shows.
            assertNull("launch " + i + " on the first day", launch());
        }
        // Five launches three days ago. The next launch counts 6, one short of the threshold. The
        // launch after counts 7 with three days passed, so it prompts.
        launchedBefore(5, 3);
        assertNull("sixth launch", launch());
        assertNotNull("seventh launch, three days on", launch());
    }

    @Test
    public void rateOpensTheMarketAndNeverAsksAgain() {
        launchedBefore(6, 3);
        // Six earlier launches plus this one make 7, so this launch prompts.
        answer(launch(), AlertDialog.BUTTON_POSITIVE);
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.daldario.womenstyle", market.getDataString());

        // Even with counters that would prompt, the flag set by Rate returns before counting.
        launchedBefore(6, 3);
        assertNull(launch());
    }

    @Test
    public void noNeverAsksAgainWhileLaterAsksAfterANewCount() {
        launchedBefore(6, 3);
        answer(launch(), AlertDialog.BUTTON_NEUTRAL);
        // Later removed both counters, so this launch counts 1 with today as first launch.
        assertNull("the count starts again", launch());
        launchedBefore(6, 3);
        answer(launch(), AlertDialog.BUTTON_NEGATIVE);

        launchedBefore(6, 3);
        assertNull(launch());
    }
}
