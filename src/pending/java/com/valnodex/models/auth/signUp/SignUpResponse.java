package com.valnodex.models.auth.signUp;

import f7.b_2;

/**
 * Sign-up reply; the JSON key "msg" maps to the field named message.
 */
public class SignUpResponse {

    @b_2("error")
    private int error;

    /**
     * Boxed Float, so it stays null when the reply has no expireAt; freeTrialHours is an int and
     * defaults to 0.
     */
    @b_2("expireAt")
    private Float expireAt;

    @b_2("freeTrialHours")
    private int freeTrialHours;

    @b_2("msg")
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
