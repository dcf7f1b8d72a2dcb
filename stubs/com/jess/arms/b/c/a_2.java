// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: ActivityScope under its
// obfuscated name (an annotation cannot extend another, so it is a scope of its own).
package com.jess.arms.b.c;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface a_2 {
}
