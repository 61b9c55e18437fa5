// Stand-in for the support library's FragmentActivity, not the real one: Glide 3.7 (built against the
// support library, which the app's own build maps to androidx) checks every context it is given
// against this type in Glide.with, and the JVM needs the type for that check (with Fragment,
// FragmentManager and FragmentTransaction beside it). Only the types are here; no activity of the
// app extends this one, so Glide takes its plain Activity path.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
