package com.lanrirex.cip.http;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json相关解析的辅助类
 */
public class JsonUtils {

    /**
     * type is the runtime class name of a JSON value, so from parseObject only the boxed names can
     * match. A matched value is returned as the same object. Anything unmatched, such as a String
     * or a nested object, comes back as toString().
     */
    private static Object castToType(Object obj, String type) {
        Object result = obj.toString();

        if (type.equals("java.lang.Byte")) {
            result = Byte.class.cast(obj);
        }

        if (type.equals("byte")) {
            result = Byte.class.cast(obj);
        }

        if (type.equals("java.lang.Integer")) {
            result = Integer.class.cast(obj);
        }

        if (type.equals("int")) {
            result = Integer.class.cast(obj);
        }

        if (type.equals("java.lang.Short")) {
            result = Short.class.cast(obj);
        }

        if (type.equals("short")) {
            result = Short.class.cast(obj);
        }

        if (type.equals("java.lang.Long")) {
            result = Long.class.cast(obj);
        }

        if (type.equals("long")) {
            result = Long.class.cast(obj);
        }

        if (type.equals("java.lang.Boolean")) {
            result = Boolean.class.cast(obj);
        }

        if (type.equals("boolean")) {
            result = Boolean.class.cast(obj);
        }

        if (type.equals("java.lang.Character")) {
            result = Character.class.cast(obj);
        }

        if (type.equals("char")) {
            result = Character.class.cast(obj);
        }

        if (type.equals("java.lang.Float")) {
            result = Float.class.cast(obj);
        }

        if (type.equals("float")) {
            result = Float.class.cast(obj);
        }

        if (type.equals("java.lang.Double")) {
            result = Double.class.cast(obj);
        }

        if (type.equals("double")) {
            result = Double.class.cast(obj);
        }

        return result;
    }

    /**
     * 将JSON字符串转换成对象
     *
     * @param json 字符串
     * @param cls  对象类型
     * @return 实体对象
     */
    public static Object parseObject(String json, Class cls) {
        JSONObject jsobj;
        // Stays null if the JSON or cls.newInstance() fails. If fld.set rejects a value type, the
        // outer catch stops filling and returns the partly filled object.
        Object result = null;
        try {
            jsobj = new JSONObject(json);
            result = cls.newInstance();
            Field[] flds = cls.getDeclaredFields();
            for (Field fld : flds) {
                // Final and private fields are skipped, so only public, protected or package
                // fields are filled.
                if (Modifier.isFinal(fld.getModifiers()) || Modifier.isPrivate(fld.getModifiers())) {
                    continue;
                }
                // A primitive field cannot take null: a missing key or a JSON null leaves its default.
                if (fld.getType().isPrimitive() && jsobj.isNull(fld.getName())) {
                    continue;
                }
                // Protected and package fields of a class in another package need this to be set.
                fld.setAccessible(true);

                try {
                    String f_name = fld.getName();
                    // get throws JSONException for a missing key, which lands in the catch below
                    // and sets the field to null, the same as a JSON null.
                    if (jsobj.get(f_name) == JSONObject.NULL) {
                        fld.set(result, null);
                    } else {
                        fld.set(result, castToType(jsobj.get(f_name), jsobj.get(f_name).getClass().getName()));
                    }
                } catch (JSONException ex) {
                    fld.set(result, null);
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 将JSON字符串转换成String集合
     *
     * @param json 字符串
     * @return String集合
     */
    public static List parseArray(String json) {
        // Each element is read as a string, so nested objects come back as their JSON text.
        // Malformed input gives an empty list, not null.
        List result = new ArrayList();
        try {
            JSONArray jsonarr = new JSONArray(json);
            for (int i = 0; i < jsonarr.length(); i++) {
                result.add(jsonarr.getString(i));
            }
        } catch (JSONException e) {
            Log.e("com.lanrirex.cip.JsonError", e.getMessage());
        }

        return result;
    }

    /**
     * 将JSON字符串转换成对象集合
     *
     * @param json 字符串
     * @param cls  对象类型
     * @return 实体对象的集合
     */
    public static List parseArrayOf(String json, Class cls) {
        List result = new ArrayList();
        try {
            List simple_list = parseArray(json);
            // A failed element parse adds null, so the result keeps one entry per array element.
            for (Object obj : simple_list) {
                result.add(parseObject((String) obj, cls));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("com.lanrirex.cip.JsonError", e.getLocalizedMessage());
        }

        return result;
    }
}
