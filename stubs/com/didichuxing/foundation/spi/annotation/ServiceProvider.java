/*
 * Replacement for the outside service-provider annotation (com.didichuxing.foundation.spi): marks an
 * implementation of the interfaces in value; its alias lets ServiceLoader pick one provider by name.
 * The providers themselves are listed in META-INF/services/<interface>, as java.util.ServiceLoader reads them.
 */
package com.didichuxing.foundation.spi.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceProvider {
    Class<?>[] value() default {};

    String alias() default "";
}
