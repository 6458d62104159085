/*
 * Lists the distinct topics found in the learnstyle table of style.sqlite and, on a tap, opens
 * Learnstyle_advice with the chosen topic in the "topic" extra. onCreate has to open the database
 * and find the list view first, because getDataFromDatabase queries the one and fills the other,
 * then attaches the click handler. The connection is closed in onDestroy.
 */
package com.daldario.womenstyle;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class Subcategories_learnStyle extends ActionBar {

    ListView databaseListView;
    static Intent myIntent;
    String sqlQuery;
    ExternalDbOpenHelper dbOpenHelper;
    private SQLiteDatabase database;
    public final String DB_NAME = "style.sqlite";
    String description;
    Set<String> setTopics;
    ArrayList<String> listTitles;
    ArrayAdapter<String> adapterList;
    ArrayAdapter<String> adapterAutocomplete;
    String tableName;
    String input;
    String getTopic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subcategories_learnstyle);

        dbOpenHelper = new ExternalDbOpenHelper(this, DB_NAME);
        database = dbOpenHelper.openDataBase();

        databaseListView = findViewById(R.id.databaseList);

        getDataFromDatabase();
    }

    @Override
    protected void onDestroy() {
        // Pairs with openDataBase in onCreate so the connection is released when this screen goes
        // away.
        database.close();
        super.onDestroy();
    }

    public void getDataFromDatabase(){
        // Duplicate topics collapse into one entry; the HashSet gives no defined order, so rows
        // appear unsorted.
        setTopics = new HashSet<String>();

        sqlQuery = "SELECT " + "topic FROM " + "learnstyle" ;
        Cursor cursor = database.rawQuery(sqlQuery, null);
        cursor.moveToFirst();

        // An empty table leaves the cursor after the last row, so nothing is added and the list
        // stays empty.
        if (!cursor.isAfterLast()) {
            do {
                setTopics.add(cursor.getString(0));

            } while (cursor.moveToNext());
        }
        cursor.close();

        listTitles = new ArrayList<String>(setTopics);

        adapterList = new ArrayAdapter<String>(this, R.layout.texts_custom_row_view, R.id.textsRow, listTitles);
        databaseListView.setAdapter(adapterList);

        listItemListener();
    }

    private void listItemListener(){
        databaseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                databaseListView = (ListView) parent;
                // The position maps straight into listTitles because the adapter was built on that
                // same list.
                getTopic = listTitles.get(position);
                reactOnItem(view);
            }
        });
    }

    public void reactOnItem (View view) {
        // Stored in a static field, so a new tap overwrites the intent from the previous one.
        myIntent = new Intent(getBaseContext(), Learnstyle_advice.class);
        myIntent.putExtra("topic" , getTopic);
        startActivity(myIntent);
    }
}
