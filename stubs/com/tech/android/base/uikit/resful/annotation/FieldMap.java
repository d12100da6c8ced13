// Stand-in for the base kit's REST annotation @FieldMap: every entry of a Map argument becomes a request parameter.
package com.tech.android.base.uikit.resful.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface FieldMap {
}
