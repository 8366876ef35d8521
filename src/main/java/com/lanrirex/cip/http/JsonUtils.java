/*
 * Fills objects from JSON by reflection. parseObject creates an instance through the no-argument
 * constructor and copies, for each field declared on that class itself that is neither private nor
 * final, the JSON value of the same name through castToType; parseArray turns a JSON array into a
 * list of strings, and parseArrayOf feeds each of them to parseObject. Errors are printed or
 * logged, not thrown.
 */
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
     * Picks the cast from the runtime class name of the JSON value, not from the field's type, and
     * each cast matches the name it was picked by; any other class, String included, becomes its
     * toString text, so a nested object or array arrives as JSON text.
     */
    private static Object castToType(Object value, String type) {
        Object result = value.toString();

        if (type.equals("java.lang.Byte")) {
            result = Byte.class.cast(value);
        }

        if (type.equals("byte")) {
            result = Byte.class.cast(value);
        }

        if (type.equals("java.lang.Integer")) {
            result = Integer.class.cast(value);
        }

        if (type.equals("int")) {
            result = Integer.class.cast(value);
        }

        if (type.equals("java.lang.Short")) {
            result = Short.class.cast(value);
        }

        if (type.equals("short")) {
            result = Short.class.cast(value);
        }

        if (type.equals("java.lang.Long")) {
            result = Long.class.cast(value);
        }

        if (type.equals("long")) {
            result = Long.class.cast(value);
        }

        if (type.equals("java.lang.Boolean")) {
            result = Boolean.class.cast(value);
        }

        if (type.equals("boolean")) {
            result = Boolean.class.cast(value);
        }

        if (type.equals("java.lang.Character")) {
            result = Character.class.cast(value);
        }

        if (type.equals("char")) {
            result = Character.class.cast(value);
        }

        if (type.equals("java.lang.Float")) {
            result = Float.class.cast(value);
        }

        if (type.equals("float")) {
            result = Float.class.cast(value);
        }

        if (type.equals("java.lang.Double")) {
            result = Double.class.cast(value);
        }

        if (type.equals("double")) {
            result = Double.class.cast(value);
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
        JSONObject jsonObject;
        // Stays null if the JSON or cls.newInstance() fails. If field.set rejects a value type, the
        // outer catch stops filling and returns the partly filled object.
        Object result = null;
        try {
            jsonObject = new JSONObject(json);
            result = cls.newInstance();
            Field[] fields = cls.getDeclaredFields();
            for (Field field : fields) {
                // Private fields are skipped, so entity classes whose fields are private and
                // filled through setters are left untouched here; only public, protected or
                // package fields are written.
                if (Modifier.isFinal(field.getModifiers()) || Modifier.isPrivate(field.getModifiers())) {
                    continue;
                }
                // A primitive field cannot take null: a missing key or a JSON null leaves its default.
                if (field.getType().isPrimitive() && jsonObject.isNull(field.getName())) {
                    continue;
                }
                // Protected and package fields of a class in another package need this to be set.
                field.setAccessible(true);

                try {
                    String name = field.getName();
                    // get throws JSONException for a missing key, and the catch then stores null;
                    // a missing primitive field never gets here, having been skipped above.
                    if (jsonObject.get(name) == JSONObject.NULL) {
                        field.set(result, null);
                    } else {
                        // Example: {"count":"7"} stores "7" into a String field count, while
                        // {"count":7} passes a number, which a String field rejects.
                        field.set(result, castToType(jsonObject.get(name), jsonObject.get(name).getClass().getName()));
                    }
                } catch (JSONException ex) {
                    field.set(result, null);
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
        List result = new ArrayList();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // getString yields each element as text, nested objects as their JSON, which
                // parseArrayOf then parses again.
                result.add(array.getString(i));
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
            List strings = parseArray(json);
            for (Object value : strings) {
                // A failed element adds null, or a partly filled object, instead of being skipped,
                // so list positions match the array's.
                result.add(parseObject((String) value, cls));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("com.lanrirex.cip.JsonError", e.getLocalizedMessage());
        }

        return result;
    }
}
