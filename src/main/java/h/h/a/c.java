/*
 * Describes an ad size by wrapping a g_2 built from a width and a height, and provides six
 * predefined instances. Equality and hash code both delegate to g, so two instances are equal
 * exactly when their wrapped g objects are equal. toString returns the m field of g.
 */
package h.h.a;

import androidx.annotation.RecentlyNonNull;

import h.h.b.c.a.g_2;

@Deprecated
public final class c {

    @RecentlyNonNull
    public static final c a = new c(-1, -2, "mb");

    @RecentlyNonNull
    public static final c b = new c(320, 50, "mb");

    @RecentlyNonNull
    public static final c c = new c(300, 250, "as");

    @RecentlyNonNull
    public static final c d = new c(468, 60, "as");

    @RecentlyNonNull
    public static final c e = new c(728, 90, "as");

    @RecentlyNonNull
    public static final c f = new c(160, 600, "as");

    public final g_2 g;

    public c(int width, int height, String type) {
        g = new g_2(width, height);

    }


    @Override
    public boolean equals(@RecentlyNonNull Object other) {
        if(other instanceof c) {
            c adSize = (c) other;
            return this.g.equals(adSize.g);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return g.hashCode();
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        return g.m;
    }

    /**
     * Wraps an existing size object.
     */
    public c(@RecentlyNonNull g_2 size) {
        this.g = size;
    }

}
