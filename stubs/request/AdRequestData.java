// Stand-in for the Google Mobile Ads SDK's AdRequest.
package request;

import app.measurement.RequestOptions;

public final class AdRequestData {

    public final RequestOptions options;

    public AdRequestData(RequestOptions options) {
        this.options = options;
    }
}
