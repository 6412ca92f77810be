package androidx.databinding;

/** Generated per app by the Android build; this app declares no binding adapters of its own. */
public interface DataBindingComponent {
}
