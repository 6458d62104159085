/*
 * Lists the distinct topics found in the beperfect table of style.sqlite and, when one is tapped,
 * starts BePerfect_advice with that topic in the "topic" extra. onCreate opens the database and
 * finds the list view before calling getDataFromDatabase, which needs both: it fills the list and
 * then attaches the click listener. The connection stays open until onDestroy closes it.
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

public class Subcategories_bePerfect extends ActionBar {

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
        setContentView(R.layout.activity_subcategories_beperfect);

        dbOpenHelper = new ExternalDbOpenHelper(this, DB_NAME);
        database = dbOpenHelper.openDataBase();

        databaseListView = findViewById(R.id.databaseList);

        getDataFromDatabase();
    }

    @Override
    protected void onDestroy() {
        // Releases the connection opened in onCreate, so each instance of this screen closes its
        // own database.
        database.close();
        super.onDestroy();
    }

    public void getDataFromDatabase(){
        // A set keeps a topic shared by several rows only once; HashSet iteration order is not
        // fixed, so the list is not alphabetical.
        setTopics = new HashSet<String>();

        sqlQuery = "SELECT " + "topic FROM " + "beperfect" ;
        Cursor cursor = database.rawQuery(sqlQuery, null);
        cursor.moveToFirst();

        // On an empty table moveToFirst leaves the cursor past the end, so the loop is skipped and
        // the list shows no rows.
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
                // listTitles is the adapter's own backing list, so the tapped row's position
                // indexes it directly.
                getTopic = listTitles.get(position);
                reactOnItem(view);
            }
        });
    }

    public void reactOnItem (View view) {
        // myIntent is static, so each launch replaces the intent held for the whole class.
        myIntent = new Intent(getBaseContext(), BePerfect_advice.class);
        myIntent.putExtra("topic" , getTopic);
        startActivity(myIntent);
    }
}
