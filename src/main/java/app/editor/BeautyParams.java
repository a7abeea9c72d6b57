/*
 * Beauty filter strengths read from JSON, plus an enabled flag that defaults to true.
 */
package app.editor;

import org.json.JSONObject;

public class BeautyParams {
    public float beautyLevel;
    public float redden;
    public float whiten;
    public boolean enabled = true;

    public static BeautyParams fromJson(JSONObject obj) {
        // The argument order is beautyLevel, whiten, redden, and a missing key yields NaN from
        // optDouble.
        BeautyParams params= new BeautyParams((float) obj.optDouble("beautyLevel"),
                (float) obj.optDouble("whiten"),
                (float) obj.optDouble("redden"));
        params.enabled = obj.optBoolean("enabled", true);
        return params;
    }

    public BeautyParams(float beautyLevel, float whiten, float redden) {
        this.beautyLevel = beautyLevel;
        this.redden = redden;
        this.whiten = whiten;
    }
}
