package com.zalvitro.vivi.util;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.cfg.CoercionAction;
import com.fasterxml.jackson.databind.cfg.CoercionInputShape;
import com.fasterxml.jackson.databind.type.LogicalType;

/**
 * The one Jackson mapper of the app. Keys that a bean lacks are ignored; an empty string or an
 * empty array where an object is expected reads as null; an empty string for a number or a
 * boolean reads as 0 or false, 0 and 1 read as booleans, and null for a primitive reads as its
 * default.
 */
public class JacksonObjectMapper extends ObjectMapper {

    private static JacksonObjectMapper instance;

    private JacksonObjectMapper() {
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        configure(DeserializationFeature.FAIL_ON_NULL_FOR_PRIMITIVES, false);
        configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
        configure(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT, true);
        configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
        configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
        for (LogicalType type : new LogicalType[]{LogicalType.Integer, LogicalType.Float, LogicalType.Boolean}) {
            coercionConfigFor(type).setCoercion(CoercionInputShape.EmptyString, CoercionAction.AsEmpty);
        }
        coercionConfigFor(LogicalType.Boolean).setCoercion(CoercionInputShape.Integer, CoercionAction.TryConvert);
    }

    public static synchronized JacksonObjectMapper getInstance() {
        if (instance == null) {
            instance = new JacksonObjectMapper();
        }
        return instance;
    }
}
