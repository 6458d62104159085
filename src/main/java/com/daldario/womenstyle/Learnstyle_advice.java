/*
 * Lists every text of one table whose topic equals the intent's "topic" extra, and shows that
 * topic as the bar title. Android creates the activity through the no-argument constructor, which
 * picks table learnstyle. Subclasses pass their own table and layout through the two-argument
 * constructor. onCreate opens the database, runs the query and hands the collected strings to the
 * adapter. onDestroy closes that database.
 */
package com.daldario.womenstyle;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists the texts of the "topic" extra from one table. BePerfect_advice and Colours_noImage are
 * the same screen over another table and layout.
 */
public class Learnstyle_advice extends ActionBar {

    TextView actionBar_title;
    ListView databaseListView;
    ExternalDbOpenHelper dbOpenHelper;
    private SQLiteDatabase database;
    /**
     * Serves both as the asset name and as the file name under the app's database path.
     */
    public final String DB_NAME = "style.sqlite";
    /**
     * Joined into the SQL text, while only the topic is bound as a parameter.
     */
    final String tableName;
    final int layout;
    ArrayList<String> listTexts;
    ArrayAdapter<String> adapterList;

    public Learnstyle_advice() {
        this("learnstyle", R.layout.activity_learnstyle_advice);
    }

    Learnstyle_advice(String tableName, int layout) {
        this.tableName = tableName;
        this.layout = layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);

        dbOpenHelper = new ExternalDbOpenHelper(this, DB_NAME);
        database = dbOpenHelper.openDataBase();

        String getTopic = getIntent().getStringExtra("topic");
        actionBar_title = findViewById(R.id.actionBar_title);
        actionBar_title.setText(getTopic);

        listTexts = new ArrayList<String>();
        // With no ORDER BY, rows appear in the order SQLite returns them.
        Cursor cursor = database.rawQuery("SELECT text FROM " + tableName + " WHERE topic = ?", new String[]{getTopic});
        while (cursor.moveToNext()) {
            listTexts.add(cursor.getString(0));
        }
        // The cursor can be closed here because the adapter holds the copied list, not the cursor.
        cursor.close();

        adapterList = new ArrayAdapter<String>(this, R.layout.texts_custom_row_view, R.id.textsRow, listTexts);
        databaseListView = findViewById(R.id.databaseList);
        databaseListView.setAdapter(adapterList);
    }

    @Override
    protected void onDestroy() {
        // The database opened in onCreate is closed before the activity is torn down.
        database.close();
        super.onDestroy();
    }
}
