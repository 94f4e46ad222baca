package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evmevo.android.meme.model.DaoMaster;

/**
 * Opens the app's database and creates its tables through DaoMaster.
 */
public class MemefulDatabaseHelper extends SQLiteOpenHelper {

    public MemefulDatabaseHelper(Context context) {
        super(context, "memeful.db", null, DaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DaoMaster.createAllTables(db, false);
    }

    /**
     * No migrations exist, so an older schema is dropped and created anew.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
