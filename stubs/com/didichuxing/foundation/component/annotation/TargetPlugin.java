/*
 * Replacement for the outside component library's annotation (com.didichuxing.foundation.component): names the
 * business type a plugin serves and the activity that hosts it.
 */
package com.didichuxing.foundation.component.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TargetPlugin {
    String bizType();

    Class<?> activity();
}
