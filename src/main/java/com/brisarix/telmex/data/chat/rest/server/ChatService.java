package com.brisarix.telmex.data.chat.rest.server;

import com.brisarix.telmex.data.chat.rest.model.request.SessionInfo;
import com.brisarix.telmex.data.chat.rest.model.response.ChatSessionInfo;
import com.brisarix.telmex.data.chat.rest.model.response.ChatSessionStatus;
import com.brisarix.telmex.data.chat.rest.model.response.ResponseWrapper;
import com.brisarix.telmex.data.chat.rest.model.response.Token;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Retrofit interface of the chat server, built by {@link ChatApi}. Every call returns the whole
 * Response, so callers check the status code and read headers or the error body themselves.
 * Paths are relative to ChatApi's base URL.
 */
public interface ChatService {

    /**
     * Requests the authorization token that every later call sends.
     */
    @POST("token")
    Single<Response<ResponseWrapper<Token>>> getToken();

    /**
     * Creates a session. The server answers 201 with the new session in the "Location" header,
     * e.g. "/sessions/abc123"; its last segment is the id the other calls take.
     */
    @POST("sessions")
    Single<Response<Void>> createChatSession(@Body SessionInfo sessionInfo);

    @GET("sessions/{sessionId}")
    Single<Response<ResponseWrapper<ChatSessionInfo>>> getChatSessionInfo(@Path("sessionId") String sessionId);

    @GET("sessions/{sessionId}/status")
    Observable<Response<ResponseWrapper<ChatSessionStatus>>> getChatSessionStatus(@Path("sessionId") String sessionId);

    /**
     * The text goes as the JSON body.
     */
    @POST("sessions/{sessionId}/messages")
    Single<Response<ResponseWrapper<Object>>> sendMessage(@Path("sessionId") String sessionId, @Body String message);

    /**
     * Marks the user as typing.
     */
    @PUT("sessions/{sessionId}/writing")
    Single<Response<ResponseWrapper<Object>>> userWriting(@Path("sessionId") String sessionId);

    /**
     * Clears the typing mark set by userWriting.
     */
    @DELETE("sessions/{sessionId}/writing")
    Single<Response<ResponseWrapper<Object>>> userNotWriting(@Path("sessionId") String sessionId);
}
