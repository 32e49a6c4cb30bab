package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Base of every object the SDK reads from or sends to the server. It holds no data of its own;
 * it gives its subclasses Parcelable and Serializable support and the null-safe accessors their
 * getters go through, so that a value the server left out comes back as a stable default instead
 * of null.
 *
 * <h5>Defaults for a missing value</h5>
 * <ul>
 * <li>String: "" (or the given default)</li>
 * <li>id: -1, count: -1, timestamp: 0, time length: 0</li>
 * <li>other Long, Integer, Double, Float: the type's MIN_VALUE (or the given default)</li>
 * <li>Boolean: false (or the given default)</li>
 * <li>enum: the given default, usually its NULL constant</li>
 * <li>object: a new instance made with the class's no-argument constructor</li>
 * <li>list and map: a new empty one</li>
 * </ul>
 */
public class AltazoDataObject implements Serializable, Parcelable {

    private static final long serialVersionUID = 4302127683212795317L;

    public static final Creator<AltazoDataObject> CREATOR = new Creator<AltazoDataObject>() {
        @Override
        public AltazoDataObject createFromParcel(Parcel in) {
            return new AltazoDataObject(in);
        }

        @Override
        public AltazoDataObject[] newArray(int size) {
            return new AltazoDataObject[size];
        }
    };

    public AltazoDataObject() {
    }

    /**
     * Copy constructor; there is nothing to copy at this level
     * @param source        The object to copy
     */
    public AltazoDataObject(AltazoDataObject source) {
    }

