package com.orm;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

/** Stand-in for the ORM's application: opens the database that com.orm.d keeps its records in. */
public class OrmApplication extends Application {
    static SQLiteDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        database = openOrCreateDatabase("orm.db", MODE_PRIVATE, null);
    }
}
