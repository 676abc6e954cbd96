// Stand-in for the app's own server: the regions area.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/** Regions from the data file: the province/city/district tree and the common cities. */
final class RegionApi implements StandInServer.Area {
    /** Name of the first row of each city and district list: "the whole province / city". */
    static final String WHOLE = "全部";

    @Override
    public void register(Map<String, StandInServer.Handler> r) {
        r.put("city/list", this::list);
        r.put("city/common", this::common);
    }

    /**
     * Province[]: {province_id, province_name, child: City[]}, City {city_id, city_name, child:
     * Area[]}, Area {area_id, area_name}. Each child list starts with a row of id 0: the app's
     * pickers read row 0 / id 0 as the whole province (or city) and then use the parent's id.
     */
    private Object list(Call c) {
        JsonArray provinces = new JsonArray();
        for (Regions.Region p : c.store.regions.provinces()) {
            JsonArray cities = new JsonArray();
            cities.add(city(0, WHOLE, areas(null)));
            for (Regions.Region city : p.children) {
                cities.add(city(city.id, city.name, areas(city)));
            }
            JsonObject province = new JsonObject();
            province.addProperty("province_id", p.id);
            province.addProperty("province_name", p.name);
            province.add("child", cities);
            provinces.add(province);
        }
        return provinces;
    }

    private static JsonObject city(long id, String name, JsonArray areas) {
        JsonObject o = new JsonObject();
        o.addProperty("city_id", id);
        o.addProperty("city_name", name);
        o.add("child", areas);
        return o;
    }

    private static JsonArray areas(Regions.Region city) {
        JsonArray areas = new JsonArray();
        areas.add(area(0, WHOLE));
        if (city != null) {
            for (Regions.Region a : city.children) {
                areas.add(area(a.id, a.name));
            }
        }
        return areas;
    }

    private static JsonObject area(long id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("area_id", id);
        o.addProperty("area_name", name);
        return o;
    }

    /** List of OftenCity {cityid, cityname}. */
    private Object common(Call c) {
        JsonArray cities = new JsonArray();
        for (Regions.Region city : c.store.regions.common()) {
            JsonObject o = new JsonObject();
            o.addProperty("cityid", city.id);
            o.addProperty("cityname", city.name);
            cities.add(o);
        }
        return cities;
    }
}
