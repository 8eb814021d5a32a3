/*
 * Sends HTTP requests through one shared OkHttp client and hands each response body back on the
 * main thread. The public methods build a GET or a form POST, pass the URL through server for the
 * optional host override, and then call enqueue. The JSON variants wrap the caller's Func4 in a
 * Func1 that parses the body first. A network failure or a body that is not JSON is only logged,
 * and the callback then never runs.
 */
package com.ixlevel.student.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asynchronous GET and form POST through OkHttp; every callback runs on the main thread. When the
 * system property xqtapp.server is set (e.g. http://127.0.0.1:8080), it replaces the scheme and
 * host of each URL.
 */
public class OkManager {

    /**
     * Static, so every OkManager shares this one client whichever constructor made it.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so posted callbacks can touch views even though OkHttp answers on
     * its own thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public OkManager() {
    }

    public OkManager(Context context) {
    }

    public interface Func1 {
        void onResponse(String result) throws JSONException;
    }

    public interface Func4 {
        void onResponse(JSONObject jsonObject) throws JSONException;
    }

    public void asyncJsonStringByURL(String url, Func1 callBack) {
        enqueue(new Request.Builder().url(server(url)).build(), callBack);
    }

    public void asyncJsonObjectByURL(String url, final Func4 callBack) {
        enqueue(new Request.Builder().url(server(url)).build(), jsonOf(callBack));
    }

    public void sendComplexForm(String url, Map<String, String> params, final Func4 callBack) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        enqueue(new Request.Builder().url(server(url)).post(form.build()).build(), jsonOf(callBack));
    }

    private static Func1 jsonOf(final Func4 callBack) {
        return new Func1() {
            @Override
            public void onResponse(String result) throws JSONException {
                callBack.onResponse(new JSONObject(result));
            }
        };
    }

    private static String server(String url) {
        String server = System.getProperty("xqtapp.server");
        // The pattern removes only the scheme and the host up to the first slash, so the path and
        // query stay; an unset or empty property leaves the URL unchanged.
        return server == null || server.isEmpty() ? url : url.replaceFirst("^https?://[^/]+", server);
    }

    private void enqueue(Request request, final Func1 callBack) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("OkManager", "request failed: " + call.request().url(), e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on OkHttp's thread because reading it is network work; the
                // status code is not checked, so an error body reaches the callback as well.
                final String result = response.body().string();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callBack.onResponse(result);
                        } catch (JSONException e) {
                            Log.e("OkManager", "bad answer: " + result, e);
                        }
                    }
                });
            }
        });
    }
}
