package com.altazo.sdk.interfaces;

/**
 * Implemented by the SDK's enums. Each names the constant that stands for an unset value
 * ({@link #getNullValue()}, usually NULL) and the one to use when none is given
 * ({@link #getDefaultValue()}); an enum may return a narrower type.
 */
public interface IAltazoEnum {
    IAltazoEnum getDefaultValue();

    IAltazoEnum getNullValue();
}
