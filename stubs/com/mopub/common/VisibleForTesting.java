// Stand-in for the MoPub SDK: marks members that are visible for tests only.
package com.mopub.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface VisibleForTesting {
}
