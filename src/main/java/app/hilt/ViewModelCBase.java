package app.hilt;

/** Interfaces implemented by SingletonComponentImpl.ViewModelCImpl. */
public abstract class ViewModelCBase implements o9.b_2.b_3, q9.a_2 {}
