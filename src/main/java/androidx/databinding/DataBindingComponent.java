package androidx.databinding;

/**
 * The data binding component interface the data binding processor writes for the app: the app declares no instance
 * binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
