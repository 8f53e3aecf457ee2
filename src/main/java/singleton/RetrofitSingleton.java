/*
 * Builds Retrofit proxies of WebServices that read response bodies through the scalars converter,
 * so calls map to plain strings and primitives. The private constructors do the work by writing
 * the static fields, and the constructed objects themselves are discarded.
 */
package singleton;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import utils.WebServices;

public class RetrofitSingleton
{
    /**
     * Filled once by the no-argument constructor, on the first getter call, and reused after that.
     */
    private static WebServices apiServicesRefrence=null;

    private static WebServices apiServicesRefrence1=null;

    private RetrofitSingleton() {
        OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder();

        httpClient.readTimeout(30, TimeUnit.SECONDS);
        httpClient.connectTimeout(30, TimeUnit.SECONDS);

        OkHttpClient okClient = httpClient
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(utils.Settings.backendUrl("https://app-backend.example"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(okClient)
                .build();

        apiServicesRefrence = retrofit.create(WebServices.class);
    }

    private RetrofitSingleton(String url)
    {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        apiServicesRefrence1 = retrofit.create(WebServices.class);
    }

    public static synchronized WebServices getRetrofitWebserviceRefrence()
    {
        if(apiServicesRefrence==null) new RetrofitSingleton();
        return apiServicesRefrence;
    }

    /**
     * There is no null check, so every call builds a new proxy for the given URL on Retrofit's
     * default client, without the 30-second timeouts of the shared proxy.
     */
    public static synchronized WebServices getRetrofitWebserviceRefrence(String url)
    {
        new RetrofitSingleton(url);
        return apiServicesRefrence1;
    }


}
