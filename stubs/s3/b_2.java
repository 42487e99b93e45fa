package s3;

/** Stand-in for the Room-style migration. */
public abstract class b_2 {}
