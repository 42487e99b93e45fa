package app.hilt;

/** Interfaces implemented by SingletonComponentImpl. */
public abstract class ActivityRetainedComponentBase implements ToDoApplication_GeneratedInjector,
        dagger.hilt.android.internal.managers.c_2.a_2, q9.a_2 {}
