/*
 * Holds a message string and a list of raw JSON objects as items.
 */
package app.data.model;

import java.util.ArrayList;

import org.json.JSONObject;

public class ResultList {
    public String message;
    public ArrayList<JSONObject> items;
}
