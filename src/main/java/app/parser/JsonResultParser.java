/*
 * Pulls recognized text out of a speech-recognition JSON result by walking the ws array and
 * concatenating each word's first cw candidate. A parse failure is logged, and whatever text was
 * gathered before it is still returned.
 */
package app.parser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the text out of a speech recognition result: {"ws":[{"cw":[{"w":"..."}]}, ...]}, where
 * each ws entry is one word and its cw lists candidates, the best first.
 */
public class JsonResultParser {

    /**
     * The best candidate of every word, joined; "" for a result that is not such JSON.
     */
    public static String parse(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                // A word with an empty candidate list adds nothing instead of throwing.
                if (candidates.length() > 0) {
                    // Candidates are joined with no separator, e.g.
                    // [{"cw":[{"w":"hello"}]},{"cw":[{"w":"world"}]}] gives "helloworld".
                    text.append(candidates.getJSONObject(0).getString("w"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return text.toString();
    }
}
