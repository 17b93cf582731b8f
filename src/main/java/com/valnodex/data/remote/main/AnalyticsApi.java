/*
 * Posts analytics events either as a batch or one at a time. Both return Response<Unit>, so only
 * the HTTP status and headers are available and no body is parsed.
 */
package com.valnodex.data.remote.main;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.valnodex.data.remote.requests.analytics.SendEventRequest;
import com.valnodex.data.remote.requests.analytics.SendEventsRequest;

import kotlin.Unit;

import retrofit2.Response;

public interface AnalyticsApi {

    @POST("analytics/events")
    Object sendEvents(@Body SendEventsRequest sendEventsRequest, Continuation<? super Response<Unit>> continuation);

    @POST("analytics/event")
    Object sendEvent(@Body SendEventRequest sendEventRequest, Continuation<? super Response<Unit>> continuation);

}
