/*
 * Exposes the question endpoints under /game/question as methods that each return an AltazoApiCall
 * typed to the expected response class. Every method hands the caller's params map and
 * callback/handler pairs to the inherited createCall, together with a fixed endpoint path, POST,
 * and a lambda that declares the accepted parameters on the builder with their Java types and
 * flags such as isRequired, isList and defaultValue. The constructor passes its argument to
 * AltazoApi and sets TAG; no other state is held here, so the methods can be called in any order.
 * getQuestions only forwards to searchQuestions.
 */
package com.altazo.sdk.api.games;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.comparators.CompatibilityComparator;
import com.altazo.sdk.responses.QuestionSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedQuestionResponse;
import com.altazo.utils.CancelableCallable;

import java.util.Map;

public class QuestionApi extends AltazoApi {
    /**
     * Hands the shared Altazo instance to AltazoApi and sets the inherited TAG to the class name.
     */
    public QuestionApi(Altazo altazo){
        super(altazo);
        this.TAG = "QuestionApi";
    }
    /**
     * accountId, question and answers are required. active and allocateTickets default to false
     * and ticketCount to 0L, so a caller creating a question without tickets can leave out all
     * three.
     */
    public AltazoApiCall<WrappedQuestionResponse> createQuestion(Map<String, Object> params, Object... callbackAndThreadHandlerPairs) {
        return this.createCall(this, params, CompatibilityComparator.unscrambleString(""), "/game/question/create",
                RequestType.POST, WrappedQuestionResponse.class, (builder)->{
                    builder.buildParam("accountId",       Long       .class).isRequired();
                    builder.buildParam("question",        String     .class).isRequired();
                    builder.buildParam("answers",         String     .class).isRequired();
                    // tags is flagged isList with String elements, while answers is declared as a
                    // single String.
                    builder.buildParam("tags",            String     .class).isList();
                    builder.buildParam("videoURL",        String     .class);
                    builder.buildParam("assetId",         Long       .class);
                    builder.buildParam("active",          Boolean    .class).defaultValue(false);
                    builder.buildParam("allocateTickets", Boolean    .class).defaultValue(false);
                    builder.buildParam("ticketCount",     Long       .class).defaultValue(0L);
                    builder.buildParam("ticketType",      String     .class);
                    builder.buildParam("metaData",        String     .class);
                    builder.buildParam("points",          Long       .class);
                    return builder;
                }, callbackAndThreadHandlerPairs);
    }

    /**
     * Both questionId and accountId are required, and the call is typed to the plain
     * AltazoResponse rather than WrappedQuestionResponse.
     */
    public AltazoApiCall<AltazoResponse> deleteQuestion(Map<String, Object> params, Object... callbackAndThreadHandlerPairs) {
        return this.createCall(this, params, CancelableCallable.decodeString(""), "/game/question/delete",
                RequestType.POST, AltazoResponse.class, (builder)->{
                    builder.buildParam("questionId",  Long       .class).isRequired();
                    builder.buildParam("accountId",   Long       .class).isRequired();
                    return builder;
                    }, callbackAndThreadHandlerPairs);
    }

    /**
     * Takes the same two required ids as deleteQuestion, but is typed to WrappedQuestionResponse
     * like createQuestion and updateQuestion.
     */
    public AltazoApiCall<WrappedQuestionResponse> getQuestion(Map<String, Object> params, Object... callbackAndThreadHandlerPairs) {
        return this.createCall(this, params, CancelableCallable.decodeString(""), "/game/question/get",
                RequestType.POST, WrappedQuestionResponse.class, (builder)->{
                    builder.buildParam("questionId",    Long       .class).isRequired();
                    builder.buildParam("accountId",     Long       .class).isRequired();
                    return builder;
                }, callbackAndThreadHandlerPairs);
    }

    /**
     * @deprecated replaced by {@link QuestionApi#searchQuestions(Map, Object...)}
     */
    @Deprecated
    public AltazoApiCall<QuestionSearchResponse> getQuestions(Map<String, Object> params, Object... callbackAndThreadHandlerPairs) {
        // Kept as a pass-through so existing callers reach the same endpoint, parameter set and
        // response type as searchQuestions; changes belong in searchQuestions.
        return searchQuestions(params, callbackAndThreadHandlerPairs);
    }

    /**
     * Only accountId is required. The declared defaults are start 0, limit 20, descending false
     * and activeOnly false, so a map holding only accountId relies on all four of them.
     */
    public AltazoApiCall<QuestionSearchResponse> searchQuestions(Map<String, Object> params, Object... callbackAndThreadHandlerPairs) {
        return this.createCall(this, params, CompatibilityComparator.unscrambleString(""), "/game/question/search",
                RequestType.POST, QuestionSearchResponse.class, (builder)->{
                    builder.buildParam("accountId",     Long       .class).isRequired();
                    builder.buildParam("keyword",        String     .class);
                    // sortField is a free String here, unlike the enum-typed sortField in
                    // searchRegions and searchThemeDescriptors.
                    builder.buildParam("sortField",     String     .class).defaultValue("");
                    builder.buildParam("descending",    Boolean    .class).defaultValue(false);
                    builder.buildParam("activeOnly",    Boolean    .class).defaultValue(false);
                    builder.buildParam("start",         Integer    .class).defaultValue(0);
                    builder.buildParam("limit",         Integer    .class).defaultValue(20);
                    return builder;
                }, callbackAndThreadHandlerPairs);
    }

    /**
     * Requires questionId and accountId, and every content field is optional, unlike
     * createQuestion where question and answers are required. active and allocateTickets carry no
     * default here, while ticketCount keeps the 0L default used by createQuestion.
     */
    public AltazoApiCall<WrappedQuestionResponse> updateQuestion(Map<String, Object> params, Object... callbackAndThreadHandlerPairs) {
        return this.createCall(this, params, CompatibilityComparator.unscrambleString(""), "/game/question/update",
                RequestType.POST, WrappedQuestionResponse.class, (builder)->{
                    builder.buildParam("questionId",    Long       .class).isRequired();
                    builder.buildParam("accountId",     Long       .class).isRequired();
                    builder.buildParam("question",      String     .class);
                    builder.buildParam("answers",       String     .class);
                    builder.buildParam("tags",          String     .class).isList();
                    builder.buildParam("videoURL",      String     .class);
                    builder.buildParam("assetId",       Long       .class);
                    builder.buildParam("active",        Boolean    .class);
                    builder.buildParam("allocateTickets", Boolean  .class);
                    builder.buildParam("ticketCount",   Long       .class).defaultValue(0L);
                    builder.buildParam("ticketType",    String     .class);
                    builder.buildParam("metaData",      String     .class);
                    builder.buildParam("points",        Long       .class);
                    return builder;
                }, callbackAndThreadHandlerPairs);
    }
}
