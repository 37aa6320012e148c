package android.databinding;

/**
 * The app's binding component. No layout of this app uses instance binding adapters, so it
 * declares no getters.
 */
public interface DataBindingComponent {
}
