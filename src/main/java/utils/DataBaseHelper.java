package utils;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serves a prebuilt read-only database copied from assets. onCreate and onUpgrade are empty
 * because the schema comes with that file.
 */
public class DataBaseHelper extends SQLiteOpenHelper
{

    private static String DB_NAME = "quran_database.db";


    private String DB_PATH = "";

    private SQLiteDatabase myDataBase;

    private final Context myContext;

    public String SELECTED_TABLE_NAME;

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Keeps the database in rollback-journal mode, so no separate -wal file is created beside
        // the copied file.
        db.disableWriteAheadLogging();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }


    /*
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to
     * the application assets and resources.
     * @param context
     */
    public DataBaseHelper(Context context) {

        super(context, DB_NAME, null, 1);
        this.myContext = context;
        this.DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";

        SELECTED_TABLE_NAME="quran_uthmani";
    }

    /**
     * Creates a empty database on the system and rewrites it with your own
     * database.
     */
    public void createDataBase() throws IOException {

        // Copies only when no database file exists yet, so an existing copy is never replaced,
        // even by a newer asset.
        boolean dbExist = this.myContext.getDatabasePath(DB_NAME).exists();
        if (!dbExist) {
            // Creating an empty database first makes sure the databases directory exists before
            // the copy writes into it.
            this.getReadableDatabase();
            try {
                this.copyDataBase();
            } catch (IOException e) {

                // A failed copy removes the incomplete file, so the next call copies again, and the
                // exception is passed on to the caller.
                this.close();
                this.myContext.deleteDatabase(DB_NAME);
                throw e;
            }
        }
    }

    /*
     * Check if the database already exist to avoid re-copying the file each time
     * you open the application.
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase() {
        SQLiteDatabase checkDB = null;
        try {
            String path = DB_PATH + DB_NAME;
            checkDB = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {

            // database don't exist yet.
        }
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null ? true : false;
    }

    /**
     * Copies your database from your local assets-folder to the just created
     * empty database in the system folder, from where it can be accessed and
     * handled. This is done by transferring byte stream.
     * */
    private void copyDataBase() throws IOException {

        // Open your local db as the input stream
        InputStream myInput = this.myContext.getAssets().open(DB_NAME);
        try {
            // Path to the just created empty db
            String outFileName = DB_PATH + DB_NAME;
            // Open the empty db as the output stream
            OutputStream myOutput = new FileOutputStream(outFileName);
            try {
                // transfer byte to inputfile to outputfile
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream, which ends the loop.
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
                myOutput.flush();
            } finally {
                // Close the streams
                myOutput.close();
            }
        } finally {
            myInput.close();
        }
    }

    /**
     * Must be called before any query method, since those use myDataBase directly. It reopens only
     * when the handle is missing or closed.
     */
    public void openDataBase() throws SQLException {
        String myPath = DB_PATH + DB_NAME;
        if ( myDataBase == null || !myDataBase.isOpen() ) {
            myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        }
    }



    @Override
    public synchronized void close() {
        if (myDataBase != null)
        {
            myDataBase.close();
        }
        super.close();
    }


    public Cursor getPageAyats(int pageNumber)
    {
        // Only int values and the table field are concatenated, so no quoting is needed. The
        // caller owns and must close the returned cursor.
        String query = "select * from "+SELECTED_TABLE_NAME +" where page" + " = "+ pageNumber + " order by ID";
        return myDataBase.rawQuery(query, null);
    }

    public Cursor getPageNumberOFJus(int juzId)
    {
        // limit 1 returns the first matching row, which gives the starting page for the juz.
        String query = "select * from "+SELECTED_TABLE_NAME +" where JuzID" + " = "+ juzId + " limit 1";
        return myDataBase.rawQuery(query, null);
    }

    public Cursor getPageNumberOFSurahID(int SurahID)
    {
        String query = "select * from "+SELECTED_TABLE_NAME +" where SuraID" + " = "+ SurahID + " limit 1";
        return myDataBase.rawQuery(query, null);
    }


    public Cursor getPageNumberOFAyahIDOFSeurahID(int SurahID, int VerseID)
    {
        String query = "select * from "+SELECTED_TABLE_NAME +" where SuraID" + " = "+ SurahID + " and VerseID = "+VerseID+" limit 1";
        return myDataBase.rawQuery(query, null);
    }


}
