package app.hilt;

import dagger.hilt.internal.GeneratedComponent;

/** Interfaces implemented by SingletonComponentImpl.ActivityCImplWrapper. */
public abstract class ViewModelFactoryBase implements a5.i_2,
        o9.a_2.b_2, GeneratedComponent {}
