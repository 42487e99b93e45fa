package app.hilt;

import dagger.hilt.internal.GeneratedComponent;

/** Interfaces implemented by SingletonComponentImpl.ViewModelCImpl. */
public abstract class ViewModelCBase implements o9.b_2.b_3, GeneratedComponent {}
