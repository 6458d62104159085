/*
 * Robolectric tests for the advice screens and for the database copy. adviceOf goes from
 * MainActivity through a category button to its topic list, checks that list, taps the wanted
 * topic and opens the advice screen that tap started. rows then reads the advice texts. The last
 * test edits the copied database and checks that a fresh helper opens that copy rather than the
 * asset.
 */
package com.daldario.womenstyle;

import static com.daldario.womenstyle.MainMenuTest.click;
import static com.daldario.womenstyle.MainMenuTest.items;
import static com.daldario.womenstyle.MainMenuTest.open;
import static com.daldario.womenstyle.MainMenuTest.openTopic;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdviceTest {

    /**
     * Both the category screens and the advice screens put their list under databaseList, so one
     * helper reads either.
     */
    static List<String> rows(Activity activity) {
        return items(((ListView) activity.findViewById(R.id.databaseList)).getAdapter());
    }

    /** Opens a category from the main menu, checks its topics, taps one and returns its advice screen. */
    static Activity adviceOf(int categoryButton, Class<? extends Activity> categoryScreen,
            Class<? extends Activity> adviceScreen, String topic, String... topics) {
        Activity category = open(click(Robolectric.setupActivity(MainActivity.class), categoryButton), categoryScreen);
        List<String> shown = rows(category);
        // The size check and the set check together show each topic exactly once. Example: shown
        // [a, a, b] against topics a and b gives equal sets but sizes 3 and 2, so the size check
        // fails.
        assertEquals(topics.length, shown.size());
        assertEquals(new HashSet<String>(Arrays.asList(topics)), new HashSet<String>(shown));

        ListView list = (ListView) category.findViewById(R.id.databaseList);
        // The click goes to the position of the topic in the shown list, so the order the category
        // lists topics in does not matter.
        list.performItemClick(null, shown.indexOf(topic), 0);
        // openTopic checks that the started intent carries the tapped topic and that the opened
        // screen shows it in its bar.
        return openTopic(shadowOf(category).getNextStartedActivity(), adviceScreen, topic);
    }

    @Test
    public void learnStyleListsItsTopicsOnceAndShowsTheChosenTopicsAdvice() {
        // After the screen classes come the topic to tap, then the topics the category must list,
        // in any order.
        Activity advice = adviceOf(R.id.button_category_learnStyle, Subcategories_learnStyle.class,
                Learnstyle_advice.class, "Тип фигуры", "Тип фигуры", "Базовый гардероб", "Аксессуары");
        assertEquals(Arrays.asList("Фигуре «песочные часы» идут платья с поясом по талии.",
                "Фигуре «груша» идут юбки-трапеции и светлый верх."), rows(advice));
    }

    @Test
    public void bePerfectListsItsTopicsOnceAndShowsTheChosenTopicsAdvice() {
        Activity advice = adviceOf(R.id.button_category_secrets, Subcategories_bePerfect.class,
                BePerfect_advice.class, "Осанка", "Уход за кожей", "Осанка", "Макияж");
        assertEquals(Arrays.asList("Ровная спина делает любой наряд элегантнее."), rows(advice));
    }

    @Test
    public void databaseIsCopiedTheFirstTimeAndItsCopyOpenedAfter() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase first = new ExternalDbOpenHelper(context, "style.sqlite").openDataBase();
        first.close();
        File copy = context.getDatabasePath("style.sqlite");
        // Opened read-write directly because the helper opens only read-only.
        SQLiteDatabase changed = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        changed.execSQL("DELETE FROM styles");
        changed.close();

        // The file now exists, so the helper skips the copy. Zero rows proves it opened the edited
        // copy and not the asset.
        Cursor cursor = new ExternalDbOpenHelper(context, "style.sqlite").openDataBase()
                .rawQuery("SELECT * FROM styles", null);
        assertEquals(0, cursor.getCount());
        cursor.close();
    }
}
