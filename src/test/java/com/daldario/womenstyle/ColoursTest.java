/*
 * Robolectric tests for the screens under the main menu's Colours category. openColours opens that
 * category from MainActivity and checks the chosen button's label against the expected topic. It
 * then opens the screen the button started through openTopic, which checks the topic extra and the
 * bar title. The tests read texts through AdviceTest.rows, and offered titles, text and picture
 * through StylesTest's helpers.
 */
package com.daldario.womenstyle;

import static com.daldario.womenstyle.AdviceTest.rows;
import static com.daldario.womenstyle.MainMenuTest.click;
import static com.daldario.womenstyle.MainMenuTest.open;
import static com.daldario.womenstyle.MainMenuTest.openTopic;
import static com.daldario.womenstyle.MainMenuTest.text;
import static com.daldario.womenstyle.StylesTest.choose;
import static com.daldario.womenstyle.StylesTest.offered;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColoursTest {

    /** Presses a colour button under the main menu's Colours and returns the screen it opens. */
    static Activity openColours(int button, Class<? extends Activity> screen, String topic) {
        Activity colours = open(click(Robolectric.setupActivity(MainActivity.class), R.id.button_category_colours),
                Subcategories_colours.class);
        // The button's label must read the same as the topic the next screen receives.
        assertEquals(topic, text(colours, button));
        return openTopic(click(colours, button), screen, topic);
    }

    @Test
    public void rulesListsOnlyItsTopicsTexts() {
        Activity rules = openColours(R.id.button_subcategory_rules, Colours_noImage.class, "Правила сочетания");
        // List equality checks that only this topic's texts appear and that they come in this
        // order.
        assertEquals(Arrays.asList("В одном образе достаточно трёх цветов.",
                "Нейтральные цвета сочетаются с любыми."), rows(rules));
    }

    @Test
    public void influenceAndHowtoOfferOnlyTheirTopicsTitles() {
        Activity influence = openColours(R.id.button_subcategory_influence, Colours_withImage.class, "Влияние цвета");
        // Only titles stored under this topic are offered.
        assertEquals(Arrays.asList("Зелёный", "Красный", "Синий"), offered(influence));
        choose(influence, "Красный", "Красный цвет притягивает взгляд и придаёт уверенности.", R.drawable.colour_1);

        // The same class opened with another topic must offer a different set of titles, so the
        // titles depend on the extra alone.
        Activity howto = openColours(R.id.button_subcategory_howto, Colours_withImage.class, "Способы сочетания");
        assertEquals(Arrays.asList("Контрастное", "Монохромное"), offered(howto));
    }

    /** "Красный" stands under two topics: OK shows the row of this screen's topic. */
    @Test
    public void howtoUseShowsTheChosenTitleOfItsOwnTopic() {
        Activity howtoUse = openColours(R.id.button_subcategory_howto_use, Colours_withImage2.class, "Сочетания цветов");
        assertEquals(Arrays.asList("Бежевый", "Красный"), offered(howtoUse));
        // The expected text and picture are those of this topic's row, so returning the other
        // topic's row fails the test.
        choose(howtoUse, "Красный", "Красный сочетается с белым, чёрным и бежевым.", R.drawable.colour_6);
    }
}
