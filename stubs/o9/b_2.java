package o9;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Stand-in for the dependency-injection runtime's view model factory: creates a listed view model
 * through a new view model component, and hands any other class to the delegate.
 */
public final class b_2 implements ViewModelProvider.Factory {

    public final Set<String> keys;
    public final ViewModelProvider.Factory delegate;
    public final n9.a_2 componentBuilder;

    public b_2(Set<String> keys, ViewModelProvider.Factory delegate, n9.a_2 componentBuilder) {
        this.keys = keys;
        this.delegate = delegate;
        this.componentBuilder = componentBuilder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (!keys.contains(modelClass.getName())) {
            return delegate.create(modelClass);
        }
        return (T) componentBuilder.get().a().get(modelClass.getName()).get();
    }

    /** Implemented by the view model component: its view model providers by class name. */
    public interface b_3 {
        Map<String, Provider<ViewModel>> a();
    }
}
