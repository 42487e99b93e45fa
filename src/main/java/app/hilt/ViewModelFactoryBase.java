package app.hilt;

/** Interfaces implemented by SingletonComponentImpl.ActivityCImplWrapper. */
public abstract class ViewModelFactoryBase implements a5.i_2,
        o9.a_2.b_2, q9.a_2 {}
