package dagger.hilt.android.internal.managers;

/** Stand-in for the dependency-injection runtime's component supplier: creates the component. */
public interface e_2 {
    Object get();
}
