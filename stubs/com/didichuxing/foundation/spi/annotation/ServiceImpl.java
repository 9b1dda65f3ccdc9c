/*
 * Replacement for the outside service-implementation annotation (com.didichuxing.foundation.spi): marks an
 * implementation of the interfaces in value; it is listed in META-INF/services/<interface> like any provider.
 */
package com.didichuxing.foundation.spi.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceImpl {
    Class<?>[] value() default {};
}
