// Stand-in for the base kit's REST annotation @GET: marks an interface method as an HTTP GET to a path relative to the base URL.
package com.tech.android.base.uikit.resful.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GET {
    /** Path relative to the base URL, or a full URL; may hold {name} placeholders filled by @Path. */
    String value();
}
