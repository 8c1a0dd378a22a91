/*
 * Static helpers for org.json objects: null-tolerant string reads, indentation of a JSON string
 * for display, copying a JSONObject into a Map, and merging one JSONObject into another without
 * overwriting. The methods are independent of each other. Only formatJson uses appendIndent, and
 * only mergeInto depends on DateFormatter. Failures inside formatJson and mergeInto are printed
 * and swallowed rather than thrown.
 */
package com.quick.qt.analytics.pro;

import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    /**
     * Returns null both when the key is absent and when it maps to JSON null, so callers need not
     * tell the two apart; otherwise defers to getString.
     */
    public static String getStringOrNull(JSONObject json, String key) throws JSONException {
        if(!json.has(key) || json.isNull(key)) {
            return null;
        }
        return json.getString(key);
    }

    /**
     * Appends one tab per level. A zero or negative step, which unbalanced closing brackets can
     * produce, appends nothing.
     */
    private static void appendIndent(StringBuilder stringBuilder, int step) {
        for(int i = 0; i < step; i++) {
            try {
                stringBuilder.append('\t');
            } catch( Exception e ) {
                e.printStackTrace();
                break;
            }
        }
    }

    /**
     * Pretty-prints in a single pass over the characters. Brackets and commas outside strings
     * start a new line indented by the current depth, while the same characters inside quoted
     * strings are copied unchanged. Returns an empty string for null or empty input, or if
     * anything throws.
     */
    public static String formatJson(String msg) {
        String message = "";
        try {
            if(msg != null && !"".equals(msg)) {
                char last = '\0';
                char current = '\0';
                int indent = 0;
                boolean isInQutotationMarks = false;
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < msg.length(); i++) {
                    last = current;
                    current = msg.charAt(i);
                    switch (current) {
                        case '"':
                            // A quote escaped by a backslash does not toggle the in-string
                            // state.
                            if (last != '\\') {
                                isInQutotationMarks = !isInQutotationMarks;
                            }
                            stringBuilder.append(current);
                            break;
                        case '{':
                        case '[':
                            stringBuilder.append(current);
                            if (!isInQutotationMarks) {
                                stringBuilder.append('\n');
                                indent++;
                                appendIndent(stringBuilder, indent);
                            }
                            break;
                        case ']':
                        case '}':
                            if (!isInQutotationMarks) {
                                stringBuilder.append('\n');
                                indent--;
                                appendIndent(stringBuilder, indent);
                            }
                            stringBuilder.append(current);
                            break;
                        // Backslashes are not copied to the output. A second backslash in a row
                        // resets current to '\0', so in the three characters backslash, backslash,
                        // quote the quote sees last as '\0' and still toggles the string state.
                        case '\\':
                            if (last == '\\') {
                                current = '\0';
                            }
                            break;
                        case ',':
                            stringBuilder.append(current);
                            // A comma preceded by a backslash does not break the line.
                            if (last != '\\' && !isInQutotationMarks) {
                                stringBuilder.append('\n');
                                appendIndent(stringBuilder, indent);
                            }
                            break;
                        default:
                            stringBuilder.append(current);
                    }
                }
                message = stringBuilder.toString();
            }
        } catch( Exception e ) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * Does nothing for a null map, a null json or an empty json. Existing map entries under the
     * same keys are overwritten with the JSON values.
     */
    public static void copyToMap(JSONObject json, Map<String, Object> map) {
        if(map == null || json == null || json.length() <= 0) {
            return;
        }

        Iterator keys = json.keys();
        String key;

        while (keys.hasNext()) {
            key = (String) keys.next();
            map.put(key, json.opt(key));
        }
    }

    /**
     * Keys already present in mirror are left as they are, so mirror's values win. Date values are
     * converted with DateFormatter.format using Locale.CHINA, except under the key $time, which
     * keeps its Date object. An exception stops the loop, leaving mirror with only the keys merged
     * so far.
     */
    public static void mergeInto(JSONObject json, JSONObject mirror) {
        try {
            Iterator keys = json.keys();
            String key;
            while (keys.hasNext()) {
                key = (String) keys.next();
                if (mirror.has(key)) {
                    continue;
                }
                Object o = json.get(key);
                if (o instanceof Date && !"$time".equals(key)) {
                    o = DateFormatter.format((Date) o, Locale.CHINA);
                    mirror.put(key, o);
                    continue;
                }

                mirror.put(key, o);
            }
        } catch( Exception e ) {
            e.printStackTrace();
        }
    }
}
