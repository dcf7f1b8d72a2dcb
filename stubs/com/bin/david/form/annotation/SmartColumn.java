// Stand-in for SmartTable (com.bin.david.form), not served by any registry: a bean field shown as
// a table column, ordered by id, headed by name; with autoMerge, equal neighbouring cells are
// drawn as one.
package com.bin.david.form.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SmartColumn {
    int id() default 0;

    String name() default "";

    boolean autoMerge() default false;
}
