package com.norbelia.total.net.api;

import androidx.compose.runtime.internal.StabilityInferred;

import com.norbelia.total.interfacee.net.AGWeatherApi;
import com.norbelia.total.net.module.AGNetModule;
import com.norbelia.total.net.retrofit.constant.ServerUrlConfig;

@StabilityInferred(parameters = 1)
public final class BasePyApi {
    public static final int $stable = 0;
    public static final BasePyApi INSTANCE = new BasePyApi();

    private BasePyApi() {
    }

    /**
     * Builds a fresh Retrofit on every call against the ANGUO base URL, not the Py module's own
     * URL.
     */
    public final AGWeatherApi getAGIpAPi() {
        return AGNetModule.INSTANCE.provideDefaultRetrofit(ServerUrlConfig.INSTANCE.getANGUO_BASE_URL()).create(AGWeatherApi.class);
    }
}
