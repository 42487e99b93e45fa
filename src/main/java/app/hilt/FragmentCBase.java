package app.hilt;

import dagger.hilt.internal.GeneratedComponent;

/** Interfaces implemented by SingletonComponentImpl.FragmentCImpl. */
public abstract class FragmentCBase implements a5.i_2,
        o9.a_2.b_2, GeneratedComponent {}
