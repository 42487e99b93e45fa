package n9;

/** Stand-in for the dependency-injection runtime's view model component builder. */
public interface a_2 extends s9.a_2<o9.b_2.b_3> {}
