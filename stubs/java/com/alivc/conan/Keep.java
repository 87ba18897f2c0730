package com.alivc.conan;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/* Stand-in for the video SDK's "keep when shrinking" marker. */
@Retention(RetentionPolicy.CLASS)
public @interface Keep {
}
