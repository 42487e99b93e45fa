package dagger.hilt.android.internal.managers;

/** Stand-in for the dependency-injection runtime's fragment component manager types. */
public final class f_2 {

    /** Implemented by the activity component: gives the fragment component builder. */
    public interface a_2 {
        Object d();
    }
}
