/*
 * Qualifier annotation, kept at runtime, for telling apart injected bindings that share a type.
 */
package com.dalvidex.ehealth_lib.di.app;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForApp {
}
