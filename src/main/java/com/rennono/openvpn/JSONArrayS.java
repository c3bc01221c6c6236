package com.rennono.openvpn;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A JSONArray that can be a field of a Serializable class; otherwise unchanged.
 */
public class JSONArrayS extends JSONArray implements Serializable {
    public JSONArrayS() {
    }
    public JSONArrayS(String json) throws JSONException {
        super(json);
    }
}
