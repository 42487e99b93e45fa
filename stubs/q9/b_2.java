package q9;

/** Stand-in for the dependency-injection runtime's component manager: gives its component. */
public interface b_2 {
    Object a();
}
