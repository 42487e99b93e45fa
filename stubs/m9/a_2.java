package m9;

/** Stand-in for the dependency-injection runtime's activity-retained component marker. */
public interface a_2 {}
