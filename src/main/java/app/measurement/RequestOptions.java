package app.measurement;

/**
 * Options of an ad or measurement request; mode picks the kind of request.
 */
public final class RequestOptions {

    /**
     * AppOpenAdManager passes 2 for its app open requests.
     */
    public final int mode;

    public RequestOptions(int mode) {
        this.mode = mode;
    }
}
