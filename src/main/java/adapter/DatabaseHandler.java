/*
 * Stores favourite artist names in a single SQLite table with an autoincrement id and a file text
 * column. addFavourite and deleteFavourite write to it and close the database afterwards, and vac
 * drops and recreates the table to empty it. Readers fetch a row by id or rowid and count rows by
 * stepping a cursor. Callers that read ids 1 to count depend on ids having no gaps.
 */
package adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// database class to handle database 
public class DatabaseHandler extends SQLiteOpenHelper 
{

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;
 
    // Database Name
    private static final String DATABASE_NAME = "contactsManager";
 
    // Favourites table name
    private static final String TABLE_FAVOURITE = "favourite";
 
    // Favourites Table Columns names
    private static final String KEY_ID = "id";
    /**
     * The file column holds whatever Favourite.getFile returns; Activity_Artist_List puts artist
     * names in it.
     */
    private static final String KEY_FILE = "file";
 
    public DatabaseHandler(Context context) 
    {
        // A null factory uses the default cursor; onUpgrade runs only after DATABASE_VERSION is
        // raised above 1.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
  
    @Override
    public void onCreate(SQLiteDatabase db) 
    {
        String CREATE_FAVOURITE_TABLE = "CREATE TABLE " + TABLE_FAVOURITE + "("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_FILE + " TEXT"+")";
        db.execSQL(CREATE_FAVOURITE_TABLE);
    }
 
    /**
     * An upgrade discards every stored favourite instead of migrating them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
    {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVOURITE);
 
        // Create tables again
        onCreate(db);
    }
 
    // Adding new favourite
    public void addFavourite(Favourite favourite)
    {
    	
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_FILE, favourite.getFile()); // file name
 
        // Inserting Row
        db.insert(TABLE_FAVOURITE, null, values);
        // Once it is closed here, the next call reopens the database through getWritableDatabase.
        db.close(); // Closing database connection
    }

    /**
     * Empties the table by dropping and recreating it, which also starts id numbering again at 1.
     * The database is left open.
     */
    public void vac(){
    	SQLiteDatabase db = this.getWritableDatabase();
    	db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVOURITE);
        // Create tables again
        onCreate(db);
    }
    
 
    // Deleting single favourite
    public void deleteFavourite(Favourite favourite) 
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes every row whose file equals the name, so duplicate rows all go in one call.
        db.delete(TABLE_FAVOURITE, KEY_FILE + " = ?",new String[] { String.valueOf(favourite.getFile()) });
        db.close();
    }
    
    // Getting single favourite
    public Favourite getFavourite(int id)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        
        Cursor cursor = db.query(TABLE_FAVOURITE, new String[] { KEY_ID, KEY_FILE}, KEY_ID + "=?",
                new String[ ] { String.valueOf(id) }, null, null, null, null);
        if (cursor != null)
        {
            cursor.moveToFirst();
        
        }
        // If no row has this id, moveToFirst finds nothing and getString throws.
        Favourite favourite = new Favourite(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1));
        cursor.close();
        // return favourite
        return favourite;
    }
    
    public String getItem(int id){
    	String file = null;
    	
    	// An INTEGER PRIMARY KEY column aliases rowid, so this matches on the id column; the int
    	// is joined straight into the SQL.
    	String selectQuery = "SELECT " + KEY_FILE + " "+ " FROM " + TABLE_FAVOURITE + " WHERE "+" rowid ="+id ;
    	SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null)
        {
            cursor.moveToFirst();
            // If no row matches, getString throws CursorIndexOutOfBoundsException;
            // Activity_Artist_List catches this for each id.
            file = cursor.getString(0);
            cursor.close();
        }
    	return file;
    }
    
    public int count(){
    	String selectQuery = "SELECT " + KEY_ID+ " FROM " + TABLE_FAVOURITE ;
    	SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        int count = 0;

        // Counts rows one cursor step at a time, so an empty table gives 0.
        if (cursor.moveToFirst()) 
        {
            do 
            {
                count++;
            } while (cursor.moveToNext());
        }
        cursor.close();
		return count;
    
   }
    
}
