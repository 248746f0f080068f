package com.taltevio.devicemanage.http;

import android.content.Context;
import android.text.TextUtils;

import com.taltevio.devicemanage.base.ConfigUtils;
import com.taltevio.devicemanage.utils.SharedUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the server's ApiInterface. The base URL is the system property "devicemanage.server"
 * when a run sets it, else the gateway on api.example.
 */
public class RetrofitUtils {

    public static final String DEFAULT_SERVER = "http://api.example/gateway/";

    public static ApiInterface getApiInterface(final Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // Each call carries the token saved at login, when there is one.
                        String token = SharedUtils.getValue(context, ConfigUtils.TOKEN_SHARD_KEY);
                        Request request = chain.request();
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("devicemanage.server", DEFAULT_SERVER))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(ApiInterface.class);
    }
}