    /**
     * Creates this object from a parcel; there is nothing to read at this level
     * @param in            The parcel to read from
     */
    protected AltazoDataObject(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return o != null && getClass() == o.getClass();
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    /**
     * Copies a list of items. Each item is copied with its class's copy constructor when it has
     * one; an item whose class has none is kept as it is.
     * @param source        The list to copy
     *
     * @return              A new list, or null when the source is null
     */
    @SuppressWarnings("unchecked")
    public static <T extends AltazoDataObject> List<T> cloneList(List<T> source) {
        if (source == null) {
            return null;
        }
        List<T> copy = new ArrayList<T>(source.size());
        for (T item : source) {
            T itemCopy = item;
            if (item != null) {
                try {
                    Constructor<?> constructor = item.getClass().getDeclaredConstructor(item.getClass());
                    constructor.setAccessible(true);
                    itemCopy = (T) constructor.newInstance(item);
                } catch (ReflectiveOperationException | RuntimeException e) {
                    itemCopy = item;
                }
            }
            copy.add(itemCopy);
        }
        return copy;
    }

    /* ---------------------------------------------------------------------------------------- */
    /* Null-safe accessors                                                                       */
    /* ---------------------------------------------------------------------------------------- */

    private static <T> T valueOf(AtomicReference<T> ref) {
        return ref == null ? null : ref.get();
    }

    public static String internalGetString(String value) {
        return value == null ? "" : value;
    }

    public static String internalGetString(String value, String defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static String internalGetString(AtomicReference<String> ref) {
        return internalGetString(valueOf(ref));
    }

    public static String internalGetString(AtomicReference<String> ref, String defaultValue) {
        return internalGetString(valueOf(ref), defaultValue);
    }

    public static Long internalGetLong(Long value) {
        return value == null ? Long.MIN_VALUE : value;
    }

    public static Long internalGetLong(Long value, Long defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static Long internalGetLong(AtomicReference<Long> ref) {
        return internalGetLong(valueOf(ref));
    }

    public static Long internalGetLong(AtomicReference<Long> ref, Long defaultValue) {
        return internalGetLong(valueOf(ref), defaultValue);
    }

    public static Long internalGetId(Long value) {
        return value == null ? -1L : value;
    }

    public static Long internalGetId(AtomicReference<Long> ref) {
        return internalGetId(valueOf(ref));
    }

    public static Long internalGetTimestamp(Long value) {
        return value == null ? 0L : value;
    }

    public static Long internalGetTimestamp(AtomicReference<Long> ref) {
        return internalGetTimestamp(valueOf(ref));
    }

    public static Integer internalGetTimeLength(Integer value) {
        return value == null ? 0 : value;
    }

    public static Long internalGetCount(Long value) {
        return value == null ? -1L : value;
    }

    public static Integer internalGetCount(Integer value) {
        return value == null ? -1 : value;
    }

    public static Long internalGetCountLong(AtomicReference<Long> ref) {
        return internalGetCount(valueOf(ref));
    }

    public static Integer internalGetCountInt(AtomicReference<Integer> ref) {
        return internalGetCount(valueOf(ref));
    }

    public static Integer internalGetInteger(Integer value) {
        return value == null ? Integer.MIN_VALUE : value;
    }

    public static Integer internalGetInteger(Integer value, Integer defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static Integer internalGetInteger(AtomicReference<Integer> ref) {
        return internalGetInteger(valueOf(ref));
    }

    public static Integer internalGetInteger(AtomicReference<Integer> ref, Integer defaultValue) {
        return internalGetInteger(valueOf(ref), defaultValue);
    }

    public static Double internalGetDouble(Double value) {
        return value == null ? Double.MIN_VALUE : value;
    }

    public static Double internalGetDouble(Double value, Double defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static Double internalGetDouble(AtomicReference<Double> ref) {
        return internalGetDouble(valueOf(ref));
    }

    public static Double internalGetDouble(AtomicReference<Double> ref, Double defaultValue) {
        return internalGetDouble(valueOf(ref), defaultValue);
    }

    public static Float internalGetFloat(Float value) {
        return value == null ? Float.MIN_VALUE : value;
    }

    public static Float internalGetFloat(AtomicReference<Float> ref) {
        return internalGetFloat(valueOf(ref));
    }

    public static Boolean internalGetBoolean(Boolean value) {
        return value == null ? Boolean.FALSE : value;
    }

    public static Boolean internalGetBoolean(Boolean value, Boolean defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static Boolean internalGetBoolean(AtomicReference<Boolean> ref) {
        return internalGetBoolean(valueOf(ref));
    }

    public static Boolean internalGetBoolean(AtomicReference<Boolean> ref, Boolean defaultValue) {
        return internalGetBoolean(valueOf(ref), defaultValue);
    }

    public static <E extends Enum<E>> E internalGetEnum(E value, E defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static <E extends Enum<E>> E internalGetEnum(AtomicReference<E> ref, E defaultValue) {
        return internalGetEnum(valueOf(ref), defaultValue);
    }

    public static <T> List<T> internalGetList(List<T> value) {
        return value == null ? new ArrayList<T>() : value;
    }

    public static <T> List<T> internalGetList(AtomicReference<List<T>> ref) {
        List<T> value = valueOf(ref);
        if (value == null) {
            value = new ArrayList<T>();
            if (ref != null) ref.set(value);
        }
        return value;
    }

    public static <K, V> Map<K, V> internalGetMap(Map<K, V> value) {
        return value == null ? new HashMap<K, V>() : value;
    }

    public static <K, V> Map<K, V> internalGetMap(AtomicReference<Map<K, V>> ref) {
        Map<K, V> value = valueOf(ref);
        if (value == null) {
            value = new HashMap<K, V>();
            if (ref != null) ref.set(value);
        }
        return value;
    }

    /**
     * Returns the value, or a new instance of the class when the value is null
     * @param value         The value to check
     * @param clazz         The value's class, which must have a no-argument constructor
     *
     * @return              The value, a new instance, or null when no instance can be made
     */
    public static <T> T internalGetCustomObj(T value, Class<T> clazz) {
        return value == null ? newInstance(clazz) : value;
    }

    public static <T> T internalGetCustomObj(AtomicReference<?> ref, Class<T> clazz) {
        Object value = ref == null ? null : ref.get();
        if (value == null) {
            return newInstance(clazz);
        }
        return clazz.cast(value);
    }

    /**
     * Parses a String holding a JSON object
     * @param value         The JSON text
     *
     * @return              The parsed object; an empty one when the text is null or not an object
     */
    public static JsonObject internalGetStringAsJsonObject(String value) {
        if (value != null && !value.isEmpty()) {
            try {
                JsonElement element = JsonParser.parseString(value);
                if (element != null && element.isJsonObject()) {
                    return element.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // not JSON: fall through to the empty object
            }
        }
        return new JsonObject();
    }

    private static <T> T newInstance(Class<T> clazz) {
        if (clazz == null) {
            return null;
        }
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
