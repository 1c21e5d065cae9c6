/*
 * Models a four-level region tree (country, province, city, district) and builds it from compact
 * JSON through Moshi @FromJson adapters. Each adapter reads "n" for the name and "l" for the child
 * list, plus "s" (short name) and "p" ("lat,lng" centre) where that level has them, and skips any
 * other key. Child lists are decoded by JsonHelper.fromReader with a List-of-child type. The
 * parent adapter then stores each child in a LinkedHashMap keyed by name and sets the child's
 * back-reference. Provinces and countries also record their first child as the default, and
 * writing any level back to JSON throws IllegalAccessException.
 */
package com.ixsalia.models;

import android.util.Log;

import com.ixsalia.json.JsonHelper;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.ToJson;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 省、市、区三级地址数据
 */
public class AddressProvider {

    private static boolean DEBUG = true;

    static AddressProvider instance;

    /**
     * A latitude/longitude pair parsed from a "lat,lng" string.
     */
    public static class GeoPoint {

        /**
         * 纬度
         */
        double latitude;

        /**
         * 经度
         */
        double longitude;

        /**
         * 按 lat,lng 方式初始化
         *
         * @param gp
         */
        public GeoPoint(String gp) {
            // Null or empty input is rejected with IllegalArgumentException, while other malformed
            // input fails in split or parseDouble. For example, "39.9,116.4" gives latitude 39.9
            // and longitude 116.4, "1,2,3" ignores the third part, and "39.9" alone has no second
            // element and throws ArrayIndexOutOfBoundsException.
            if (gp == null || "".equals(gp)) {
                throw new IllegalArgumentException();
            }

            String[] xy = gp.split(",");
            latitude = Double.parseDouble(xy[0]);
            longitude = Double.parseDouble(xy[1]);
        }

        /**
         * Prints as {39.9,116.4}, with braces around the comma pair.
         */
        @Override
        public String toString() {
            return "{" + latitude
                    + "," + longitude
                    + "}";

        }

    }

    /**
     * Lowest level of the tree. Its city back-reference is null until the City adapter links it
     * after parsing.
     */
    public static class District {

        City city;

        /**
         * 地域名称
         */
        String name;

        /**
         * 地域简称
         */
        String simpleName;

        /**
         * 地域中心点位置
         */
        GeoPoint location;

        public District(String name, String simpleName, GeoPoint location) {
            this.name = name;
            this.simpleName = simpleName;
            this.location = location;
        }

        public String getName() {
            return name;
        }

        /**
         * Package-private, so only code in this package, such as the City adapter, links a
         * district to its city.
         */
        void setCity(City city) {
            this.city = city;
        }

        @Override
        public String toString() {
            // Needs a non-null location, since it calls location.toString().
            return simpleName + ": " + location.toString();
        }

        /**
         * Read-only Moshi adapter for District: toJson throws IllegalAccessException, and fromJson
         * reads one JSON object.
         */
        public static class DistrictJsonAdapter {

            @ToJson
            public void toJson(JsonWriter writer, District district) throws IllegalAccessException {
                throw new IllegalAccessException("not implemented");
            }

            @FromJson
            public District fromJson(JsonReader reader) throws IOException {
                // Fields start null, so a missing "n" or "p" leaves the name or location null in
                // the result.
                String simpleName = null, name = null;
                GeoPoint p = null;
                reader.beginObject();
                while (reader.hasNext()) {
                    String field = reader.nextName();
                    switch (field) {
                        case "n":
                            name = reader.nextString();
                            break;
                        case "s":
                            simpleName = reader.nextString();
                            break;
                        case "p":
                            p = new GeoPoint(reader.nextString());
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // A district without "s" uses its full name as the short name: {"n":"X"} yields
                // name and simpleName both "X".
                if (simpleName == null) {
                    simpleName = name;
                }

                return new District(name, simpleName, p);
            }

        }

    }

    /**
     * Middle level of the tree; districts keeps insertion order, so iteration follows the JSON
     * list order.
     */
    public static class City {

        /**
         * 地域名称
         */
        String name;

        /**
         * 地域简称
         */
        String simpleName;

        /**
         * 地域中心点位置
         */
        GeoPoint location;

        /**
         * 上级地域
         */
        Province province;

        /**
         * Keyed by district name, so two districts with the same name leave only the later object,
         * at the position where the name first appeared.
         */
        LinkedHashMap<String, District> districts = new LinkedHashMap<>();

        public City(String name, String simpleName, GeoPoint location) {
            this.name = name;
            this.simpleName = simpleName;
            this.location = location;
        }

        public String getName() {
            return name;
        }

        public String getSimpleName() {
            return simpleName;
        }

        /**
         * Stores the district under d.getName(), so the district's name must be set before it is
         * added.
         */
        void addDistrict(District d) {
            this.districts.put(d.getName(), d);
        }

        public GeoPoint getLocation() {
            return location;
        }

        void setProvince(Province province) {
            this.province = province;
        }

        @Override
        public String toString() {
            return simpleName + ": " + location.toString()
                    + " " + districts.toString();
        }

        /**
         * Read-only Moshi adapter for City; the nested "l" array is handed to
         * JsonHelper.fromReader as a List of District.
         */
        public static class CityJsonAdapter {

            @ToJson
            void toJson(JsonWriter writer, City city) throws IllegalAccessException {
                throw new IllegalAccessException("not implemented");
            }

