package com.aliyun;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the classes and members of the video SDK that apps may call.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface PublicApi {
}
