package n9;

import javax.inject.Provider;

/** Stand-in for the dependency-injection runtime's view model component builder. */
public interface a_2 extends Provider<o9.b_2.b_3> {}
