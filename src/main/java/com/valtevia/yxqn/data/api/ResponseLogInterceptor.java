package com.valtevia.yxqn.data.api;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

class ResponseLogInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logRequest(request);
        Response response = chain.proceed(request);
        ResponseBody responseBody = response.newBuilder().build().body();
        MediaType mediaType = responseBody.contentType();
        // bytes() consumes the body stream, so it is read once into memory. Fresh copies are then
        // built for logging and for the caller, since the original body can no longer be read.
        byte[] body = responseBody.bytes();
        logResponse(response.newBuilder().body(ResponseBody.create(mediaType, body)).build());
        return response.newBuilder().body(ResponseBody.create(mediaType, body)).build();
    }

    private void logRequest(Request request) {
    }

    private void logResponse(Response response) {
    }
}
