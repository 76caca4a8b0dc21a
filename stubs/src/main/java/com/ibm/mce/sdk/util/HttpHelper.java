/*
 * Stand-in for the push SDK core (not served): JSON over HTTP to the push server.
 */
package com.ibm.mce.sdk.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class HttpHelper {

    private HttpHelper() {
    }

    /** The server's answer: its status code and body. */
    public static final class Response {
        private final int code;
        private final String body;

        Response(int code, String body) {
            this.code = code;
            this.body = body;
        }

        public int getHttpResponseCode() {
            return code;
        }

        public String getResponseMessage() {
            return body;
        }
    }

    public static Response postJson(String url, String json) throws IOException {
        return send("POST", url, json);
    }

    public static Response putJson(String url, String json) throws IOException {
        return send("PUT", url, json);
    }

    private static Response send(String method, String url, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod(method);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        int code = connection.getResponseCode();
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream stream = in) {
                stream.transferTo(body);
            }
        }
        return new Response(code, body.toString(StandardCharsets.UTF_8.name()));
    }
}
