/*
 * Declares an empty account model class with no fields or methods.
 */
package com.dalvidex.ehealth_lib.model.account;

public class ChatUserInfo {
}
