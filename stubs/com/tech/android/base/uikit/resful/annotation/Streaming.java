// Stand-in for the base kit's REST annotation @Streaming: the reply body is handed over unread instead of converted.
package com.tech.android.base.uikit.resful.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Streaming {
}
