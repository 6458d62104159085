/*
 * Robolectric tests for the main menu, the bar and the plain screens, plus helpers that the other
 * test classes import. click presses a view and returns the intent it started. open checks that
 * the intent names the expected class, then builds the activity from that intent and runs it
 * through setup. openTopic adds checks on the "topic" extra and the bar title. items and text read
 * adapters and text views. The last test compares R.java's numbers with the identifiers the
 * resource table resolves.
 */
package com.daldario.womenstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /** Clicks the view and returns the intent of the screen it started. */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Robolectric hands out each started intent once and gives null when the click started
        // nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Checks that the intent names the screen, then starts it as Android would. */
    static Activity open(Intent intent, Class<? extends Activity> screen) {
        // Compares class names, so the intent must carry an explicit component. An implicit intent
        // has none and fails here with a NullPointerException.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the intent passes its extras to the activity, which setupActivity alone
        // would not.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The same for a screen that shows the intent's "topic" extra in its bar. */
    static Activity openTopic(Intent intent, Class<? extends Activity> screen, String topic) {
        assertEquals(topic, intent.getStringExtra("topic"));
        Activity opened = open(intent, screen);
        // Read after setup, when onCreate has already set the bar title.
        assertEquals(topic, text(opened, R.id.actionBar_title));
        return opened;
    }

    static List<String> items(ListAdapter adapter) {
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The cast expects String items. An adapter holding other types throws
            // ClassCastException.
            items.add((String) adapter.getItem(i));
        }
        return items;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eachCategoryButtonShowsItsWordAndOpensItsScreen() {
        Activity main = Robolectric.setupActivity(MainActivity.class);
        // Each row pairs a button with the string its label must show. The screens list below
        // follows the same order, so index i ties a button to its screen.
        int[][] buttons = {
            {R.id.button_category_learnStyle, R.string.category_learnStyle},
            {R.id.button_category_colours, R.string.category_colours},
            {R.id.button_category_secrets, R.string.category_secrets},
            {R.id.button_category_styles, R.string.category_styles},
            {R.id.button_category_children, R.string.category_children},
            {R.id.button_category_comingSoon, R.string.category_comingSoon}};
        List<Class<? extends Activity>> screens = Arrays.asList(Subcategories_learnStyle.class, Subcategories_colours.class,
            Subcategories_bePerfect.class, Subcategories_styles.class,
            Subcategories_childrenApps.class, Subcategories_comingSoon.class);
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(main.getString(buttons[i][1]), text(main, buttons[i][0]));
            // The one main activity serves every button, and each click's intent is taken before
            // the next click.
            open(click(main, buttons[i][0]), screens.get(i));
        }
    }

    @Test
    public void barBackClosesTheScreenAndHomeReturnsToTheMainMenu() {
        Activity screen = Robolectric.setupActivity(Subcategories_comingSoon.class);
        // Only FLAG_ACTIVITY_CLEAR_TOP is checked among the flags. open then checks that the
        // intent targets MainActivity.
        Intent home = click(screen, R.id.actionBar_button_home);
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        open(home, MainActivity.class);

        // Starting MainActivity did not finish this screen, so Back still acts on it.
        click(screen, R.id.actionBar_button_back);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void childrenAppsAndComingSoonShowTheirTexts() {
        Activity children = Robolectric.setupActivity(Subcategories_childrenApps.class);
        assertEquals(children.getString(R.string.tv_children_title), text(children, R.id.tv_children_title));
        assertEquals(children.getString(R.string.childrenTime_text), text(children, R.id.tv_childrenTime));
        assertEquals(children.getString(R.string.childrenMath_text), text(children, R.id.tv_childrenMath));
        assertEquals(children.getString(R.string.childrenIdeas_text), text(children, R.id.tv_childrenIdeas));

        Activity soon = Robolectric.setupActivity(Subcategories_comingSoon.class);
        assertEquals(soon.getString(R.string.tv_comingSoon_title), text(soon, R.id.tv_comingSoon_title));
        assertEquals(soon.getString(R.string.tv_comingSoon_text), text(soon, R.id.tv_comingSoon_text));
    }

    /** Every resource the table defines under a name that R.java gives keeps R.java's number. */
    @Test
    public void compiledResourceIdsEqualTheCommittedR() throws IllegalAccessException {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int defined = 0;
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // R.styleable holds int[] arrays and int indices into them, not resource ids, so
                // the whole class is skipped. Other non-int fields are skipped by the type test.
                if (field.getType() != int.class || type == R.styleable.class) {
                    continue;
                }
                // getIdentifier gives 0 for a name the table lacks. Such names are skipped rather
                // than failed.
                int id = resources.getIdentifier(field.getName(), type.getSimpleName(), "com.daldario.womenstyle");
                if (id != 0) {
                    assertEquals(type.getSimpleName() + "/" + field.getName(), field.getInt(null), id);
                    defined++;
                }
            }
        }
        // The test fails if too few names resolved, rather than passing with nothing compared. A
        // wrong package, for example, resolves every name to 0 and leaves the count at 0.
        assertTrue(defined > 70);
    }
}
