/*
 * Shows the topic from the launching intent as the action bar title and offers every distinct
 * title of the styles table in an autocomplete field, sorted without regard to case. Pressing OK
 * takes the typed title, looks up its text and image name and shows them. onCreate must open the
 * database before getDataFromDb and setAutocomplete run, since the adapter is built from
 * listTitles. buttonOk_onClick then calls reactOnItem, queryTextImage and setTitleTextImage in
 * turn, passing values through the getTitle, getText and getImage fields.
 */
package com.daldario.womenstyle;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class Subcategories_styles extends ActionBar {

    TextView actionBar_title;
    AutoCompleteTextView autocomplete;
    TextView title;
    TextView text;
    ImageView image;
    ExternalDbOpenHelper dbOpenHelper;
    SQLiteDatabase database;
    public final String DB_NAME = "style.sqlite";
    ArrayAdapter<String> adapterAutocomplete;
    ArrayList<String> listTitles;
    Set<String> setTitles;
    String sqlQuery;
    String topic;
    Context context = this;
    String getTitle;
    String getText;
    String getImage;
    int layout = R.layout.activity_subcategories_styles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);

        dbOpenHelper = new ExternalDbOpenHelper(this, DB_NAME);
        database = dbOpenHelper.openDataBase();

        actionBar_title = findViewById(R.id.actionBar_title);
        autocomplete = findViewById(R.id.autocomplete);
        title = findViewById(R.id.textView_Title);
        text = findViewById(R.id.textView_Text);
        image = findViewById(R.id.imageView);

        //actionbar title showing
        Subcategories_colours.myIntent = getIntent();
        // The intent was first written into the static field of Subcategories_colours, so that
        // field now holds this screen's intent.
        String getTopic = Subcategories_colours.myIntent.getStringExtra("topic");
        actionBar_title.setText(getTopic);
        topic = "'" + getTopic + "'";

        getDataFromDb();
        setAutocomplete();

    }

    @Override
    protected void onDestroy() {
        // Closes the connection opened in onCreate.
        database.close();
        super.onDestroy();
    }
    public void getDataFromDb(){
        // Collecting into a set keeps each title once even if several rows share it.
        setTitles = new HashSet<String>();

        Cursor cursor = queryTitles();
        cursor.moveToFirst();

        if (!cursor.isAfterLast()) {
            do {
                setTitles.add(cursor.getString(0));

            } while (cursor.moveToNext());
        }
        cursor.close();

        listTitles = new ArrayList<String>(setTitles);
        // Sorting fixes the unordered set output; for example "b", "A", "c" becomes "A", "b", "c".
        Collections.sort(listTitles, String.CASE_INSENSITIVE_ORDER);

    }
    Cursor queryTitles(){
        sqlQuery = "SELECT " + "title FROM " + "styles" ;
        return database.rawQuery(sqlQuery, null);
    }
    public void setAutocomplete(){
        adapterAutocomplete = new ArrayAdapter<String>(this, R.layout.custom_list, listTitles);
        autocomplete.setAdapter(adapterAutocomplete);

        autocomplete.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                autocomplete.showDropDown();
                // Returning false leaves the touch unconsumed, so the field still handles focus
                // and the cursor after the drop-down opens.
                return false;
            }
        });
    }

    public void buttonOk_onClick(View view){
        // Freely typed text is accepted too; a value that is not in the list still reaches
        // reactOnItem and simply matches no row.
        getTitle = autocomplete.getText().toString();
        // The keyboard is hidden before the check, so it closes even when nothing was typed.
        cleanAutoComplete();
        if (getTitle.equals("")){
            Toast.makeText(getApplicationContext(), "Вы ничего не выбрали", Toast.LENGTH_SHORT).show();
        }
        else {
            reactOnItem(view);
        }
    }

    public void reactOnItem(View view){
        // The title is bound as a parameter and must match exactly. With several matches the last
        // row wins; with none, the text and the picture are left empty.
        getText = "";
        getImage = "";
        Cursor cursor = queryTextImage();
        cursor.moveToFirst();

        if (!cursor.isAfterLast()) {
            do {
                getText = cursor.getString(0);
                getImage = cursor.getString(1);
            } while (cursor.moveToNext());
        }
        cursor.close();

        setTitleTextImage();
    }
    Cursor queryTextImage(){
        sqlQuery = "SELECT " + "text, image FROM " + "styles " +  "WHERE title = ?" ;
        return database.rawQuery(sqlQuery, new String[]{getTitle});
    }
    public void setTitleTextImage(){
        text.setText(getText);
        title.setText(getTitle);
        // getIdentifier looks for a drawable named like the image column and returns 0 when there
        // is none, which includes the empty name left when no row matched.
        image.setImageResource(getResources().getIdentifier(getImage, "drawable", getPackageName()));
    }

    public void cleanAutoComplete(){
        // Uses the autocomplete field's window token; flag 0 hides the keyboard however it was
        // shown.
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(autocomplete.getWindowToken(), 0);
    }
}
