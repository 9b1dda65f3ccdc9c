/*
 * Replacement for the outside annotation (com.didichuxing.foundation.service) that binds a listener to the
 * channel whose listener type value names; the binding itself is the listener's line in META-INF/services/<value>.
 */
package com.didichuxing.foundation.service.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ListenerBinding {
    Class<?> value();
}
