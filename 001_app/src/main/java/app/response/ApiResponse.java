package app.response;

/** One parsed response of an ApiRequest, from the network or from the response cache. */
public class ApiResponse<T> {

    public final T data;

    public ApiResponse(T data) {
        this.data = data;
    }
}
