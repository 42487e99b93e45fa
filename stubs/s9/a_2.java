package s9;

/** Stand-in for the dependency-injection runtime's provider: gives an instance of T. */
public interface a_2<T> {
    T get();
}
