package q9;

/** Stand-in for the dependency-injection runtime's component marker: a type every component has. */
public interface a_2 {}
