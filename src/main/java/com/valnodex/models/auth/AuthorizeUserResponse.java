/*
 * Wraps the authorize reply: an error code, a message and the AuthorizeUserInfo that Gson fills
 * from the nested object under the result key.
 */
package com.valnodex.models.auth;

import com.google.gson.annotations.SerializedName;

public class AuthorizeUserResponse {

    @SerializedName("error")
    private
    int error;

    @SerializedName("msg")
    private
    String msg;

    @SerializedName("result")
    private
    AuthorizeUserInfo result;

    public AuthorizeUserResponse() {
    }

    /**
     * Builds a reply without parsing: true sets error to 1, false leaves it 0, and msg and result
     * stay null.
     */
    public AuthorizeUserResponse(boolean isError) {
        if (isError)
            this.error = 1;
    }

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public AuthorizeUserInfo getResult() {
        return result;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(AuthorizeUserInfo result) {
        this.result = result;
    }
}
