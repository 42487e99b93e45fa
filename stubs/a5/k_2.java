package a5;

/** Stand-in for a dependency-injection runtime entry point that the activity component implements. */
public interface k_2 {
    void b();
}
