package com.aliyun.svideo.sdk.external.struct.effect;

/**
 * Type of an effect parameter's values ("int", "float"; anything else is text), and the values
 * read as that type.
 */
public enum ValueTypeEnum {
    INT, FLOAT, STRING;

    public static ValueTypeEnum typeOf(String type) {
        if ("int".equalsIgnoreCase(type)) return INT;
        if ("float".equalsIgnoreCase(type)) return FLOAT;
        return STRING;
    }

    public static Value getValue(String type, Object[] values) {
        return new Value(typeOf(type), values == null ? new Object[0] : values);
    }

    /**
     * A parameter's values converted to the type; edits change this copy only.
     */
    public static class Value {
        private final Object[] values;

        Value(ValueTypeEnum type, Object[] source) {
            values = new Object[source.length];
            for (int i = 0; i < source.length; i++) {
                Object v = source[i];
                if (type == INT && v instanceof Number) values[i] = ((Number) v).intValue();
                else if (type == FLOAT && v instanceof Number) values[i] = ((Number) v).floatValue();
                else values[i] = v;
            }
        }

        public Object get(int index) {
            return values[index];
        }

        public void set(int index, Object value) {
            values[index] = value;
        }

        public Object[] toArray() {
            return values.clone();
        }
    }
}
