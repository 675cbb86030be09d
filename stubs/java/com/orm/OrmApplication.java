package com.orm;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

/** Stand-in for the ORM's application: opens, on first use, the database that com.orm.d keeps its records in. */
public class OrmApplication extends Application {
    private static OrmApplication application;
    private SQLiteDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    static SQLiteDatabase database() {
        if (application.database == null) {
            application.database = application.openOrCreateDatabase("orm.db", MODE_PRIVATE, null);
        }
        return application.database;
    }
}
