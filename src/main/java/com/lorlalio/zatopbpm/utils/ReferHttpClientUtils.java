package com.lorlalio.zatopbpm.utils;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

/**
 * Posts JSON to the owning projects of the bills.
 */
public class ReferHttpClientUtils {

    private static final HttpClient HTTP_CLIENT = HttpClient.newHttpClient();

    /**
     * POSTs json as a UTF-8 body and returns the reply body. A call that fails, or is answered
     * with a status outside 2xx, throws.
     */
    public static String postByJson(String url, String json) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(url))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(json, StandardCharsets.UTF_8))
                .build();
        HttpResponse<String> response = HTTP_CLIENT.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
        if (response.statusCode() / 100 != 2) {
            throw new IOException("调用" + url + "失败，状态码：" + response.statusCode());
        }
        return response.body();
    }
}
