/*
 * Retrofit service with one POST call declared in suspend-function form, so the trailing
 * Continuation receives a NetDataResponse wrapping HuaweiOneDayVip.
 */
package com.norbelia.total.interfacee.net;

import com.norbelia.total.bean.HuaweiOneDayVip;
import com.norbelia.total.bean.NetDataResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.POST;

public interface AGHuaweiApi {

    @POST("/api/v1/admin/app/huawei/isGetOneDayVip")
    Object isGetOneDayVip(Continuation<? super NetDataResponse<HuaweiOneDayVip>> continuation);
}
