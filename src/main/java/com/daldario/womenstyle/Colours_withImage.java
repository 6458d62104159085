package com.daldario.womenstyle;

import android.database.Cursor;

/**
 * The styles screen over the rows of table colours whose topic is the "topic" extra.
 * Colours_withImage2 is the same screen on its own layout.
 */
public class Colours_withImage extends Subcategories_styles {

    public Colours_withImage() {
        layout = R.layout.activity_colours_withimage;
    }

    @Override
    Cursor queryTitles(){
        sqlQuery = "SELECT title FROM colours WHERE topic = ?";
        return database.rawQuery(sqlQuery, new String[]{getIntent().getStringExtra("topic")});
    }

    @Override
    Cursor queryTextImage(){
        sqlQuery = "SELECT text, image FROM colours WHERE topic = ? AND title = ?";
        return database.rawQuery(sqlQuery, new String[]{getIntent().getStringExtra("topic"), getTitle});
    }
}
