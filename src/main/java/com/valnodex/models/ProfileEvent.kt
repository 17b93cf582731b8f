/*
 * Lists outcomes of profile actions, mostly as success and failure pairs.
 */
package com.valnodex.models

/**
 * None is the only constant with no paired outcome.
 */
enum class ProfileEvent {
    None, PasswordChanged, PasswordChangedFailed, NameChanged, NameChangedFailed,
    AvatarChanged, AvatarDeleted, AvatarNotDeleted, AvatarChangedFailed,
    CodeSent, CodeNotSend,
    Verified, NotVerified,
    GiftCodeApplied, GiftCodeIsWrong
}
