package server;

/** Stand-in for the hospital backend: one call; returns the reply (app (b): whole envelope, app (a): rspData). */
public interface Handler {
    Object handle(Req r);
}
