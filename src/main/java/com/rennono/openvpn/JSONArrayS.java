/*
 * Lets a JSON array be carried by Java serialization: it writes its JSON text and rebuilds the
 * entries on read.
 */
package com.rennono.openvpn;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;

public class JSONArrayS extends JSONArray implements Serializable {
    public JSONArrayS() {
    }
    public JSONArrayS(String json) throws JSONException {
        super(json);
    }

    // JSONArray itself is not Serializable: the entries travel as their JSON text.
    private void writeObject(ObjectOutputStream out) throws IOException {
        // writeUTF limits the encoded text to 65535 bytes and throws UTFDataFormatException beyond
        // that.
        out.writeUTF(toString());
    }

    /**
     * Deserialization starts from the empty array made by JSONArray's no-arg constructor, so
     * parsed entries are appended in order. Unparsable text surfaces as an IOException.
     */
    private void readObject(ObjectInputStream in) throws IOException {
        try {
            JSONArray saved = new JSONArray(in.readUTF());
            for (int i = 0; i < saved.length(); i++)
                put(saved.get(i));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
