/*
 * Part of the backend stand-in (see BackendServer): the member service of the member screens (list with
 * search, order, range filter and pages; one member; new, edit, delete; points; ranks; the overview of a
 * period). Requests come as JSON in the form field ixsalia_encrypt and name the user: nShopID, nUserID
 * and sToken, the SHA-256 hex of the user's session. Replies are {result: "TRUE"|"FALSE", message, errorCode}.
 */
package com.ixsalia.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class MemberApi {
    static final int CARD_EXISTS = 1;
    static final int PHONE_EXISTS = 2;
    static final int NOT_ENOUGH_POINTS = 3;
    static final int NOT_LOGGED_IN = 10;
    static final int NO_SUCH_MEMBER = 11;

    private static final Pattern BETWEEN = Pattern.compile("(\\w+) between (-?[\\d.]+) and (-?[\\d.]+)");
    private static final Pattern GROUP = Pattern.compile("\\(([^)]*)\\)");

    /** A handler of one path, given the request and the user it names (already checked). */
    interface Action {
        String act(JSONObject request, JSONObject user) throws Exception;
    }

    static void register(BackendServer server) throws java.io.IOException {
        Store store = server.store;
        store.seed("/backend-seed-member.json");
        server.route("/bpartner/memberlist", params -> checked(store, params, (r, u) -> list(store, r)));
        server.route("/bpartner/memberinfo", params -> checked(store, params, (r, u) -> info(store, r)));
        server.route("/bpartner/new", params -> checked(store, params, (r, u) -> create(store, r)));
        server.route("/bpartner/edit", params -> checked(store, params, (r, u) -> edit(store, r)));
        server.route("/bpartner/delete", params -> checked(store, params, (r, u) -> delete(store, r)));
        server.route("/bpartner/operation-point", params -> checked(store, params, (r, u) -> points(store, r)));
        server.route("/bpartner/rank-list", params -> checked(store, params, (r, u) -> ranks(store, r)));
        server.route("/report-data/member-overview", params -> checked(store, params, (r, u) -> overview(store, r)));
    }

    static String checked(Store store, Map<String, String> params, Action action) throws Exception {
        JSONObject request = new JSONObject(params.get("ixsalia_encrypt"));
        JSONObject user = store.find("users", "id", request.optString("nUserID"));
        boolean valid = user != null && user.has("session") && user.getString("shopId").equals(request.optString("nShopID"))
                && sha256(user.getString("session")).equals(request.optString("sToken"));
        return valid ? action.act(request, user) : fail(NOT_LOGGED_IN, "not logged in");
    }

    /** The shop's members that match, ordered; one page of them, with the count and total consumption of all. */
    static String list(Store store, JSONObject request) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject member : members(store, request.getString("nShopID"))) {
            if (member.optString("nDeletionFlag").equals(request.optString("nDeletionFlag", "0"))
                    && member.optString("sIsMember").equals(request.optString("sIsMember", "1"))
                    && member.optString("nBPartnerType").equals(request.optString("bpartner_type", "3"))
                    && ("0".equals(request.optString("nBPartnerID", "0")) || member.optString("_id").equals(request.optString("nBPartnerID")))
                    && (!request.has("sNumber") || member.optString("sNumber").equals(request.optString("sNumber")))
                    && (!request.has("keyword") || like(member, request.getString("keyword")))
                    && (!request.has("filter") || filter(member, request.getString("filter")))) {
                found.add(member);
            }
        }
        if (request.has("orderBy")) {
            found.sort(order(request.getString("orderBy")));
        }
        double amount = 0;
        for (JSONObject member : found) {
            amount += member.optDouble("fSpareField1", 0);
        }
        int size = Integer.parseInt(request.optString("pageSize", "20"));
        int page = Integer.parseInt(request.optString("page", "1"));
        JSONArray rows = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            rows.put(found.get(i));
        }
        return new JSONObject().put("result", "TRUE").put("message", rows).put("count", found.size())
                .put("amount", amount).toString();
    }

    static String info(Store store, JSONObject request) throws JSONException {
        JSONObject member = member(store, request);
        return member == null ? fail(NO_SUCH_MEMBER, "no such member") : ok(member);
    }

    /** A new member of the shop; the card number and the phone must be its own among the shop's members. */
    static String create(Store store, JSONObject request) throws JSONException {
        String shop = request.getString("nShopID");
        String refused = duplicate(store, shop, request, -1);
        if (refused != null) {
            return refused;
        }
        long id = 0;
        JSONArray all = store.list("members");
        for (int i = 0; i < all.length(); i++) {
            id = Math.max(id, all.getJSONObject(i).getLong("_id"));
        }
        JSONObject member = new JSONObject().put("_id", id + 1).put("nShopID", shop).put("nBelongShopID", shop)
                .put("nBPartnerType", "3").put("sIsMember", "1").put("nDeletionFlag", "0")
                .put("fAmount", 0).put("fSpareField1", 0).put("nSpareField2", 0).put("nConsumeTime", 0)
                .put("nDateTime", System.currentTimeMillis()).put("nSpareField3", 0)
                .put("fPoints", request.optLong("fPoints"));
        fill(member, request);
        all.put(member);
        return ok(new JSONObject().put("_id", id + 1));
    }

    static String edit(Store store, JSONObject request) throws JSONException {
        JSONObject member = member(store, request);
        if (member == null) {
            return fail(NO_SUCH_MEMBER, "no such member");
        }
        String refused = duplicate(store, request.getString("nShopID"), request, member.getLong("_id"));
        if (refused != null) {
            return refused;
        }
        fill(member, request);
        return ok(new JSONObject().put("_id", member.getLong("_id")));
    }

    static String delete(Store store, JSONObject request) throws JSONException {
        JSONObject member = member(store, request);
        if (member == null) {
            return fail(NO_SUCH_MEMBER, "no such member");
        }
        member.put("nDeletionFlag", "1");
        return ok(new JSONObject().put("_id", member.getLong("_id")));
    }

    /** nType 1 adds fPoints to the member's points, 2 takes them off (not below zero); the reply is the new points. */
    static String points(Store store, JSONObject request) throws JSONException {
        JSONObject member = member(store, request);
        long change = request.getLong("fPoints");
        if (member == null || change <= 0) {
            return fail(NO_SUCH_MEMBER, "no such member");
        }
        long points = member.optLong("fPoints");
        if (request.getInt("nType") == 2) {
            if (change > points) {
                return fail(NOT_ENOUGH_POINTS, "not enough points");
            }
            change = -change;
        }
        member.put("fPoints", points + change);
        return new JSONObject().put("result", "TRUE").put("message", points + change).toString();
    }

    static String ranks(Store store, JSONObject request) throws JSONException {
        JSONArray ranks = new JSONArray();
        JSONArray all = store.list("memberRanks");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).optString("shopId").equals(request.getString("nShopID"))) {
                ranks.put(all.getJSONObject(i));
            }
        }
        return new JSONObject().put("result", "TRUE").put("message", ranks).toString();
    }

    /**
     * The period [nBeginTime, nEndTime): the shop's members (not deleted) who joined in it, and those whose
     * last consumption falls in it with the sum of their consumption amounts.
     */
    static String overview(Store store, JSONObject request) throws JSONException {
        long begin = request.getLong("nBeginTime");
        long end = request.getLong("nEndTime");
        int joined = 0;
        int consumers = 0;
        double amount = 0;
        for (JSONObject member : members(store, request.getString("nShopID"))) {
            if (!"0".equals(member.optString("nDeletionFlag"))) {
                continue;
            }
            long since = member.optLong("nDateTime");
            long consumed = member.optLong("nConsumeTime");
            joined += since >= begin && since < end ? 1 : 0;
            if (consumed >= begin && consumed < end) {
                consumers++;
                amount += member.optDouble("fSpareField1", 0);
            }
        }
        return new JSONObject().put("result", "TRUE").put("newMembers", joined).put("consumers", consumers)
                .put("amount", amount).toString();
    }

    private static List<JSONObject> members(Store store, String shop) throws JSONException {
        List<JSONObject> members = new ArrayList<>();
        JSONArray all = store.list("members");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).optString("nShopID").equals(shop)) {
                members.add(all.getJSONObject(i));
            }
        }
        return members;
    }

    /** The shop's member (not deleted) with the request's _id, or null. */
    private static JSONObject member(Store store, JSONObject request) throws JSONException {
        for (JSONObject member : members(store, request.getString("nShopID"))) {
            if (member.optString("_id").equals(request.optString("_id")) && "0".equals(member.optString("nDeletionFlag"))) {
                return member;
            }
        }
        return null;
    }

    private static String duplicate(Store store, String shop, JSONObject request, long self) throws JSONException {
        for (JSONObject member : members(store, shop)) {
            if (member.getLong("_id") == self || !"0".equals(member.optString("nDeletionFlag"))) {
                continue;
            }
            if (member.optString("sNumber").equals(request.optString("sNumber"))) {
                return fail(CARD_EXISTS, "card number taken");
            }
            if (member.optString("sContactMobilePhone").equals(request.optString("sContactMobilePhone"))) {
                return fail(PHONE_EXISTS, "phone taken");
            }
        }
        return null;
    }

    private static void fill(JSONObject member, JSONObject request) throws JSONException {
        for (String field : new String[]{"sContactMobilePhone", "sNumber", "sName", "sSpareField1", "sText", "sRankName"}) {
            member.put(field, request.optString(field));
        }
        member.put("nRankID", request.optLong("nRankID"));
    }

    /** The keyword as SQL LIKE pattern (% any text, _ one character) over name, card and phone. */
    private static boolean like(JSONObject member, String keyword) {
        StringBuilder regex = new StringBuilder();
        for (char c : keyword.toCharArray()) {
            regex.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
        }
        Pattern pattern = Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE);
        return pattern.matcher(member.optString("sName")).matches() || pattern.matcher(member.optString("sNumber")).matches()
                || pattern.matcher(member.optString("sContactMobilePhone")).matches();
    }

    /**
     * The range filter of the member list: "column between a and b" conditions joined by and; those
     * inside parentheses are joined by or.
     */
    static boolean filter(JSONObject member, String filter) {
        Matcher groups = GROUP.matcher(filter);
        while (groups.find()) {
            boolean any = false;
            for (Matcher m = BETWEEN.matcher(groups.group(1)); m.find(); ) {
                any |= between(member, m);
            }
            if (!any) {
                return false;
            }
        }
        for (Matcher m = BETWEEN.matcher(GROUP.matcher(filter).replaceAll("")); m.find(); ) {
            if (!between(member, m)) {
                return false;
            }
        }
        return true;
    }

    private static boolean between(JSONObject member, Matcher m) {
        double value = member.optDouble(m.group(1), 0);
        return value >= Double.parseDouble(m.group(2)) && value <= Double.parseDouble(m.group(3));
    }

    /** The member list's order: columns (or the month and day of the birthday) each with an optional desc. */
    static Comparator<JSONObject> order(String orderBy) {
        Comparator<JSONObject> order = (a, b) -> 0;
        for (String part : orderBy.split(",")) {
            String term = part.trim();
            if (term.isEmpty()) {
                continue;
            }
            boolean desc = term.toLowerCase().endsWith(" desc");
            String column = term.contains("'%m'") ? "%m" : term.contains("'%d'") ? "%d"
                    : term.split("\\s+")[0].replace("`", "");
            Comparator<JSONObject> next = (a, b) -> compare(value(a, column), value(b, column));
            order = order.thenComparing(desc ? next.reversed() : next);
        }
        return order;
    }

    private static String value(JSONObject member, String column) {
        if (column.startsWith("%")) {
            String[] parts = member.optString("sSpareField1").split("-");
            return parts.length < 3 ? "0" : column.equals("%m") ? parts[1] : parts[2];
        }
        return member.optString(column);
    }

    private static int compare(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    static String ok(JSONObject message) throws JSONException {
        return new JSONObject().put("result", "TRUE").put("message", message).toString();
    }

    static String fail(int errorCode, String message) throws JSONException {
        return new JSONObject().put("result", "FALSE").put("errorCode", errorCode).put("message", message).toString();
    }

    static String sha256(String text) throws java.security.NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
