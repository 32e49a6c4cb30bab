package com.altazo.sdk.api;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.interfaces.IParamRequester;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Base of the Api classes: each of their methods makes one {@link AltazoApiCall} through
 * {@link #createCall}.
 */
public abstract class AltazoApi extends AltazoBaseObject {

    public enum RequestType {
        GET, POST, PUT, DELETE
    }

    private final Altazo mAltazo;
    /**
     * The list the param definitions of the call being created go into; null between calls.
     */
    private List<FieldDetails> mCollectingParams;

    public AltazoApi(Altazo altazo) {
        mAltazo = altazo;
        TAG = "AltazoApi";
    }

    public Altazo getAltazo() {
        return mAltazo;
    }

    /**
     * Takes one param definition of the call being created. The method name is not a key: the
     * definitions belong to the call.
     */
    public void addParam(String methodName, FieldDetails fieldDetails) {
        if (mCollectingParams != null && fieldDetails != null) {
            mCollectingParams.add(fieldDetails);
        }
    }

    /**
     * Makes a call that posts the params to the path and reads the answer into the response class
     * (null when the answer is not read). The requester declares the params; the extras reach the
     * call's callbacks.
     */
    public static <T> AltazoApiCall<T> createCall(AltazoApi api, Map<String, Object> params, String methodName,
                                                  String path, RequestType type, Class<T> responseClass,
                                                  IParamRequester requester, Object... extras) {
        return createCall(api, params, methodName, path, type, (Type) responseClass, requester, extras);
    }

    /**
     * The same with a full type, e.g. a parameterized response from a TypeToken.
     */
    public static <T> AltazoApiCall<T> createCall(AltazoApi api, Map<String, Object> params, String methodName,
                                                  String path, RequestType type, Type responseType,
                                                  IParamRequester requester, Object... extras) {
        List<FieldDetails> fields = api.collectParams(methodName, requester);
        return new AltazoApiCall<>(api, params, methodName, path, type, responseType, fields, extras);
    }

    private synchronized List<FieldDetails> collectParams(String methodName, IParamRequester requester) {
        List<FieldDetails> collected = new ArrayList<>();
        mCollectingParams = collected;
        try {
            ParamBuilder builder = new ParamBuilder(this, methodName);
            ParamBuilder built = requester != null ? requester.x(builder) : builder;
            (built != null ? built : builder).addAllBuiltParams();
        } finally {
            mCollectingParams = null;
        }
        return collected;
    }
}
