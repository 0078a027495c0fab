package app.callbacks;

import java.util.LinkedHashMap;
import java.util.Map;

import solrelio.ringtonemaker.cutter.caller.Activity.BackActivity;

public class BackJsonRequest extends U.j_2 {

    public BackJsonRequest(BackActivity backActivity, int method, String url, T.r_2.b_2 successListener, T.r_2.a_2 errorListener) {
        super(method, url, successListener, errorListener);
    }

    /**
     * Always returns one fixed data entry. LinkedHashMap keeps insertion order if more entries are
     * added.
     */
    @Override
    public Map<String, String> c() {
        Map<String, String> params = new LinkedHashMap();
        params.put("data", "Exampledevstudio");
        return params;
    }
}
