package com.altazo.sdk.interfaces;

import com.altazo.sdk.api.ParamBuilder;

/**
 * Declares the parameters of one request on the builder it is handed and returns that builder.
 */
public interface IParamRequester {
    ParamBuilder x(ParamBuilder builder);
}
