// Stand-in for the app's own server: the tools area.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Tools: the traffic-violation lookup (juhe/car_city, juhe/car) over the data file
 * standin/data/violations.json, and shipment sightings (flow/add, flow/check): a scan of a
 * shipment's QR tag records the place where it was seen, and the sightings of one shipment number
 * tell its way.
 */
final class ToolsApi implements StandInServer.Area {
    /** a province character, the issuing office's letter and five or six letters or digits */
    private static final String PLATE_PATTERN = "[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}";
    /** a query quotes at least the last six characters of the engine and frame numbers */
    private static final int MIN_SUFFIX = 6;

    private final JsonArray cities;
    private final Set<String> cityCodes = new HashSet<>();
    private final Map<String, JsonObject> vehicles = new HashMap<>();

    ToolsApi() {
        JsonObject data = load();
        cities = data.getAsJsonArray("cities");
        for (JsonElement p : cities) {
            for (JsonElement city : p.getAsJsonObject().getAsJsonArray("citys")) {
                cityCodes.add(city.getAsJsonObject().get("city_code").getAsString());
            }
        }
        for (JsonElement v : data.getAsJsonArray("vehicles")) {
            vehicles.put(v.getAsJsonObject().get("hphm").getAsString(), v.getAsJsonObject());
        }
    }

    @Override
    public void register(Map<String, StandInServer.Handler> r) {
        r.put("juhe/car_city", this::carCities);
        r.put("juhe/car", this::violations);
        r.put("flow/add", this::addFlow);
        r.put("flow/check", this::checkFlow);
    }

    /** JuheProvince[]: {province, province_code, citys: [{city_name, city_code}]}. */
    private Object carCities(Call c) {
        c.user();
        return cities.deepCopy();
    }

    /**
     * Violation {lists: [{date, area, act, fen, money, handled}]} of the plate (hphm) in the city;
     * a plate the service holds must come with the right engine and frame numbers (engineno,
     * classno: their last six characters or more).
     */
    private Object violations(Call c) {
        c.user();
        String city = c.need("city", "请选择所在城市");
        if (!cityCodes.contains(city)) {
            throw ApiError.bad("暂不支持该城市的违章查询");
        }
        String plate = c.need("hphm", "请输入车牌号！").toUpperCase(Locale.ROOT);
        if (!plate.matches(PLATE_PATTERN)) {
            throw ApiError.bad("车牌号格式不正确");
        }
        String engine = c.need("engineno", "请输入发动机号！").toUpperCase(Locale.ROOT);
        String frame = c.need("classno", "请输入车架号！").toUpperCase(Locale.ROOT);
        JsonArray lists = new JsonArray();
        JsonObject vehicle = vehicles.get(plate);
        if (vehicle != null) {
            if (!quotes(vehicle.get("engineno").getAsString(), engine)) {
                throw ApiError.bad("发动机号不正确");
            }
            if (!quotes(vehicle.get("classno").getAsString(), frame)) {
                throw ApiError.bad("车架号不正确");
            }
            for (JsonElement e : vehicle.getAsJsonArray("violations")) {
                JsonObject v = e.getAsJsonObject().deepCopy();
                if (city.equals(v.remove("city").getAsString())) {
                    lists.add(v);
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("lists", lists);
        return result;
    }

    private static boolean quotes(String recorded, String given) {
        return given.length() >= MIN_SUFFIX && recorded.endsWith(given);
    }

    /**
     * A shipment's tag scanned by the user: campany, product_name, flow_volume, flow_weight,
     * flow_number from the tag, address, map_j (longitude) and map_w (latitude) of the place,
     * user_name and user_mobile (else the account's). Answers the stored sighting.
     */
    private Object addFlow(Call c) {
        Account a = c.user();
        Store.Flow f = new Store.Flow();
        f.flow_number = c.need("flow_number", "货单编号为空");
        f.map_j = coordinate(c, "map_j");
        f.map_w = coordinate(c, "map_w");
        if (f.map_j == 0 && f.map_w == 0) {
            throw ApiError.bad("当前位置信息为空");
        }
        f.address = c.str("address");
        f.campany = c.str("campany");
        f.product_name = c.str("product_name");
        f.flow_volume = c.str("flow_volume");
        f.flow_weight = c.str("flow_weight");
        f.user_name = c.str("user_name") != null ? c.str("user_name") : a.name;
        f.user_mobile = c.str("user_mobile") != null ? c.str("user_mobile") : a.mobile;
        f.flow_time = c.store.now() / 1000;
        c.store.addFlow(f);
        return f;
    }

    private static double coordinate(Call c, String key) {
        String s = c.str(key);
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw ApiError.bad("参数" + key + "格式错误");
        }
    }

    /** QrLocationBean[]: the sightings of the shipment flow_number, oldest first. */
    private Object checkFlow(Call c) {
        c.user();
        return c.store.flows(c.need("flow_number", "货单编号为空"));
    }

    private static JsonObject load() {
        try (InputStream in = ToolsApi.class.getResourceAsStream("/standin/data/violations.json")) {
            if (in == null) {
                throw new IllegalStateException("standin/data/violations.json is not on the class path");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