            @FromJson
            City fromJson(JsonReader reader) throws IOException {
                String simpleName = null, name = null;
                GeoPoint p = null;
                // Starts as an empty list rather than null, so a city JSON without "l" takes the
                // no-district branch below instead of reaching the loop with null.
                List<District> districtList = new ArrayList<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    String field = reader.nextName();
                    switch (field) {
                        case "n":
                            name = reader.nextString();
                            break;
                        case "s":
                            simpleName = reader.nextString();
                            break;
                        case "p":
                            p = new GeoPoint(reader.nextString());
                            break;
                        case "l":
                            // The unchecked cast relies on fromReader returning a List of District
                            // for the parameterized type it is given.
                            districtList = (List<District>) JsonHelper.fromReader(reader,
                                    Types.newParameterizedType(List.class, District.class));
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                if (simpleName == null) {
                    simpleName = name;
                }

                City city = new City(name, simpleName, p);
                // Links both ways: the city's map gets each district, and each district gets this
                // city.
                if (districtList.size() > 0) {
                    for (District d : districtList) {
                        city.addDistrict(d);
                        d.setCity(city);
                    }
                } else {
                    // no districts: the city itself serves as its only district
                    Log.w("tag", String.format("%s has no district", city.getName()));
                    // Built from the city's own name, short name and location, so after fromJson
                    // the map always holds at least one district. For example, a city "X" with no
                    // "l" ends with one district named "X".
                    District d = new District(city.getName(), city.getSimpleName(), city.getLocation());
                    city.addDistrict(d);
                    d.setCity(city);
                }

                return city;
            }

        }

    }

    /**
     * Holds cities by name, plus defaultCity, which the adapter sets to the first city in the JSON
     * list.
     */
    public static class Province {

        /**
         * 地域名称
         */
        String name;

        /**
         * 地域简称
         */
        String simpleName;

        /**
         * 上级地域
         */
        Country country;

        /**
         * Uses the same name-keyed, order-preserving map as City.districts, so a repeated city
         * name keeps the later object.
         */
        LinkedHashMap<String, City> cities = new LinkedHashMap<>();

        /**
         * 默认城市。即首个城市
         */
        City defaultCity;

        public Province(String name, String simpleName) {
            this.name = name;
            this.simpleName = simpleName;
        }

        void addCity(City c) {
            this.cities.put(c.getName(), c);
        }

        void setDefaultCity(City c) {
            this.defaultCity = c;
        }

        public String getName() {
            return name;
        }

        void setCountry(Country country) {
            this.country = country;
        }

        @Override
        public String toString() {
            return simpleName + ": " + cities.toString();
        }

        /**
         * Read-only Moshi adapter for Province; unlike City, it reads no "p" location.
         */
        public static class ProvinceJsonAdapter {
            @ToJson
            void toJson(JsonWriter writer, Province province) throws IllegalAccessException {
                throw new IllegalAccessException("not implemented");
            }

            @FromJson
            Province fromJson(JsonReader reader) throws IOException {
                String simpleName = null, name = null;
                // Stays null unless "l" is present, and the loop and get(0) below need a non-empty
                // list. An absent "l" throws NullPointerException, and an empty one throws
                // IndexOutOfBoundsException.
                List<City> cities = null;
                reader.beginObject();
                while (reader.hasNext()) {
                    String field = reader.nextName();
                    switch (field) {
                        case "n":
                            name = reader.nextString();
                            break;
                        case "s":
                            simpleName = reader.nextString();
                            break;
                        case "l":
                            cities = (List<City>) JsonHelper.fromReader(reader,
                                    Types.newParameterizedType(List.class, City.class));
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                if (simpleName == null) {
                    simpleName = name;
                }

                Province province = new Province(name, simpleName);
                for (City c : cities) {
                    province.addCity(c);
                    c.setProvince(province);
                }

                // use first in list as default city of this province
                province.setDefaultCity(cities.get(0));

                return province;
            }

        }

    }

    /**
     * Root level of the tree; provinces keeps insertion order, and defaultProvince is the first
     * parsed province.
     */
    public static class Country {

        /**
         * 地域名称
         */
        String name;

        LinkedHashMap<String, Province> provinces = new LinkedHashMap<>();

        /**
         * 默认省份。即首个省份
         */
        Province defaultProvince;

        public Country(String name) {
            this.name = name;
        }

        /**
         * Null provinces are ignored here and in setDefaultProvince, leaving the map or the
         * current default unchanged.
         */
        void addProvince(Province p) {
            if (p == null)
                return;

            this.provinces.put(p.getName(), p);
        }

        void setDefaultProvince(Province p) {
            if (p != null)
                this.defaultProvince = p;
        }

        @Override
        public String toString() {
            return name + ": " + provinces.toString();
        }

        /**
         * Read-only Moshi adapter for Country; it reads only "n" and "l" and skips every other
         * key.
         */
        public static class CountryJsonAdapter {
            @ToJson
            void toJson(JsonWriter writer, Country country) throws IllegalAccessException {
                throw new IllegalAccessException("not implemented");
            }

            @FromJson
            Country fromJson(JsonReader reader) throws IOException {
                String name = null;
                // As with Province, "l" must be present and non-empty for the loop and get(0) to
                // succeed.
                List<Province> provinces = null;

                reader.beginObject();
                while (reader.hasNext()) {
                    String field = reader.nextName();
                    switch (field) {
                        case "n":
                            name = reader.nextString();
                            break;
                        case "l":
                            provinces = (List<Province>) JsonHelper.fromReader(reader,
                                    Types.newParameterizedType(List.class, Province.class));
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();

                Country country = new Country(name);
                for (Province p : provinces) {
                    country.addProvince(p);
                    p.setCountry(country);
                }
                // The first province in the JSON list becomes the default, and setDefaultProvince
                // ignores a null element.
                country.setDefaultProvince(provinces.get(0));

                return country;
            }

        }

    }
}
