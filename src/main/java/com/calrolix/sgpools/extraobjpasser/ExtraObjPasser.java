/*
 * Carries one lottery result object, or a TypeAndIndex, between Android components by turning it
 * into a JSON string with Gson and storing it in an Intent next to a type tag. setExtras writes
 * the two extras, and getExtra reads them back, using the tag to choose which class to rebuild.
 * Both methods must agree on the key and tag constants. Objects of any other class are not stored.
 * getExtra returns null for a missing intent, missing extras, an empty string, an unknown tag or
 * JSON that fails to parse.
 */
package com.calrolix.sgpools.extraobjpasser;

import android.content.Intent;
import android.os.Bundle;

import com.calrolix.sgpools.bigsweep.BigSweepObj;
import com.calrolix.sgpools.fourd.FourDObj;
import com.calrolix.sgpools.toto.ToToObj;
import com.google.gson.Gson;

public class ExtraObjPasser {
    public static final String KEY_JSON_DATA = "json_data";
    public static final String KEY_JSON_TYPE = "json_type";
    public static final String VALUE_JSON_TYPE_FOUR_D = "json_type_four_d";
    public static final String VALUE_JSON_TYPE_BIG_SWEEP = "json_type_big_sweep";
    public static final String VALUE_JSON_TYPE_TOTO = "json_type_toto";
    public static final String VALUE_JSON_TYPE_TYPE_AND_INDEX = "json_type_type_and_index";

    /**
     * Only the first matching instanceof branch runs, and a null intent, a null object or an
     * unlisted class leaves the intent unchanged. Values already under the same two keys are
     * overwritten, so one intent carries one passed object.
     */
    public void setExtras(Intent intent, Object obj) {
        if (intent != null && obj != null) {
            if (obj instanceof FourDObj) {
                Gson gson = new Gson();
                String jsonString = gson.toJson(obj);
                intent.putExtra(KEY_JSON_DATA, jsonString);
                intent.putExtra(KEY_JSON_TYPE, VALUE_JSON_TYPE_FOUR_D);
            } else if (obj instanceof ToToObj) {
                Gson gson = new Gson();
                String jsonString = gson.toJson(obj);
                intent.putExtra(KEY_JSON_DATA, jsonString);
                intent.putExtra(KEY_JSON_TYPE, VALUE_JSON_TYPE_TOTO);
            } else if (obj instanceof BigSweepObj) {
                Gson gson = new Gson();
                String jsonString = gson.toJson(obj);
                intent.putExtra(KEY_JSON_DATA, jsonString);
                intent.putExtra(KEY_JSON_TYPE, VALUE_JSON_TYPE_BIG_SWEEP);
            } else if (obj instanceof TypeAndIndex) {
                Gson gson = new Gson();
                String jsonString = gson.toJson(obj);
                intent.putExtra(KEY_JSON_DATA, jsonString);
                intent.putExtra(KEY_JSON_TYPE, VALUE_JSON_TYPE_TYPE_AND_INDEX);
            }
        }
    }

    /**
     * Returns Object, so the caller casts it to the class it expects or checks the KEY_JSON_TYPE
     * extra first.
     */
    public Object getExtra(Intent intent) {
        if (intent == null) {
            return null;
        }

        Bundle extras = intent.getExtras();
        if (extras == null) {
            return null;
        }

        String jsonStr = extras.getString(KEY_JSON_DATA);
        String jsonType = extras.getString(KEY_JSON_TYPE);

        // Both extras must be present and non-empty; for example, an intent with data but no type
        // tag yields null rather than a guessed class.
        if (jsonStr == null || jsonStr.equals("") ||
                jsonType == null || jsonType.equals("")) {
            return null;
        }

        // Stays null when the tag matches none of the four constants or when Gson throws, because
        // each catch block swallows the exception.
        Object resultObj = null;
        if (jsonType.equals(VALUE_JSON_TYPE_FOUR_D)) {
            try {
                Gson gson = new Gson();
                resultObj = gson.fromJson(jsonStr, FourDObj.class);
            } catch (Exception e) {

            }
        } else if (jsonType.equals(VALUE_JSON_TYPE_TOTO)) {
            try {
                Gson gson = new Gson();
                resultObj = gson.fromJson(jsonStr, ToToObj.class);
            } catch (Exception e) {

            }
        } else if (jsonType.equals(VALUE_JSON_TYPE_BIG_SWEEP)) {
            try {
                Gson gson = new Gson();
                resultObj = gson.fromJson(jsonStr, BigSweepObj.class);
            } catch (Exception e) {

            }
        } else if (jsonType.equals(VALUE_JSON_TYPE_TYPE_AND_INDEX)) {
            try {
                Gson gson = new Gson();
                resultObj = gson.fromJson(jsonStr, TypeAndIndex.class);
            } catch (Exception e) {

            }
        }

        return resultObj;
    }

}
