/*
 * Builds a shared Gson whose long, int, double and float handling tolerates loosely typed JSON
 * instead of throwing. createGson registers one lenient adapter per primitive and boxed type, and
 * getGson hands out a single lazily built instance through gson$delegate. Each adapter peeks the
 * token kind first: numbers and strings are trimmed and parsed, booleans map to 1 or 0, and JSON
 * null, blank text, the text null, unparseable text and nested arrays or objects all collapse to a
 * fallback. That fallback is zero for primitive targets and null for boxed ones, while writing
 * simply emits null or the number.
 */
package com.norbelia.total.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import unnamed.LazyFactory;
import kotlin.Lazy;
import unnamed.StringExtensions;

public final class SafeGson {
    public static final int $stable = 0;
    public static final SafeGson INSTANCE = new SafeGson();
    /**
     * Built by createGson on the first getGson call; later calls get that same instance back from
     * the Lazy.
     */
    private static final Lazy gson$delegate = LazyFactory.create(SafeGson::createGson);

    private SafeGson() {
    }

    /**
     * Both Long.TYPE and Long.class are registered, and likewise for the other three types,
     * because Gson matches these registrations by exact type, so a long field and a Long field use
     * separate entries. The boolean passed decides whether a failed read yields 0 or null. Calling
     * this directly builds a new Gson each time, unlike getGson.
     */
    public static Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapter(Long.TYPE, new LenientLongAdapter(true))
                .registerTypeAdapter(Long.class, new LenientLongAdapter(false))
                .registerTypeAdapter(Integer.TYPE, new LenientIntAdapter(true))
                .registerTypeAdapter(Integer.class, new LenientIntAdapter(false))
                .registerTypeAdapter(Double.TYPE, new LenientDoubleAdapter(true))
                .registerTypeAdapter(Double.class, new LenientDoubleAdapter(false))
                .registerTypeAdapter(Float.TYPE, new LenientFloatAdapter(true))
                .registerTypeAdapter(Float.class, new LenientFloatAdapter(false))
                .create();
    }

    /**
     * The cast is needed because the Lazy is declared without a type argument.
     */
    public final Gson getGson() {
        return (Gson) gson$delegate.getValue();
    }

    /**
     * Reads a Double from numbers, numeric strings or booleans; primitive decides what JSON null
     * and unusable input turn into.
     */
    private static final class LenientDoubleAdapter extends TypeAdapter<Double> {
        private final boolean primitive;

        public LenientDoubleAdapter(boolean primitive) {
            this.primitive = primitive;
        }

        /**
         * A primitive double field cannot hold null, so the primitive adapter substitutes 0.0,
         * while the boxed one returns null.
         */
        private final Double fallback() {
            if (this.primitive) {
                return Double.valueOf(0.0d);
            }
            return null;
        }

        @Override
        public void write(JsonWriter jsonWriter, Double d) throws IOException {
            if (d == null) {
                jsonWriter.nullValue();
            } else {
                jsonWriter.value(d.doubleValue());
            }
        }

        @Override
        public Double read(JsonReader jsonReader) throws IOException {
            Double parsed;
            // Peeking picks the branch without consuming anything, and every branch below then
            // consumes exactly one value so the reader stays aligned with the next field.
            JsonToken peek = jsonReader.peek();
            if (peek == null) {
                jsonReader.skipValue();
                return fallback();
            }
            switch (peek) {
                case NULL:
                    // nextNull consumes the null token; returning without it would leave the
                    // reader still positioned on the null.
                    jsonReader.nextNull();
                    return fallback();
                case BOOLEAN:
                    // true reads as 1.0 and false as 0.0.
                    return jsonReader.nextBoolean() ? Double.valueOf(1.0d) : Double.valueOf(0.0d);
                case NUMBER:
                    // For a number token nextString gives the raw literal, e.g. 1e3, which is then
                    // trimmed and parsed to 1000.0.
                    String text = StringExtensions.trim(jsonReader.nextString()).toString();
                    parsed = StringExtensions.toDoubleOrNull(text);
                    if (parsed == null) {
                        return fallback();
                    }
                    return parsed;
                case STRING:
                    String text2 = StringExtensions.trim(jsonReader.nextString()).toString();
                    // Blank text and the text null give the fallback without a parse attempt;
                    // other text such as " 4.5 " is trimmed to 4.5 first.
                    if (text2.length() == 0 || StringExtensions.isEqual(text2, "null", true)) {
                        return fallback();
                    }
                    parsed = StringExtensions.toDoubleOrNull(text2);
                    if (parsed == null) {
                        return fallback();
                    }
                    return parsed;
                // Arrays, objects and any other token kind are skipped whole with skipValue, so a
                // nested structure where a number was expected affects only this one value.
                default:
                    jsonReader.skipValue();
                    return fallback();
            }
        }
    }

    /**
     * Follows the same reading rules as the double adapter but parses with toFloatOrNull; booleans
     * give 1.0f or 0.0f, and the fallback is 0.0f or null.
     */
    private static final class LenientFloatAdapter extends TypeAdapter<Float> {
        private final boolean primitive;

        public LenientFloatAdapter(boolean primitive) {
            this.primitive = primitive;
        }

        private final Float fallback() {
            if (this.primitive) {
                return Float.valueOf(0.0f);
            }
            return null;
        }

        @Override
        public Float read(JsonReader jsonReader) throws IOException {
            Float parsed;
            JsonToken peek = jsonReader.peek();
            if (peek == null) {
                jsonReader.skipValue();
                return fallback();
            }
            switch (peek) {
                case NULL:
                    jsonReader.nextNull();
                    return fallback();
                case BOOLEAN:
                    return jsonReader.nextBoolean() ? Float.valueOf(1.0f) : Float.valueOf(0.0f);
                case NUMBER:
                    String text = StringExtensions.trim(jsonReader.nextString()).toString();
                    parsed = StringExtensions.toFloatOrNull(text);
                    if (parsed == null) {
                        return fallback();
                    }
                    return parsed;
                case STRING:
                    String text2 = StringExtensions.trim(jsonReader.nextString()).toString();
                    if (text2.length() == 0 || StringExtensions.isEqual(text2, "null", true)) {
                        return fallback();
                    }
                    parsed = StringExtensions.toFloatOrNull(text2);
                    if (parsed == null) {
                        return fallback();
                    }
                    return parsed;
                default:
                    jsonReader.skipValue();
                    return fallback();
            }
        }

        @Override
        public void write(JsonWriter jsonWriter, Float f) throws IOException {
            if (f == null) {
                jsonWriter.nullValue();
            } else {
                jsonWriter.value(f.floatValue());
            }
        }
    }

    /**
     * Reads an Integer; unlike the floating-point adapters it tries a whole-number parse first and
     * only then a decimal parse that is truncated.
     */
    private static final class LenientIntAdapter extends TypeAdapter<Integer> {
        private final boolean primitive;

        public LenientIntAdapter(boolean primitive) {
            this.primitive = primitive;
        }

        private final Integer fallback() {
            if (this.primitive) {
                return 0;
            }
            return null;
        }

        @Override
        public void write(JsonWriter jsonWriter, Integer num) throws IOException {
            if (num == null) {
                jsonWriter.nullValue();
            } else {
                jsonWriter.value(num);
            }
        }

        @Override
        public Integer read(JsonReader jsonReader) throws IOException {
            JsonToken peek = jsonReader.peek();
            if (peek == null) {
                jsonReader.skipValue();
                return fallback();
            }
            switch (peek) {
                case NULL:
                    jsonReader.nextNull();
                    return fallback();
                case BOOLEAN:
                    // true gives 1 and false gives 0.
                    return jsonReader.nextBoolean() ? 1 : 0;
                case NUMBER:
                    String text = StringExtensions.trim(jsonReader.nextString()).toString();
                    // Text such as 42 parses here, while 12.9 or 1e2 is rejected by the integer
                    // parse and reaches the decimal path below.
                    Integer parsedInt = StringExtensions.toIntOrNull(text);
                    if (parsedInt != null) {
                        return parsedInt;
                    }
                    // Fall back to parsing as a decimal and truncating
                    Double asDouble = StringExtensions.toDoubleOrNull(text);
                    // The (int) cast drops the fraction toward zero, so 12.9 becomes 12 and -3.7
                    // becomes -3. By Java's narrowing rules a value beyond int range clamps to
                    // Integer.MAX_VALUE or Integer.MIN_VALUE, and NaN becomes 0.
                    Integer truncated = asDouble != null ? Integer.valueOf((int) asDouble.doubleValue()) : null;
                    if (truncated != null) {
                        return truncated;
                    }
                    return fallback();
                case STRING:
                    String text2 = StringExtensions.trim(jsonReader.nextString()).toString();
                    // As in the number branch, a quoted "7" gives 7 and "7.5" gives 7, while blank
                    // text or the text null goes straight to the fallback.
                    if (text2.length() == 0 || StringExtensions.isEqual(text2, "null", true)) {
                        return fallback();
                    }
                    Integer parsedInt2 = StringExtensions.toIntOrNull(text2);
                    if (parsedInt2 != null) {
                        return parsedInt2;
                    }
                    Double asDouble2 = StringExtensions.toDoubleOrNull(text2);
                    Integer truncated2 = asDouble2 != null ? Integer.valueOf((int) asDouble2.doubleValue()) : null;
                    if (truncated2 != null) {
                        return truncated2;
                    }
                    return fallback();
                default:
                    jsonReader.skipValue();
                    return fallback();
            }
        }
    }

    /**
     * Reads a Long with the same integer-first, then truncated-decimal rules as the int adapter,
     * but at long width.
     */
    private static final class LenientLongAdapter extends TypeAdapter<Long> {
        private final boolean primitive;

        public LenientLongAdapter(boolean primitive) {
            this.primitive = primitive;
        }

        private final Long fallback() {
            if (this.primitive) {
                return 0L;
            }
            return null;
        }

        @Override
        public void write(JsonWriter jsonWriter, Long l) throws IOException {
            if (l == null) {
                jsonWriter.nullValue();
            } else {
                jsonWriter.value(l.longValue());
            }
        }

        @Override
        public Long read(JsonReader jsonReader) throws IOException {
            JsonToken peek = jsonReader.peek();
            if (peek == null) {
                jsonReader.skipValue();
                return fallback();
            }
            switch (peek) {
                case NULL:
                    jsonReader.nextNull();
                    return fallback();
                case BOOLEAN:
                    return jsonReader.nextBoolean() ? 1L : 0L;
                case NUMBER:
                    String text = StringExtensions.trim(jsonReader.nextString()).toString();
                    Long parsedLong = StringExtensions.toLongOrNull(text);
                    if (parsedLong != null) {
                        return parsedLong;
                    }
                    // Fall back to parsing as a decimal and truncating
                    Double asDouble = StringExtensions.toDoubleOrNull(text);
                    // The (long) cast truncates toward zero, so 1.5e3 gives 1500 and 2.99 gives 2;
                    // values beyond long's range clamp to Long.MAX_VALUE or Long.MIN_VALUE.
                    Long truncated = asDouble != null ? Long.valueOf((long) asDouble.doubleValue()) : null;
                    if (truncated != null) {
                        return truncated;
                    }
                    // Only text that neither the integer parse nor the decimal parse accepts gets
                    // here, giving 0 for a long field and null for a Long field.
                    return fallback();
                case STRING:
                    String text2 = StringExtensions.trim(jsonReader.nextString()).toString();
                    if (text2.length() == 0 || StringExtensions.isEqual(text2, "null", true)) {
                        return fallback();
                    }
                    Long parsedLong2 = StringExtensions.toLongOrNull(text2);
                    if (parsedLong2 != null) {
                        return parsedLong2;
                    }
                    Double asDouble2 = StringExtensions.toDoubleOrNull(text2);
                    Long truncated2 = asDouble2 != null ? Long.valueOf((long) asDouble2.doubleValue()) : null;
                    if (truncated2 != null) {
                        return truncated2;
                    }
                    return fallback();
                default:
                    jsonReader.skipValue();
                    return fallback();
            }
        }
    }
}
