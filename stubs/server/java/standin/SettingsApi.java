package standin;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Settings: the newest app version. The version comes from the settings standin.version.code and
 * standin.version.name (default the app's own 38 / 2.1.5), its notes from standin.version.explain;
 * the update package is served by this server.
 */
final class SettingsApi implements StandInServer.Area {
    /** an empty zip archive: enough of an .apk for the download to complete */
    private static final byte[] EMPTY_APK = {0x50, 0x4b, 0x05, 0x06, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    @Override
    public void register(Map<String, StandInServer.Handler> r) {
        r.put("setting/version", this::version);
    }

    /** Version {id (version code), name, url, explain}. */
    private Object version(Call c) {
        int code = Integer.getInteger("standin.version.code", 38);
        String name = System.getProperty("standin.version.name", "2.1.5");
        String file = "suso56-" + name + ".apk";
        if (c.store.file(file) == null) {
            c.store.putFile(file, "application/vnd.android.package-archive", EMPTY_APK);
        }
        JsonObject v = new JsonObject();
        v.addProperty("id", code);
        v.addProperty("name", name);
        v.addProperty("url", c.url("files/" + file));
        v.addProperty("explain", System.getProperty("standin.version.explain", "版本 " + name));
        return v;
    }
}
