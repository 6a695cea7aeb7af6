package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unwraps the backend's {code, message, data} answer. The screens override one of
 * onFailure/onFail/onError and one of onFinish/onComplete; each hands on to the next.
 */
public abstract class ApiCallback<T> implements Callback<ApiResponse<T>> {

    @Override
    public void onResponse(Call<ApiResponse<T>> call, Response<ApiResponse<T>> response) {
        ApiResponse<T> body = response.body();
        // Retrofit gives a null body for a non-2xx status or an empty body. In that case the HTTP
        // status message is reported.
        if (body != null && body.isSuccess()) {
            onSuccess(body.data);
        } else {
            onFailure(body != null ? body.message : response.message());
        }
        // onFinish runs after both success and failure, so loading marks close either way.
        onFinish();
    }

    @Override
    public void onFailure(Call<ApiResponse<T>> call, Throwable t) {
        // Network and conversion failures end the same way as an answer the backend refused.
        onFailure(t.getMessage());
        onFinish();
    }

    /**
     * data may be null when the backend sends success with no data.
     */
    public abstract void onSuccess(T data);

    /** Screens that only care that a request failed override this one; the message still goes the usual way. */
    public void onFailure() {
    }

    public void onFailure(String message) {
        onFailure();
        onFail(message);
    }

    public void onFail(String message) {
        onError(message);
    }

    public void onError(String message) {
    }

    public void onFinish() {
        onComplete();
    }

    public void onComplete() {
    }

    /** A presenter's hook before the request; enqueue offers no such moment, so the answer's hooks are the ones called. */
    public void onStart() {
    }
}
