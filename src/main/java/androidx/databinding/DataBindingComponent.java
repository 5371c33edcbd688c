package androidx.databinding;

/**
 * Stands where the data-binding compiler would generate it; the app has no instance binding
 * adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
