package com.brisarix.telmex.data.chat.rest.server;

import com.brisarix.telmex.BuildConfig;
import com.brisarix.telmex.data.chat.rest.model.response.ResponseWrapper;
import com.brisarix.telmex.data.server.RestApi;

import java.lang.annotation.Annotation;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Process-wide holder of the chat client: builds {@link ChatService} once (RxJava2 call adapter,
 * Gson converter) and adds the saved authorization to every request as the "Authorization" header.
 */
public class ChatApi {

    /**
     * The app names no separate chat host, so the chat calls go to the app's API base URL.
     */
    private static final String BASE_URL = BuildConfig.URL_BASE;

    private static final String HEADER_AUTHORIZATION = "Authorization";

    private static ChatApi instance;

    private final Retrofit retrofit;
    private final ChatService chatService;

    /**
     * Null while no token has been saved; no header is sent then.
     */
    private volatile String authorization;

    private ChatApi() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String currentAuthorization = authorization;
                    if (currentAuthorization != null) {
                        request = request.newBuilder()
                                .header(HEADER_AUTHORIZATION, currentAuthorization)
                                .build();
                    }
                    return chain.proceed(request);
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(RestApi.backendUrl(BASE_URL))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        chatService = retrofit.create(ChatService.class);
    }

    public static synchronized ChatApi getInstance() {
        if (instance == null) {
            instance = new ChatApi();
        }
        return instance;
    }

    public ChatService getChatService() {
        return chatService;
    }

    /**
     * Sent as is in the "Authorization" header of every later request.
     */
    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void clearAuthorization() {
        this.authorization = null;
    }

    /**
     * Reads the error body of a failed response as a ResponseWrapper. A missing or unreadable body
     * gives an empty wrapper, whose error message is null.
     */
    public ResponseWrapper<?> parseError(Response<?> response) {
        ResponseBody errorBody = response.errorBody();
        if (errorBody == null) {
            return new ResponseWrapper<>();
        }
        Converter<ResponseBody, ResponseWrapper<?>> converter =
                retrofit.responseBodyConverter(ResponseWrapper.class, new Annotation[0]);
        try {
            ResponseWrapper<?> error = converter.convert(errorBody);
            return error != null ? error : new ResponseWrapper<>();
        } catch (Exception e) {
            return new ResponseWrapper<>();
        }
    }
}
