package androidx.databinding;

/**
 * The binding component the app's bindings are built with. No binding adapter here needs an
 * instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
