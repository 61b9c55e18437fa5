// Stand-in for the support library's FragmentManager, not the real one: Glide 3.7 (built against the support
// library, which the app's own build maps to androidx) names this type, and the JVM needs it to load
// Glide's request manager lookup. Only the type is here (see FragmentActivity.java).
package android.support.v4.app;

public abstract class FragmentManager {
}
