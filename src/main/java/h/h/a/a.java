/*
 * Lists four kinds of ad request failure, each with a fixed human-readable message stored in f,
 * which toString returns instead of the constant name.
 */
package h.h.a;

import androidx.annotation.RecentlyNonNull;

public enum a {
    @RecentlyNonNull INVALID_REQUEST("Invalid Ad request."),
    @RecentlyNonNull NO_FILL("Ad request successful, but no ad returned due to lack of ad inventory."),
    @RecentlyNonNull NETWORK_ERROR("A network error occurred."),
    @RecentlyNonNull INTERNAL_ERROR("There was an internal error.");
    public final String f;

    a(String f) {
        this.f = f;
    }

    @RecentlyNonNull
    @Override
    public String toString() {
        return f;
    }
}
