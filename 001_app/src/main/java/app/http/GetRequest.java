/*
 * Builds a GET request: addParam goes into the query string just as param does, and no body is
 * sent.
 */
package app.http;

import okhttp3.RequestBody;

public class GetRequest extends Request<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    public GetRequest addParam(String name, String value) {
        return param(name, value);
    }

    @Override
    protected String method() {
        return "GET";
    }

    @Override
    protected RequestBody body() {
        return null;
    }
}
