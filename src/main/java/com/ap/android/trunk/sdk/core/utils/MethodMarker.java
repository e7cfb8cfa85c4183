/*
 * Declares a method-only marker annotation with no members, kept at runtime for reflection and
 * listed in generated documentation.
 */
package com.ap.android.trunk.sdk.core.utils;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@Documented
// 只是个类型标志
public @interface MethodMarker {
}
