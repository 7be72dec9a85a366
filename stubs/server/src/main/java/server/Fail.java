package server;

/** Stand-in for the hospital backend: a refused call; the router turns it into the app's failure envelope. */
public class Fail extends RuntimeException {
    public final String code;

    public Fail(String msg) { this(null, msg); }

    public Fail(String code, String msg) {
        super(msg);
        this.code = code;
    }
}
