// Stand-in for SmartTable (com.bin.david.form, huangyanbin), not served by any registry: marks a
// bean class whose @SmartColumn fields a core.SmartTable shows as columns.
package com.bin.david.form.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SmartTable {
}
