// Stand-in for the Android SDK's androidx.annotation.RecentlyNonNull (not in the android-all jar).
package androidx.annotation;

public @interface RecentlyNonNull {
}
