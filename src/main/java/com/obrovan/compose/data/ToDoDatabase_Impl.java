package com.obrovan.compose.data;

import android.database.sqlite.SQLiteOpenHelper;

import dao.ToDoDao;
import r3.h_2;

/** The implementation of ToDoDatabase that SingletonComponentImpl finds by name. */
public final class ToDoDatabase_Impl extends ToDoDatabase {

    private ToDoDao toDoDao;

    @Override
    public SQLiteOpenHelper c(h_2 configuration) {
        return configuration.c.a(configuration.a, configuration.b);
    }

    @Override
    public synchronized ToDoDao toDoDao() {
        if (toDoDao == null) {
            toDoDao = new ToDoDao() {};
        }
        return toDoDao;
    }
}
