package a5;

/** Stand-in for a dependency-injection runtime entry point that components implement. */
public interface i_2 {
    void b();
}
