package r3;

/** Stand-in for the Room-style open helper that closes the database when unused. */
public class d {}
