package galvavo.com.gkw.steps.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import galvavo.com.gkw.steps.bean.StepEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 每天的步数，存在设备上的 SQLite 里（每天一行，日期为主键）
 */
public class StepDataDao {

    private static final String DB_NAME = "steps.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "step";
    private static final String COL_DATE = "curDate";
    private static final String COL_STEPS = "totalSteps";

    private final DBOpenHelper helper;

    public StepDataDao(Context context) {
        helper = new DBOpenHelper(context.getApplicationContext());
    }

    /**
     * Every stored day, oldest first.
     */
    public List<StepEntity> getAllDatas() {
        List<StepEntity> list = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query(TABLE, new String[]{COL_DATE, COL_STEPS}, null, null, null, null, COL_DATE + " ASC");
        try {
            while (cursor.moveToNext()) {
                list.add(new StepEntity(cursor.getString(0), cursor.getString(1)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * The row of date ("yyyy-MM-dd"), or null when that day has none.
     */
    public StepEntity getCurDataByDate(String date) {
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query(TABLE, new String[]{COL_DATE, COL_STEPS}, COL_DATE + " = ?",
                new String[]{date}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                return new StepEntity(cursor.getString(0), cursor.getString(1));
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Stores the day's steps, replacing the day's earlier row.
     */
    public void saveStep(StepEntity entity) {
        ContentValues values = new ContentValues();
        values.put(COL_DATE, entity.getCurDate());
        values.put(COL_STEPS, entity.getSteps());
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static class DBOpenHelper extends SQLiteOpenHelper {

        DBOpenHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (" + COL_DATE + " TEXT PRIMARY KEY, "
                    + COL_STEPS + " TEXT NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Only version 1 exists.
        }
    }
}
