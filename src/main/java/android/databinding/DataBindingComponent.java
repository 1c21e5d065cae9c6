package android.databinding;

/**
 * The component the data binding library passes to bindings (written by its compiler in a Gradle
 * build). The bindings here use static binding adapters only, so it has no members.
 */
public interface DataBindingComponent {
}
