/*
 * Turns the face detector's JSON text into FaceRect objects, one per entry of the "face" array,
 * each holding the box from "position" and, when there is one, the points from "landmark". A
 * missing or mistyped field anywhere throws JSONException, which is caught around the whole loop,
 * so a bad entry yields null for the whole result, never a partly filled array.
 */
package com.privilio.yza.easytotravel.mvp.ui.utils;

import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Reads the face detector's JSON result:
 * {"face":[{"position":{"left":..,"top":..,"right":..,"bottom":..},
 *           "landmark":{"name":{"x":..,"y":..}, ...}}, ...]}
 */
public class FaceResultParser {

    private FaceResultParser() {
    }

    /**
     * The faces in json, in the detector's order; null when json is empty or not such a result.
     */
    public static FaceRect[] parseResult(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // optJSONArray gives null both when "face" is absent and when it is not an array; an
            // empty array passes and yields a zero-length result, not null.
            JSONArray faces = new JSONObject(json).optJSONArray("face");
            if (faces == null) {
                return null;
            }
            FaceRect[] rects = new FaceRect[faces.length()];
            for (int i = 0; i < faces.length(); i++) {
                JSONObject face = faces.getJSONObject(i);
                FaceRect rect = new FaceRect();
                JSONObject position = face.getJSONObject("position");
                rect.bound = new Rect(position.getInt("left"), position.getInt("top"),
                        position.getInt("right"), position.getInt("bottom"));
                JSONObject landmark = face.optJSONObject("landmark");
                if (landmark != null) {
                    // Sized by the key count, so each key fills one slot; a landmark value without
                    // an integer x or y ends the whole parse through the catch below.
                    rect.point = new Point[landmark.length()];
                    Iterator<String> names = landmark.keys();
                    int index = 0;
                    while (names.hasNext()) {
                        JSONObject point = landmark.getJSONObject(names.next());
                        rect.point[index++] = new Point(point.getInt("x"), point.getInt("y"));
                    }
                }
                rects[i] = rect;
            }
            return rects;
        } catch (JSONException e) {
            return null;
        }
    }
}
