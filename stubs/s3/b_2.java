package s3;

/** Stand-in for the Room-style migration. */
public abstract class b_2 {

    /** Start version. */
    public final int a;
    /** End version. */
    public final int b;

    public b_2(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
