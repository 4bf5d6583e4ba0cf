// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served here).
package androidx.databinding;

/** Holder of binding adapters; the project's bindings only pass it through. */
public interface DataBindingComponent {
}
