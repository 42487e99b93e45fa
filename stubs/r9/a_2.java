package r9;

/**
 * Stand-in for the dependency-injection runtime's memoising provider: asks the given provider once,
 * thread-safely, and then returns that same instance.
 */
public final class a_2<T> implements s9.a_2<T> {

    private s9.a_2<T> provider;
    private T instance;

    private a_2(s9.a_2<T> provider) {
        this.provider = provider;
    }

    public static <T> s9.a_2<T> a(s9.a_2<T> provider) {
        return new a_2<>(provider);
    }

    @Override
    public synchronized T get() {
        if (provider != null) {
            instance = provider.get();
            provider = null;
        }
        return instance;
    }
}
