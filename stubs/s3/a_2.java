package s3;

/** Stand-in for the Room-style auto migration spec. */
public interface a_2 {}
