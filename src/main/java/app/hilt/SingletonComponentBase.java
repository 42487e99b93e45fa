package app.hilt;

import dagger.hilt.internal.GeneratedComponent;

/** Interfaces implemented by SingletonComponentImpl. */
public abstract class SingletonComponentBase implements ToDoApplication_GeneratedInjector,
        dagger.hilt.android.internal.managers.c_2.a_2, GeneratedComponent {}
