/*
 * Reads the item list from a prebuilt SQLite file named myDB.sqlite in the app's database folder.
 * onCreate and onUpgrade do nothing, and the file is opened directly by path with OPEN_READWRITE
 * and no create flag, so it must already exist before getListItem runs. getListItem opens the
 * connection, maps every db_item row to a ModelItem by column position, and closes the connection
 * again, while setDB only records the folder path in a static field.
 */
package com.milelor.vcoolz.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.milelor.vcoolz.model.ModelItem;

import java.util.ArrayList;
import java.util.List;

public class DBHelper extends SQLiteOpenHelper {

    public static String DBLOCATION;
    public static final String DBNAME = "myDB.sqlite";
    private Context context;
    private SQLiteDatabase sqlDB;

    public DBHelper(Context context) {
        super(context, DBNAME, null,1);
        this.context = context;
    }

    //set Database Location
    public static void setDB(Context context){
        //DBLOCATION = the folder of context.getDatabasePath(DBNAME), where openDB reads it
        DBLOCATION = context.getDatabasePath(DBNAME).getParent() + "/";

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    //open Database
    public void openDB(){
        String path = this.context.getDatabasePath(DBNAME).getPath();
        // An open connection is reused; a closed or never-opened one is reopened from the path.
        if (sqlDB != null){
            if (sqlDB.isOpen())
                return;
        }
        sqlDB = SQLiteDatabase.openDatabase(path,null, SQLiteDatabase.OPEN_READWRITE);

    }

    //Close Database
    public void closeDB(){
        // After close the field stays non-null, which openDB handles through its isOpen check.
        if (sqlDB != null)
            sqlDB.close();
    }


    //Get all items
    public List<ModelItem> getListItem(){
        List<ModelItem> modelItemList = new ArrayList<ModelItem>();
        this.openDB();
        String sql = "SELECT * FROM db_item";
        Cursor cursor = sqlDB.rawQuery(sql,null);
        // On an empty table moveToFirst returns false and isAfterLast is already true, so the loop
        // is skipped and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            // Columns are read by index, so the table must hold id, title, description and
            // thumbnail in that order.
            int id = cursor.getInt(0);
            String title = cursor.getString(1);
            String description =  cursor.getString(2);
            String thumbnail =  cursor.getString(3);

            ModelItem modelItem = new ModelItem(id,title,description,thumbnail);

            modelItemList.add(modelItem);
            cursor.moveToNext();
        }

        cursor.close();

        // The connection is closed on every call, including one that openDB reused from an earlier
        // caller.
        this.closeDB();
        return modelItemList;
    }


}
