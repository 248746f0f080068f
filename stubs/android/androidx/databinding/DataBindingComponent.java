// Stand-in for androidx.databinding:databinding-runtime, which no registry here serves.
package androidx.databinding;

/**
 * Supplies binding adapters to the bindings. This app declares none, so it has no members.
 */
public interface DataBindingComponent {
}
