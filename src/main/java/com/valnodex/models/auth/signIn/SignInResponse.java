/*
 * Carries the sign-in reply that Gson maps from JSON: an error code, a token with its expiry, and
 * flat profile fields matching those AuthorizeUserResponse nests under result. Getters return
 * fields as stored, except avatar and name, which turn null into an empty string.
 */
package com.valnodex.models.auth.signIn;

import com.google.gson.annotations.SerializedName;

public class SignInResponse {

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("error")
    private int error;

    @SerializedName("licenseExpireAt")
    private Float licenseExpireAt;

    @SerializedName("name")
    private String name;

    @SerializedName("publicId")
    private String publicId;

    @SerializedName("token")
    private String token;

    /**
     * Boxed like licenseExpireAt, so a missing expiry reads as null, and unboxing that into a
     * float throws NullPointerException.
     */
    @SerializedName("tokenExpireAt")
    private Float tokenExpireAt;

    @SerializedName("username")
    private String username;

    @SerializedName("verified")
    private int verified;

    public String getAvatar() {
        // A missing avatar key reads as "" here, while setAvatar(null) still stores null.
        return avatar == null ? "" : avatar;
    }

    public int getError() {
        return error;
    }

    public Float getLicenseExpireAt() {
        return licenseExpireAt;
    }

    public String getName() {
        return name == null ? "" :name;
    }

    public String getPublicId() {
        // Unlike getName and getAvatar, this and the other String getters pass null through when
        // the key was absent.
        return publicId;
    }

    public String getToken() {
        return token;
    }

    public Float getTokenExpireAt() {
        return tokenExpireAt;
    }

    public String getUsername() {
        return username;
    }

    public int getVerified() {
        return verified;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setLicenseExpireAt(Float licenseExpireAt) {
        this.licenseExpireAt = licenseExpireAt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPublicId(String publicId) {
        this.publicId = publicId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenExpireAt(Float tokenExpireAt) {
        this.tokenExpireAt = tokenExpireAt;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }
}
