package com.dalvidex.ehealth_lib.di.http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 不进行加密的HTTP
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface UnEncrypted {
}
