// Stand-in for the app's own server: the region table.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The region table (provinces, cities, districts) from the data file standin/data/regions.json.
 * Ids are unique across the three levels, so any id the app sends back (car_start, goods_start,
 * goods_end ...) can be looked up here.
 */
public final class Regions {
    public static final int PROVINCE = 1, CITY = 2, AREA = 3;

    public static final class Region {
        public final long id;
        public final String name;
        public final int level;
        public final Region parent;
        public final List<Region> children = new ArrayList<>();

        Region(long id, String name, int level, Region parent) {
            this.id = id;
            this.name = name;
            this.level = level;
            this.parent = parent;
        }

        /** This region or its ancestor at the given level, or null if the level is below this one. */
        public Region at(int wanted) {
            Region r = this;
            while (r != null && r.level > wanted) {
                r = r.parent;
            }
            return r != null && r.level == wanted ? r : null;
        }
    }

    private final List<Region> provinces = new ArrayList<>();
    private final Map<Long, Region> byId = new HashMap<>();
    private final List<Region> common = new ArrayList<>();

    static Regions load() {
        try (InputStream in = Regions.class.getResourceAsStream("/standin/data/regions.json")) {
            if (in == null) {
                throw new IllegalStateException("standin/data/regions.json is not on the class path");
            }
            return new Regions(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Regions(JsonObject data) {
        for (JsonElement pe : data.getAsJsonArray("provinces")) {
            JsonObject p = pe.getAsJsonObject();
            Region province = add(p.get("id").getAsLong(), p.get("name").getAsString(), PROVINCE, null);
            provinces.add(province);
            for (JsonElement ce : p.getAsJsonArray("cities")) {
                JsonObject c = ce.getAsJsonObject();
                Region city = add(c.get("id").getAsLong(), c.get("name").getAsString(), CITY, province);
                for (Map.Entry<String, JsonElement> a : c.getAsJsonObject("areas").entrySet()) {
                    add(Long.parseLong(a.getKey()), a.getValue().getAsString(), AREA, city);
                }
            }
        }
        for (JsonElement id : data.getAsJsonArray("common")) {
            common.add(byId.get(id.getAsLong()));
        }
    }

    private Region add(long id, String name, int level, Region parent) {
        Region r = new Region(id, name, level, parent);
        if (byId.put(id, r) != null) {
            throw new IllegalStateException("region id used twice: " + id);
        }
        if (parent != null) {
            parent.children.add(r);
        }
        return r;
    }

    public List<Region> provinces() {
        return Collections.unmodifiableList(provinces);
    }

    /** The region with this id at any level, or null. */
    public Region find(long id) {
        return byId.get(id);
    }

    /** The cities listed as common (city/common). */
    public List<Region> common() {
        return Collections.unmodifiableList(common);
    }
}
