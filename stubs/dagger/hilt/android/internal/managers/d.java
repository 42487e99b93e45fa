package dagger.hilt.android.internal.managers;

/**
 * Stand-in for the dependency-injection runtime's application component manager: creates the
 * component once from its supplier.
 */
public final class d {

    public final s9.a_2<Object> component;

    public d(e_2 supplier) {
        this.component = r9.a_2.a(supplier::get);
    }

    public Object a() {
        return component.get();
    }
}
