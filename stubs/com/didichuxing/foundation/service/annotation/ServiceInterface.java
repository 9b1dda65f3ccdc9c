/*
 * Replacement for the outside annotation (com.didichuxing.foundation.service) that marks a service interface;
 * its implementations are listed in META-INF/services/<interface> (see ServiceFactory).
 */
package com.didichuxing.foundation.service.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface ServiceInterface {
}
