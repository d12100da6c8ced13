// Stand-in for the base kit's REST annotation @Path: the argument replaces {value} in the method's path.
package com.tech.android.base.uikit.resful.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Path {
    /** Placeholder name, without braces. */
    String value();
}
