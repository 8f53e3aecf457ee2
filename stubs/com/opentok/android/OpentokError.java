/*
 * Stand-in for the OpenTok video service (see Session): an error reported to a listener.
 */
package com.opentok.android;

public class OpentokError {

    public enum ErrorCode {
        InvalidSessionToken(1004);

        private final int code;

        ErrorCode(int code) {
            this.code = code;
        }

        public int getErrorCode() {
            return code;
        }
    }

    private final ErrorCode errorCode;

    OpentokError(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
