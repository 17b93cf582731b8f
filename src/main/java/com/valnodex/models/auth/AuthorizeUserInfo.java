/*
 * Holds the user profile that Gson fills from JSON by the key in each @SerializedName, with plain
 * getters and setters and no checks.
 */
package com.valnodex.models.auth;

import com.google.gson.annotations.SerializedName;

public class AuthorizeUserInfo {

    @SerializedName("avatar")
    private
    String avatar;

    /**
     * This is a boxed Float, so it stays null when the key is absent or JSON null.
     */
    @SerializedName("licenseExpireAt")
    private
    Float licenseExpireAt;

    @SerializedName("name")
    private
    String name;

    @SerializedName("publicId")
    private
    String publicId;

    @SerializedName("username")
    private
    String username;

    /**
     * This is a primitive int, so a missing key leaves 0, which cannot be told apart from an
     * explicit 0.
     */
    @SerializedName("verified")
    private
    int verified;

    public String getAvatar() {
        return avatar;
    }

    public Float getLicenseExpireAt() {
        return licenseExpireAt;
    }

    public String getName() {
        return name;
    }

    public String getPublicId() {
        return publicId;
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

    public void setLicenseExpireAt(Float licenseExpireAt) {
        this.licenseExpireAt = licenseExpireAt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPublicId(String publicId) {
        this.publicId = publicId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }
}
