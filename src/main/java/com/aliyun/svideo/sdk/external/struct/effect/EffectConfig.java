/*
 * Holds an effect's parameter configuration as groups, each with parameter descriptors and value
 * entries, and flattens the values of all groups into one JSON array. ParamValue keeps raw arrays
 * for serialization and builds typed ValueTypeEnum.Value views lazily, caching each one on first
 * access. getParamsJsonString writes into those same ParamValue objects before serializing them,
 * so its output depends on which default caches have already been built.
 */
package com.aliyun.svideo.sdk.external.struct.effect;

import android.util.Log;

import com.aliyun.json.GsonSerializer;
import com.aliyun.svideo.sdk.external.struct.effect.EffectConfig.EffectGroup.ParamValue;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 特效参数配置，可将各组参数值导出为JSON字符串
 */
@com.aliyun.PublicApi
public class EffectConfig {

    private String configName;
    private int flags;
    private int version;
    private List<EffectGroup> groups;


    public List<EffectGroup> getGroups() {
        return groups;
    }

    /**
     * Walks the groups in list order, collects their values into one list and serializes that
     * list. Returns null when groups is null or when serialization throws. Groups whose values
     * list is null are skipped.
     */
    public String getParamsJsonString() {
        String json = null;
        List<ParamValue> params = new ArrayList<>();
        List<EffectGroup> effectGroups = getGroups();
        if (effectGroups == null)
            return null;
        for (EffectGroup effectGroup : effectGroups) {
            if (effectGroup.values == null)
                continue;
            for (ParamValue paramValue : effectGroup.values) {
                // Overwrites count on the shared object: every value in a group with index 2
                // serializes with count 2, whatever count held before.
                paramValue.count = effectGroup.index;
                // The defaults are copied back only when getDefaultValue has already built the
                // cache, and the copy overwrites the raw entries. It runs outside the try, so a
                // null defaultValues, or a cache array shorter than defaultValues.length, throws
                // to the caller instead of yielding null.
                if (paramValue.defaultValueCache != null) {
                    System.arraycopy(paramValue.defaultValueCache.toArray(), 0, paramValue.defaultValues, 0, paramValue.defaultValues.length);
                }
                params.add(paramValue);
            }
        }
        try {
            GsonSerializer serializer = new GsonSerializer();
            json = serializer.toJson(params);
        } catch (Exception e) {
            Log.e("AliYunLog", "EffectConfig getParamsJsonString failure! msg : " + e.getMessage());
        }
        return json;
    }

    public static class EffectGroup {
        private String description;
        @SerializedName("name")
        private String name;
        private List<ParamDescriptor> params;
        private List<ParamValue> values;
        private int index;

        public List<ParamDescriptor> getParams() {
            return params;
        }

        public List<ParamValue> getValues() {
            return values;
        }

        public static class ParamValue {
            @SerializedName("name")
            private String name;
            private String type;
            /**
             * The transient fields hold the lazily built caches and are left out of Java
             * serialization and of Gson's default output.
             */
            private transient ValueTypeEnum valueType;
            private Object[] values;
            private transient ValueTypeEnum.Value valuesCache;
            private Object[] extraValues;
            private transient ValueTypeEnum.Value extraValuesCache;
            private Object[] defaultValues;
            private transient ValueTypeEnum.Value defaultValueCache;
            private int count;


            public String getName() {
                return name;
            }

            /**
             * Built once from type and the raw array, so later changes to the raw array are not
             * reflected. A null result is rebuilt on the next call. The extra-value and
             * default-value getters below follow the same pattern.
             */
            public ValueTypeEnum.Value getValues() {
                if (valuesCache == null) {
                    valuesCache = ValueTypeEnum.getValue(type, values);
                }
                return valuesCache;
            }

            public ValueTypeEnum.Value getExtraValues() {
                if (extraValuesCache == null) {
                    extraValuesCache = ValueTypeEnum.getValue(type, extraValues);
                }
                return extraValuesCache;
            }

            /**
             * The typeOf result is cached the same way, on first call.
             */
            public ValueTypeEnum getValueType() {
                if (valueType == null) {
                    valueType = ValueTypeEnum.typeOf(type);
                }
                return valueType;
            }

            public ValueTypeEnum.Value getDefaultValue() {
                if (defaultValueCache == null) {
                    defaultValueCache = ValueTypeEnum.getValue(type, defaultValues);
                }
                return defaultValueCache;
            }
        }

        public static class ParamDescriptor {
            @SerializedName("name")
            private String name;
            private String type;
            private int size;

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public int getSize() {
                return size;
            }
        }
    }

}
