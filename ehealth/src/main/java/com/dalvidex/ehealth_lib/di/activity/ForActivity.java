/*
 * Runtime-retained qualifier that separates same-typed bindings when placed on both the provider
 * and the injection point.
 */
package com.dalvidex.ehealth_lib.di.activity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForActivity {
}
