/*
 * Runtime-retained scope; an injector reuses one instance within each component that carries this
 * scope.
 */
package com.dalvidex.ehealth_lib.di.activity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
