// Stand-in for the base kit's REST annotation @Field: one request parameter (form field or query item).
package com.tech.android.base.uikit.resful.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Field {
    /** Parameter name. */
    String value();

    /** When true a null argument is left out of the request; when false a null argument is an error. */
    boolean nullable() default false;
}
