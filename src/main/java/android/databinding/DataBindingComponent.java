package android.databinding;

/**
 * What the data-binding compiler would generate: the holder of instance binding adapters. The app
 * has none.
 */
public interface DataBindingComponent {
}
