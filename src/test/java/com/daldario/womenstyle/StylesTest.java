/*
 * Robolectric tests for the styles screen. Its AutoCompleteTextView offers titles, and its OK
 * button shows the chosen title's text and picture. offered reads every item of the suggestion
 * adapter. choose types a title, presses OK and checks the title, the text and the picture's
 * resource. ColoursTest reuses both helpers for the colour screens built on this screen.
 */
package com.daldario.womenstyle;

import static com.daldario.womenstyle.MainMenuTest.click;
import static com.daldario.womenstyle.MainMenuTest.items;
import static com.daldario.womenstyle.MainMenuTest.open;
import static com.daldario.womenstyle.MainMenuTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StylesTest {

    static List<String> offered(Activity screen) {
        // Reads the adapter's items by index through MainMenuTest.items, in adapter order.
        return items(((AutoCompleteTextView) screen.findViewById(R.id.autocomplete)).getAdapter());
    }

    /** Types the title, presses OK and checks the title, text and picture shown (0: none). */
    static void choose(Activity screen, String title, String text, int picture) {
        ((AutoCompleteTextView) screen.findViewById(R.id.autocomplete)).setText(title);
        screen.findViewById(R.id.buttonOk).performClick();
        assertEquals(title, text(screen, R.id.textView_Title));
        assertEquals(text, text(screen, R.id.textView_Text));
        Drawable drawable = ((ImageView) screen.findViewById(R.id.imageView)).getDrawable();
        // getCreatedFromResId gives the drawable resource the image was loaded from. A missing
        // drawable maps to 0, so 0 stands for no picture.
        assertEquals(picture, drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId());
    }

    @Test
    public void stylesOffersEachTitleOnceSortedAndOkShowsItsTextAndPicture() {
        Activity styles = open(click(Robolectric.setupActivity(MainActivity.class), R.id.button_category_styles),
                Subcategories_styles.class);
        // List equality checks both that each title appears once and the order they appear in.
        assertEquals(Arrays.asList("Бохо", "Классический", "кэжуал", "Романтический"), offered(styles));
        choose(styles, "Бохо", "Многослойность, натуральные ткани и этнические мотивы.", R.drawable.style_1);
    }

    @Test
    public void okWithNothingChosenGivesTheToastAndChangesNothing() {
        // Started directly, since this screen needs no extra from the menu.
        Activity styles = Robolectric.setupActivity(Subcategories_styles.class);
        choose(styles, "кэжуал", "Удобная повседневная одежда: джинсы, футболки, кеды.", R.drawable.style_3);
        ((AutoCompleteTextView) styles.findViewById(R.id.autocomplete)).setText("");
        styles.findViewById(R.id.buttonOk).performClick();
        assertEquals("Вы ничего не выбрали", ShadowToast.getTextOfLatestToast());
        assertEquals("кэжуал", text(styles, R.id.textView_Title));
    }

    /** A title that matches no row shows no text and no picture, first and after a match alike. */
    @Test
    public void okOnATitleMatchingNoRowShowsNoStaleTextOrPicture() {
        Activity styles = Robolectric.setupActivity(Subcategories_styles.class);
        // A title with no row must show an empty text and no drawable.
        choose(styles, "Готический", "", 0);
        // This real match loads a text and picture, so the call after it shows whether OK clears
        // them.
        choose(styles, "Бохо", "Многослойность, натуральные ткани и этнические мотивы.", R.drawable.style_1);
        choose(styles, "Готический", "", 0);
    }
}
