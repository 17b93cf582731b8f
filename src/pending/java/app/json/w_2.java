/*
 * Exception type extending t_2, built from a message, a cause or both.
 */
package app.json;

public final class w_2 extends t_2 {

    public w_2(String message) {
        super(message, 0);
    }

    public w_2(String message, Exception exception) {
        super(message, exception, 0);
    }

    public w_2(Exception e) {
        super(e);
    }

    /**
     * The int argument is not used; t_2 receives 0.
     */
    public w_2(String message, int ignored) {
        super(message, 0);
    }
}
