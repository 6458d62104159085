/*
 * Each call to app_launched counts one launch and records when the first counted launch happened,
 * both in the "apprater" preferences. Once the count reaches seven and three days have passed
 * since that first launch, it shows a three-button dialog. Rate sets "dontshowagain" and opens the
 * app's market page. Later erases both counters so counting starts over. No, thanks only sets the
 * flag. Once the flag is set, app_launched returns before counting.
 */
package com.daldario.womenstyle;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.format.DateUtils;

/**
 * Counts the app's launches and the days since the first one; once both reach their thresholds
 * it asks the user to rate the app.
 */
public class AppRater {

    /**
     * Days are measured from the stored first-launch time, not from the last prompt.
     */
    private final static int DAYS_UNTIL_PROMPT = 3;
    private final static int LAUNCHES_UNTIL_PROMPT = 7;

    public static void app_launched(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }

        // The count includes this launch, so the very first call stores 1.
        long launchCount = prefs.getLong("launch_count", 0) + 1;
        long dateFirstLaunch = prefs.getLong("date_firstlaunch", 0);
        // Zero means no first launch is stored yet, either on a fresh install or after Later
        // removed the key.
        if (dateFirstLaunch == 0) {
            dateFirstLaunch = System.currentTimeMillis();
        }
        // Both values are saved before the check, so a launch that shows the dialog is already
        // counted.
        prefs.edit().putLong("launch_count", launchCount).putLong("date_firstlaunch", dateFirstLaunch).apply();

        // The int threshold times the long DAY_IN_MILLIS is computed as a long. Example: with a
        // first launch 3 days ago and 6 earlier launches, this launch counts 7 and now equals or
        // passes first launch plus 3 days, so the dialog shows.
        if (launchCount >= LAUNCHES_UNTIL_PROMPT
                && System.currentTimeMillis() >= dateFirstLaunch + DAYS_UNTIL_PROMPT * DateUtils.DAY_IN_MILLIS) {
            showRateDialog(context, prefs);
        }
    }

    private static void showRateDialog(final Context context, final SharedPreferences prefs) {
        new AlertDialog.Builder(context)
                .setTitle("Оцените приложение")
                .setMessage("Если вам нравится приложение, пожалуйста, оцените его. Спасибо за поддержку!")
                .setPositiveButton("Оценить", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is written before the market intent starts, so the early return
                        // in app_launched holds from the next launch on.
                        prefs.edit().putBoolean("dontshowagain", true).apply();
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + context.getPackageName())));
                    }
                })
                // Later: the count of launches and days starts again from the next launch.
                .setNeutralButton("Позже", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().remove("launch_count").remove("date_firstlaunch").apply();
                    }
                })
                .setNegativeButton("Нет, спасибо", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sets the same flag as Rate but opens nothing.
                        prefs.edit().putBoolean("dontshowagain", true).apply();
                    }
                })
                .show();
    }
}
