/*
 * Builds a Gson-backed Retrofit for a base URL over an OkHttpClient with 3-minute timeouts, and
 * keeps the latest pair in static fields.
 */
package service;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WebServiceCall {
    public static Retrofit retrofit;
    public static OkHttpClient okHttpClient;

    public static Retrofit getClient(String url) {

        // Every call builds new instances and overwrites both static fields.
        okHttpClient =  new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES)
                .build();


        // Retrofit throws IllegalArgumentException when the URL's path does not end in '/'.
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        return retrofit;
    }
}
