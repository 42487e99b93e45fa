package r3;

/** Stand-in for the Room-style open helper that copies a prepackaged database. */
public class v_2 {
    public h_2 a;
}
