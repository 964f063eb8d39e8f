/*
 * Checks that ResponseLogInterceptor hands the caller a body it can still read in full after
 * logging it. A second interceptor builds the response itself, so the call never reaches the
 * network.
 */
package com.valtevia.yxqn.data.api;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.valtevia.yxqn.AppTestRunner;
import org.robolectric.annotation.Config;

/**
 * The plain Application replaces the manifest's one, so only the interceptor and OkHttp run.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class ResponseLogInterceptorTest {

    /** The logger reads the body once; the caller must still get the whole body. */
    @Test
    public void bodyStaysReadableAfterLogging() throws Exception {
        // Application interceptors run in the order they are added. The logger therefore sees the
        // canned response, and the lambda ends the chain without calling proceed, so no connection
        // is opened.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ResponseLogInterceptor())
                .addInterceptor(chain -> new Response.Builder()
                        .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(MediaType.parse("application/json"), "{\"code\":200}"))
                        .build())
                .build();
        // The URL is only carried in the request; the lambda answers before anything would be sent
        // to it.
        Response response = client.newCall(new Request.Builder().url("http://localhost/app/version").build()).execute();
        // string() reads the body to its end and can only do so once, so the exact JSON here shows
        // the logger passed on a complete body.
        assertEquals("{\"code\":200}", response.body().string());
    }
}
