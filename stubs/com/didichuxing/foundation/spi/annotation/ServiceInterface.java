/*
 * Replacement for the outside service-interface annotation (com.didichuxing.foundation.spi): marks an interface
 * whose implementations are listed in META-INF/services/<interface>.
 */
package com.didichuxing.foundation.spi.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceInterface {
}
