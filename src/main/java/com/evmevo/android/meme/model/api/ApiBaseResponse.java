/*
 * Base for parsed API replies. success() is true only when meta exists and its status is exactly
 * "Success", case-sensitive. getErrorMessage() returns meta's errorMessage, or an empty string
 * when either is missing.
 */
package com.evmevo.android.meme.model.api;

import android.text.TextUtils;

public class ApiBaseResponse {

    // ----- Response object

    // Meta
    public Meta meta;

    // ----- Methods

    public boolean success() {
        return meta != null && !TextUtils.isEmpty(meta.status) ?
                meta.status.equals("Success") : false;
    }

    public String getErrorMessage() {
        return meta == null ? "" : (TextUtils.isEmpty(meta.errorMessage) ? "" : meta.errorMessage);
    }

    public static class Meta {
        public long timestamp;
        public String sid;
        public String status;
        public String errorCode;
        public String errorMessage;
    }
}
