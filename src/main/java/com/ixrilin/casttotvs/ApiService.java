/*
 * Retrofit interface whose single GET fetches adconfig.json and parses it into the adutills
 * Response type.
 */
package com.ixrilin.casttotvs;

import com.ixrilin.casttotvs.adutills.Response;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The ad-config server's one request, relative to the base URL kept in "ads_data".
 */
public interface ApiService {
    @GET("adconfig.json")
    Call<Response> getAdConfig();
}
