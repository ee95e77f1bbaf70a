// The place table behind the Baidu stand-ins (location, geocoder, POI search) and the stub server's region
// data: provinces (type "0", parentId "0"), cities ("1") and areas ("2") with BD-09 coordinates, read once
// from the class-path resource data/regions.json (stubs/data/regions.json).
package places;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PlaceTable {
    private static List<Place> places;

    private PlaceTable() {
    }

    public static class Place {
        public String recordId;
        public String name;
        public String parentId;
        public String type;
        public double lat;
        public double lng;
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            InputStreamReader reader = new InputStreamReader(
                    PlaceTable.class.getClassLoader().getResourceAsStream("data/regions.json"), StandardCharsets.UTF_8);
            places = new Gson().fromJson(reader, new TypeToken<List<Place>>() {
            }.getType());
        }
        return places;
    }

    public static Place find(String recordId) {
        for (Place place : all()) {
            if (place.recordId.equals(recordId)) {
                return place;
            }
        }
        return null;
    }

    /** The city a city or area belongs to, null for a province. */
    public static Place cityOf(Place place) {
        while (place != null && !"1".equals(place.type)) {
            place = find(place.parentId);
        }
        return place;
    }

    /** Province, city and area names, a city named like its province (北京市 in 北京市) written once. */
    public static String address(Place place) {
        String address = "";
        for (Place p = place; p != null; p = find(p.parentId)) {
            address = address.startsWith(p.name) ? address : p.name + address;
        }
        return address;
    }

    /** Whether the place is, or lies in, a place whose name begins with the given name (北京 or 北京市). */
    public static boolean isIn(Place place, String name) {
        for (Place p = place; p != null && !name.isEmpty(); p = find(p.parentId)) {
            if (p.name.startsWith(name)) {
                return true;
            }
        }
        return false;
    }

    /** The places of a type, nearest to the point first. */
    public static List<Place> nearest(final double lat, final double lng, String type) {
        List<Place> result = new ArrayList<>();
        for (Place place : all()) {
            if (place.type.equals(type)) {
                result.add(place);
            }
        }
        Collections.sort(result, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(distance(a, lat, lng), distance(b, lat, lng));
            }
        });
        return result;
    }

    private static double distance(Place place, double lat, double lng) {
        double dLat = place.lat - lat;
        double dLng = (place.lng - lng) * Math.cos(Math.toRadians(lat));
        return dLat * dLat + dLng * dLng;
    }
}
