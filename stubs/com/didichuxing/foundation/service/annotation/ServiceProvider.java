/*
 * Replacement for the outside annotation (com.didichuxing.foundation.service) that marks an implementation of a
 * service; the implementation is listed in META-INF/services/<serviceClass> (see ServiceFactory).
 */
package com.didichuxing.foundation.service.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceProvider {
    Class<?> serviceClass();
}
