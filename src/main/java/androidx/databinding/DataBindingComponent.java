package androidx.databinding;

/**
 * The app's binding component type, which the data-binding runtime names in every binding. The
 * layouts use no binding adapters that need an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
