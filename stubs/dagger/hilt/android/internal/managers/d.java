package dagger.hilt.android.internal.managers;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

/**
 * Stand-in for the dependency-injection runtime's application component manager: creates the
 * component once from its supplier.
 */
public final class d {

    public final Provider<Object> component;

    public d(e_2 supplier) {
        this.component = DoubleCheck.provider(supplier::get);
    }

    public Object a() {
        return component.get();
    }
}
