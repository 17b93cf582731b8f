/*
 * Contract to read the current token, observe it as a j, and refresh it.
 */
package app.identity;

import t9.j;

public interface TokenSource {
    String getToken();

    j<String> getTokenFlow();

    void refresh();
}
