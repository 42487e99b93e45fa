package dagger.hilt.android.internal.managers;

import javax.inject.Provider;

/** Stand-in for the dependency-injection runtime's activity-retained component manager types. */
public final class c_2 {

    /** Implemented by the singleton component: gives the activity-retained component builder. */
    public interface a_2 {
        Provider<?> b();
    }

    /** Implemented by the activity-retained component: gives its lifecycle. */
    public interface c_3 {
        l9.a_2 b();
    }

    /** The activity-retained lifecycle. */
    public static final class d implements l9.a_2 {}
}
