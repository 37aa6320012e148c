/*
 * Lazily creates one shared SQLiteOpenHelper for the rxdb.sqlite database. The first open of that
 * database creates the table rx_db_test, with an integer primary key and columns for name, gender
 * and age.
 */
package com.fenbenex.stockstarnews.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

/**
 * RxDatabase 数据库帮助类
 *
 */
public class RxDatabaseHelper extends SQLiteOpenHelper {
    //数据库名称
    private static final String DB_NAME = "rxdb.sqlite";
    //数据库版本号
    private static final int DB_VERSION = 1;
    //上下文
    private Context context;

    private String TAG = "RX";

    //单例
    private static volatile RxDatabaseHelper rxDatabaseHelper = null;

    private RxDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    /**
     * Double-checked locking on the volatile field ensures that concurrent first calls build only
     * one helper. The context from the first call is the one kept, and context arguments in later
     * calls are ignored.
     */
    public static RxDatabaseHelper getInstance(Context context) {
        if (rxDatabaseHelper == null) {
            synchronized (RxDatabaseHelper.class) {
                if (rxDatabaseHelper == null) {
                    rxDatabaseHelper = new RxDatabaseHelper(context);
                }
            }
        }
        return rxDatabaseHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // "if not exists" lets this statement run against a file that already has the table
        // without failing.
        String sql = "create table if not exists " + "rx_db_test" + " ";
        sql += "(" +
                BaseColumns._ID + " integer primary key," +
                "name" + " text, " +
                "gender" + " text, " +
                "age" + " long)";
        //执行sql语句
        db.execSQL(sql);
    }

    /**
     * DB_VERSION is 1 and this body is empty, so raising the version would leave the existing
     * table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
