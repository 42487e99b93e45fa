package l9;

/** Stand-in for the dependency-injection runtime's activity-retained lifecycle. */
public interface a_2 {}
