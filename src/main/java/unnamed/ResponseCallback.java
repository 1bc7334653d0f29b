/*
 * Retrofit call callback with separate failure and response handlers.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Response;

public interface ResponseCallback<T> {

    void onFailure(Call<T> call);

    void onResponse(Call<T> call, Response response);
}
