/*
 * Describes one request parameter: its name, whether it is required, its expected type, whether it
 * is a file upload, a list of alternative required names, an alternative key, whether it is
 * deprecated, a default value, whether it is the raw body and its content type, and a compression
 * flag. The nested Builder owns one FieldDetails from the start, and each chained call changes
 * that same object. build() then fills in the expected type from the Class and list flag it has
 * kept. ParamBuilder reads the unfinished object through currentFieldDetails() before it calls
 * build().
 */
package com.altazo.sdk.api;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.altazo.sdk.data.AltazoTypeToken;

public class FieldDetails {

    private String fieldName;
    private boolean isRequired;
    private AltazoTypeToken expectedType;
    private boolean isFileUpload;
    /**
     * Stays null unless Builder.orRequired or setOrRequired is called.
     */
    private String[] orRequired;
    private String alternativeKey;
    private boolean isDeprecated;
    private Object defaultValue;
    private boolean isBody;
    /**
     * Not a constructor argument; it is only written together with isBody through setIsBody, so it
     * is null until then.
     */
    private String contentType;
    private boolean isCompressionIndicator;

    public FieldDetails(String fieldName, boolean isRequired, AltazoTypeToken expectedType, boolean isFileUpload, String[] orRequired, boolean isDeprecated, Object defaultValue, boolean isBody, boolean isCompressionIndicator) {
        this.fieldName = fieldName;
        this.isRequired = isRequired;
        this.expectedType = expectedType;
        this.isFileUpload = isFileUpload;
        this.orRequired = orRequired;
        // alternativeKey has no constructor parameter, so every new instance starts without one
        // until setAlternativeKey is called.
        this.alternativeKey = null;
        this.isDeprecated = isDeprecated;
        this.defaultValue = defaultValue;
        this.isBody = isBody;
        this.isCompressionIndicator = isCompressionIndicator;
    }

    public String getAlternativeKey() {
        return alternativeKey;
    }

    public AltazoTypeToken getExpectedType() {
        return expectedType;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String[] getOrRequired() {
        return orRequired;
    }

    public void setAlternativeKey(String alternativeKey) {
        this.alternativeKey = alternativeKey;
    }

    public void setExpectedType(AltazoTypeToken expectedType) {
        this.expectedType = expectedType;
    }

    public void setOrRequired(String[] orRequired) {
        this.orRequired = orRequired;
    }

    public boolean hasAlternativeKey() {
        // TextUtils.isEmpty is true for both null and "", so an empty string set as the key counts
        // as no key.
        return !TextUtils.isEmpty(alternativeKey);
    }

    public boolean isFileUpload() {
        return isFileUpload;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setIsFileUpload(boolean fileUpload) {
        isFileUpload = fileUpload;
    }

    public void setIsRequired(boolean required) {
        isRequired = required;
    }

    public void setDeprecated(boolean deprecated) {
        isDeprecated = deprecated;
    }

    public boolean isDeprecated() {
        return isDeprecated;
    }

    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public boolean isBody() {
        return isBody;
    }

    public String getContentType() {
        return contentType;
    }

    /**
     * Sets the flag and the content type in one step; passing false still overwrites any earlier
     * content type.
     */
    public void setIsBody(boolean body, String contentType) {
        this.isBody = body;
        this.contentType = contentType;
    }

    public boolean isCompressionIndicator() {
        return isCompressionIndicator;
    }

    public void setIsCompressionIndicator(boolean compressionIndicator) {
        this.isCompressionIndicator = compressionIndicator;
    }

    // Decodes from the end, alternating two XOR keys per character.
    public static String xorDecode(String key) {
        int l = key.length();
        char[] arr = new char[l];
        int i = l - 1;
        while (i >= 0) {
            arr[i] = (char) (key.charAt(i) ^ 'w');
            // With an odd length the last pass handles index 0 with the first key and exits here.
            if (--i < 0) {
                break;
            }
            arr[i] = (char) (key.charAt(i) ^ ')');
            i--;
        }
        return new String(arr);
    }

    /**
     * The constructor is package-private, so only classes in this package, such as ParamBuilder,
     * can start one; each setter returns this for chaining.
     */
    public static class Builder {
        private FieldDetails mFieldDetails;
        private Class<?> mClass;
        private boolean mIsList;

        /**
         * The flags start false and the other fields null; the expected type stays null until
         * build().
         */
        Builder(String fieldName, Class<?> clazz) {
            mClass = clazz;
            mIsList = false;
            mFieldDetails = new FieldDetails(fieldName, false, null, false, null, false, null, false, false);
        }

        /**
         * Returns the live instance before build(), so its expected type may still be null;
         * ParamBuilder checks isFileUpload here to decide whether to add the companion upload
         * fields.
         */
        public FieldDetails currentFieldDetails() {
            return mFieldDetails;
        }

        public Builder alternativeKey(String val) {
            mFieldDetails.setAlternativeKey(val);
            return this;
        }

        /**
         * The type token is made from mClass and mIsList at the moment of the call, so isList()
         * must come first. For example, buildString("x").isList().build() yields a String token
         * with the list flag true. Calling it again returns the same object with a new token.
         */
        public FieldDetails build() {
            mFieldDetails.setExpectedType(new AltazoTypeToken(TypeToken.get(mClass), mIsList));
            return mFieldDetails;
        }

        public Builder isFileUpload() {
            mFieldDetails.setIsFileUpload(true);
            return this;
        }

        /**
         * Only changes builder state, not the FieldDetails, so it has no effect until build().
         */
        public Builder isList() {
            mIsList = true;
            return this;
        }

        public Builder isRequired() {
            mFieldDetails.setIsRequired(true);
            return this;
        }

        /**
         * With no arguments the varargs give an empty array rather than null; a later call
         * replaces the earlier array.
         */
        public Builder orRequired(String... requiredFields) {
            mFieldDetails.setOrRequired(requiredFields);
            return this;
        }

        public Builder isDeprecated() {
            mFieldDetails.setDeprecated(true);
            return this;
        }

        /**
         * Sets the default value for this FieldDetails configuration.
         *
         * This allows developers to define something like this:
         * <pre>
         * {@code
         * builder.buildBoolean("cat").defaultValue(true);
         * }
         * </pre>
         *
         * And even with this you can provide a default value:
         * <pre>
         * {@code
         * builder.buildString("cat").defaultValue("dog");
         * }
         * </pre>
         *
         *
         * @param value one of the native java defined object
         * @return the current builder
         */
        public Builder defaultValue(Object value) {
            mFieldDetails.setDefaultValue(value);
            return this;
        }

        /**
         * Indicates that your field will be used directly as the HTTP body. You will also need to
         * provide the content type.
         *
         * @param contentType String
         * @return the current builder instance
         */
        public Builder isBody(String contentType) {
            mFieldDetails.setIsBody(true, contentType);
            return this;
        }

        /**
         * Marks the field as a compression indicator.
         *
         * @return the current builder instance.
         */
        public Builder isCompressionIndicator() {
            mFieldDetails.setIsCompressionIndicator(true);
            return this;
        }
    }

    public static String g(String value) {
        return value;
    }

    public static String decode(String value) {
        return value;
    }
}
