/*
 * Represents the outcome of an authentication step as a closed set of state objects, one nested
 * subclass per case. Each subclass passes only the value that fits its case to the shared
 * constructor and leaves every other field null. Callers tell the cases apart by runtime type, for
 * example with instanceof, and then read only the getter that subclass fills. Reading any other
 * getter on a state returns null.
 */
package com.valnodex.data.remote.auth;

import com.valnodex.data.remote.responses.LoginResponse;
import com.valnodex.data.remote.responses.RegisterResponse;
import com.valnodex.data.remote.responses.authorize.AuthorizeUserResponse;

/**
 * Because the only constructor is private, only the classes nested in this file can extend it, so
 * the set of cases is fixed here.
 */
public abstract class AuthState {

    private final AuthorizeUserResponse authorizeResponse;
    private final RegisterResponse register;
    private final LoginResponse login;
    private final String message;
    /**
     * This is a boxed Integer so that null can mean "no id". Only the two-argument OnError
     * constructor can set it.
     */
    private final Integer messageId;

    /**
     * The parameters run authorize, login, register, while the fields are declared with register
     * before login. Since the types differ, passing them in the wrong order fails to compile
     * rather than mixing up fields.
     */
    private AuthState(AuthorizeUserResponse authorizeResponse, LoginResponse login, RegisterResponse register,
            String message, Integer messageId) {
        this.authorizeResponse = authorizeResponse;
        this.login = login;
        this.register = register;
        this.message = message;
        this.messageId = messageId;
    }

    /**
     * The getters are final, so no subclass can change what it exposes. A getter for a case that
     * did not fill it returns null.
     */
    public final AuthorizeUserResponse getAuthorizeResponse() {
        return authorizeResponse;
    }

    public final RegisterResponse getRegister() {
        return register;
    }

    public final LoginResponse getLogin() {
        return login;
    }

    public final String getMessage() {
        return message;
    }

    public final Integer getMessageId() {
        return messageId;
    }

    public static final class OnAuthorized extends AuthState {
        public OnAuthorized(AuthorizeUserResponse authorizeResponse) {
            super(authorizeResponse, null, null, null, null);
        }
    }

    public static final class OnLogin extends AuthState {
        public OnLogin(LoginResponse login) {
            super(null, login, null, null, null);
        }
    }

    public static final class OnRegistered extends AuthState {
        public OnRegistered(RegisterResponse register) {
            super(null, null, register, null, null);
        }
    }

    /**
     * It carries the server's message text in the same field that OnError and OnRegisterFailed
     * use, so callers must check the type before reading it.
     */
    public static final class OnForgotPasswordEmailSent extends AuthState {
        public OnForgotPasswordEmailSent(String message) {
            super(null, null, null, message, null);
        }
    }

    public static final class OnError extends AuthState {
        /**
         * This delegates with two nulls, so both getMessage and getMessageId return null for this
         * instance.
         */
        public OnError() {
            this(null, null);
        }

        public OnError(String message, Integer messageId) {
            super(null, null, null, message, messageId);
        }
    }

    public static final class OnRegisterFailed extends AuthState {
        public OnRegisterFailed(String message) {
            super(null, null, null, message, null);
        }
    }

    /**
     * This state and the four below it carry no data; their type alone is the signal.
     */
    public static final class OnLoggedOut extends AuthState {
        public OnLoggedOut() {
            super(null, null, null, null, null);
        }
    }

    public static final class OnUserKicked extends AuthState {
        public OnUserKicked() {
            super(null, null, null, null, null);
        }
    }

    public static final class OnServerError extends AuthState {
        public OnServerError() {
            super(null, null, null, null, null);
        }
    }

    public static final class OnUnAuthorizedToLogin extends AuthState {
        public OnUnAuthorizedToLogin() {
            super(null, null, null, null, null);
        }
    }

    public static final class OnLoading extends AuthState {
        public OnLoading() {
            super(null, null, null, null, null);
        }
    }
}
