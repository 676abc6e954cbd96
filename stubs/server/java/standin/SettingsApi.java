// Stand-in for the app's own server: the settings area.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

/**
 * Settings: the newest app version, feedback and the help questions (FAQ). The version comes from
 * the settings standin.version.code and standin.version.name (default the app's own 38 / 2.1.5),
 * its notes from standin.version.explain; the update package is served by this server. The
 * questions come from the data file standin/data/faq.json.
 */
final class SettingsApi implements StandInServer.Area {
    /** an empty zip archive: enough of an .apk for the download to complete */
    private static final byte[] EMPTY_APK = {0x50, 0x4b, 0x05, 0x06, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /** questions a page of question/list holds */
    static final int PAGE_SIZE = 20;

    private final JsonArray questions = loadQuestions();

    @Override
    public void register(Map<String, StandInServer.Handler> r) {
        r.put("setting/version", this::version);
        r.put("setting/feedback", this::feedback);
        r.put("question/list", this::questionList);
        r.put("question/answer", this::answer);
    }

    /** Version {id (version code), name, url, explain}. */
    private Object version(Call c) {
        int code = Integer.getInteger("standin.version.code", 38);
        String name = System.getProperty("standin.version.name", "2.1.5");
        String file = "suso56-" + name + ".apk";
        if (c.store.file(file) == null) {
            // The stored package is an empty zip with no Android manifest, so an update download
            // from this server completes but Android's package installer refuses to install it,
            // unlike a real release package.
            c.store.putFile(file, "application/vnd.android.package-archive", EMPTY_APK);
        }
        JsonObject v = new JsonObject();
        v.addProperty("id", code);
        v.addProperty("name", name);
        v.addProperty("url", c.url("files/" + file));
        v.addProperty("explain", System.getProperty("standin.version.explain", "版本 " + name));
        return v;
    }

    /** Feedback text (content) of the logged-in user, kept in the store. */
    private Object feedback(Call c) {
        Account a = c.user();
        String content = c.need("content", "请输入意见或建议");
        c.store.addFeedback(a, content);
        return null;
    }

    /**
     * {hot: Question[], list: Question[]}, Question {id, question, type 0}: a page (page, from 1)
     * of the questions, or of those whose question or answer holds the key word (key); the hot
     * ones come on the first page of the whole list only.
     */
    private Object questionList(Call c) {
        int page = Math.max(1, c.integer("page", 1));
        String key = c.str("key");
        JsonArray hot = new JsonArray();
        JsonArray found = new JsonArray();
        for (JsonElement e : questions) {
            JsonObject q = e.getAsJsonObject();
            if (key == null || holds(q, "question", key) || holds(q, "answer", key)) {
                found.add(q);
            }
            if (key == null && page == 1 && q.has("hot") && q.get("hot").getAsBoolean()) {
                hot.add(row(q, false));
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            list.add(row(found.get(i).getAsJsonObject(), false));
        }
        JsonObject result = new JsonObject();
        result.add("hot", hot);
        result.add("list", list);
        return result;
    }

    /** Question {id, question, answer, type 0} of the id. */
    private Object answer(Call c) {
        long id = c.number("id", 0);
        for (JsonElement e : questions) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return row(e.getAsJsonObject(), true);
            }
        }
        throw ApiError.notFound("该问题不存在");
    }

    private static boolean holds(JsonObject q, String field, String key) {
        return q.get(field).getAsString().toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT));
    }

    private static JsonObject row(JsonObject q, boolean withAnswer) {
        JsonObject o = new JsonObject();
        o.add("id", q.get("id"));
        o.add("question", q.get("question"));
        if (withAnswer) {
            o.add("answer", q.get("answer"));
        }
        o.addProperty("type", 0);
        return o;
    }

    private static JsonArray loadQuestions() {
        try (InputStream in = SettingsApi.class.getResourceAsStream("/standin/data/faq.json")) {
            if (in == null) {
                throw new IllegalStateException("standin/data/faq.json is not on the class path");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("questions");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
