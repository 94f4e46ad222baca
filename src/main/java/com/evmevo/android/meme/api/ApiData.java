/*
 * Base for response data types; its only member is one string field.
 */
package com.evmevo.android.meme.api;

public class ApiData {
    public String dummyField;
}
