/*
 * Turns Retrofit's two callbacks into onSuccess and a code-plus-message onFailure, so subclasses
 * handle a single failure shape.
 */
package service;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResponseHandler<T> implements Callback<T> {


    public ResponseHandler() {
    }

    public abstract void onSuccess(Response<T> response);
    public abstract void onFailure(int code, String message);

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // A transport failure has no HTTP status, so it is reported as 400 with the exception's
        // message.
        onFailure(400,t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Integer division selects the 2xx range: 204/100 is 2, while 302/100 is 3.
        if (response.code()/100 == 2) {
            onSuccess(response);
        }
        else {
            // Any other status, for example 400, 404 or 500, is passed on with the server's
            // reason phrase.
            onFailure(response.code(),response.message());
        }
    }
}
