/*
 * Lets Retrofit service methods return LiveData. get accepts only LiveData return types. adapt
 * wraps each Call in a LiveData that enqueues it once and posts either the body or a response
 * built by failure.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/** Lets VillageApi declare LiveData<ApiResponse<T>>: the call starts when the LiveData gets its first observer. */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so it tries the
        // next one.
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        // The LiveData's type argument becomes the body type Retrofit converts; for example,
        // LiveData<ApiResponse<Foo>> gives ApiResponse<Foo>.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<ApiResponse<Object>, LiveData<ApiResponse<Object>>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public LiveData<ApiResponse<Object>> adapt(Call<ApiResponse<Object>> call) {
                return new LiveData<ApiResponse<Object>>() {
                    final AtomicBoolean started = new AtomicBoolean(false);

                    @Override
                    protected void onActive() {
                        // Only the first activation enqueues; later activations keep the posted
                        // value and send no new request. A Retrofit Call can run only once.
                        if (!started.compareAndSet(false, true)) {
                            return;
                        }
                        call.enqueue(new Callback<ApiResponse<Object>>() {
                            @Override
                            public void onResponse(Call<ApiResponse<Object>> c, Response<ApiResponse<Object>> response) {
                                // A reply with no body, such as an HTTP error, becomes a failure
                                // carrying the HTTP status message. postValue works from whichever
                                // thread the callback runs on.
                                postValue(response.body() != null ? response.body() : failure(response.message()));
                            }

                            @Override
                            public void onFailure(Call<ApiResponse<Object>> c, Throwable t) {
                                postValue(failure(t.getMessage()));
                            }
                        });
                    }
                };
            }
        };
    }

    /**
     * Builds a response with code -1 and the given message, for replies that never produced a
     * server body.
     */
    static ApiResponse<Object> failure(String message) {
        ApiResponse<Object> response = new ApiResponse<>();
        response.code = -1;
        response.message = message;
        return response;
    }
}
