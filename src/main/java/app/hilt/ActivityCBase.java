package app.hilt;

import dagger.hilt.internal.GeneratedComponent;

/** Interfaces implemented by SingletonComponentImpl.ActivityCImpl. */
public abstract class ActivityCBase
    implements MainActivity_GeneratedInjector,
        a5.k_2,
        o9.a_2.a_3,
        dagger.hilt.android.internal.managers.f_2.a_2,
        GeneratedComponent {}
