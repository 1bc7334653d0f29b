package unnamed;

public interface ResponseCallback<T> {

    void onFailure(ApiCall<T> call);

    void onResponse(ApiCall<T> call, ApiResponse response);
}
