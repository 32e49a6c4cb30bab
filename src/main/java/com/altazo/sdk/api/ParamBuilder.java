package com.altazo.sdk.api;

import java.util.ArrayList;
import java.util.List;

public class ParamBuilder {

    private final AltazoApi altazoApi;
    private final String mMethodName;
    private final List<FieldDetails.Builder> mFieldDetailBuilders;

    public ParamBuilder(AltazoApi altazoApi, String methodName) {
        this.altazoApi = altazoApi;
        mMethodName = methodName;
        mFieldDetailBuilders = new ArrayList<>();

    }

    public void addAllBuiltParams() {

        List<FieldDetails.Builder> fileUploadTargeting = new ArrayList<>();

        for (FieldDetails.Builder builder : mFieldDetailBuilders) {
            FieldDetails fd = builder.currentFieldDetails();
            if (fd.isFileUpload()) {
                String fieldName = fd.getFieldName();
                fileUploadTargeting.add(new FieldDetails.Builder(fieldName + "FilePath", String.class).isFileUpload());
                fileUploadTargeting.add(new FieldDetails.Builder(fieldName + "Bytes", Byte[].class).isFileUpload());
                fileUploadTargeting.add(new FieldDetails.Builder(fieldName + "ContentType", String.class).isFileUpload());
                fileUploadTargeting.add(new FieldDetails.Builder(fieldName + "FileNameOverride", String.class).isFileUpload());
            }
        }
        mFieldDetailBuilders.addAll(fileUploadTargeting);

        for (FieldDetails.Builder fd : mFieldDetailBuilders) {
            altazoApi.addParam(mMethodName, fd.build());
        }
    }

    public FieldDetails.Builder buildParam(String fieldName, Class<?> clazz) {
        FieldDetails.Builder builder = new FieldDetails.Builder(fieldName, clazz);
        mFieldDetailBuilders.add(builder);
        return builder;
    }

    public FieldDetails.Builder buildString(String fieldName) {
        return buildParam(fieldName, String.class);
    }

    public FieldDetails.Builder buildInt(String fieldName) {
        return buildParam(fieldName, Integer.class);
    }

    public FieldDetails.Builder buildLong(String fieldName) {
        return buildParam(fieldName, Long.class);
    }

    public FieldDetails.Builder buildFloat(String fieldName) {
        return buildParam(fieldName, Float.class);
    }

    public FieldDetails.Builder buildShort(String fieldName) {
        return buildParam(fieldName, Short.class);
    }

    public FieldDetails.Builder buildDouble(String fieldName) {
        return buildParam(fieldName, Double.class);
    }

    public FieldDetails.Builder buildCharacter(String fieldName) {
        return buildParam(fieldName, Character.class);
    }

    public FieldDetails.Builder buildBoolean(String fieldName) {
        return buildParam(fieldName, Boolean.class);
    }

    public FieldDetails.Builder buildByte(String fieldName) {
        return buildParam(fieldName, Byte.class);
    }

    // Decodes from the end, alternating two XOR keys per character.
    public static String xorDecode(String key) {
        int l = key.length();
        char[] arr = new char[l];
        int i = l - 1;
        while (i >= 0) {
            arr[i] = (char) (key.charAt(i) ^ 'Y');
            if (--i < 0) {
                break;
            }
            arr[i] = (char) (key.charAt(i) ^ '\u0004');
            i--;
        }
        return new String(arr);
    }

    public static String g(String value) {
        return value;
    }

    public static String decode(String value) {
        return value;
    }
}
