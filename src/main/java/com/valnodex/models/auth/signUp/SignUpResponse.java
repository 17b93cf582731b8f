/*
 * Holds the sign-up reply that Gson maps from JSON. The field message is read from the msg key, so
 * renaming the field keeps parsing intact, while changing the annotation value breaks it.
 */
package com.valnodex.models.auth.signUp;

import com.google.gson.annotations.SerializedName;

public class SignUpResponse {

    @SerializedName("error")
    private int error;

    @SerializedName("expireAt")
    private Float expireAt;

    /**
     * A primitive, so a reply without this key reads as 0 hours.
     */
    @SerializedName("freeTrialHours")
    private int freeTrialHours;

    @SerializedName("msg")
    private String message;

    public int getError() {
        return error;
    }

    public Float getExpireAt() {
        return expireAt;
    }

    public int getFreeTrialHours() {
        return freeTrialHours;
    }

    public String getMessage() {
        return message;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setExpireAt(Float expireAt) {
        this.expireAt = expireAt;
    }

    public void setFreeTrialHours(int freeTrialHours) {
        this.freeTrialHours = freeTrialHours;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
