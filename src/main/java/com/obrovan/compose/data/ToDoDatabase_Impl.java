package com.obrovan.compose.data;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.ToDoDao;
import r3.h_2;

/** The implementation of ToDoDatabase that SingletonComponentImpl finds by name. */
public final class ToDoDatabase_Impl extends ToDoDatabase {

    private ToDoDao toDoDao;

    /** An open helper for the configured database, version 1, with no tables of its own. */
    @Override
    public SupportSQLiteOpenHelper c(h_2 configuration) {
        return configuration.c.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.a)
                .name(configuration.b)
                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                })
                .build());
    }

    @Override
    public synchronized ToDoDao toDoDao() {
        // The synchronized method makes concurrent first calls share one instance.
        if (toDoDao == null) {
            toDoDao = new ToDoDao() {};
        }
        return toDoDao;
    }
}
