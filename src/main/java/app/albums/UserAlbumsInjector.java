/*
 * Injection entry point that HiltBaseFragment casts its component to before injecting.
 */
package app.albums;

public interface UserAlbumsInjector {
    void inject(UserAlbumsFragment fragment);
}
