/*
 * Part of the stand-in for the app's backend (see AppServer): the jobs, companies, cities and
 * dictionaries of seed.json, with the app's filters, ordering, paging and map grouping.
 */
package com.valtevia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class JobCatalog {
    /** orderField values (MapConfig): wageMax, release (newest), recent (nearest); any other is "recommended". */
    static final String ORDER_WAGE = "11", ORDER_NEWEST = "12", ORDER_NEAREST = "13";
    final List<JsonObject> jobs = new ArrayList<>();
    final Map<String, JsonObject> jobById = new LinkedHashMap<>(), companies = new LinkedHashMap<>();
    final JsonArray cityList, typeTree, welfare;
    final JsonObject dictionaries, labels;

    private JobCatalog(JsonObject seed, String root) {
        cityList = seed.getAsJsonArray("cities");
        typeTree = seed.getAsJsonArray("jobTypes");
        welfare = seed.getAsJsonArray("welfare");
        dictionaries = seed.getAsJsonObject("dictionaries");
        labels = seed.getAsJsonObject("labels");
        for (JsonElement c : seed.getAsJsonArray("companies")) {
            companies.put(s(c.getAsJsonObject(), "comRecruitId"), servedPictures(c.getAsJsonObject(), root));
        }
        for (JsonElement e : seed.getAsJsonArray("jobs")) {
            jobs.add(e.getAsJsonObject());
            jobById.put(s(e.getAsJsonObject(), "jobId"), e.getAsJsonObject());
        }
    }

    /** root: the server's address, which the seed's picture paths (pictures/...) are served under. */
    static JobCatalog load(String root) {
        try (Reader in = new InputStreamReader(JobCatalog.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return new JobCatalog(new JsonParser().parse(in).getAsJsonObject(), root);
        } catch (Exception e) {
            throw new IllegalStateException("seed.json (beside AppServer on the class path) did not load", e);
        }
    }

    /** The company's logo and imgUrls paths made whole addresses on this server. */
    private static JsonObject servedPictures(JsonObject c, String root) {
        if (!empty(s(c, "companyLogo"))) {
            c.addProperty("companyLogo", root + s(c, "companyLogo"));
        }
        JsonObject urls = c.getAsJsonObject("imgUrls");
        for (String k : urls.keySet()) {
            JsonArray whole = new JsonArray();
            for (String path : strings(urls.getAsJsonArray(k))) {
                whole.add(root + path);
            }
            urls.add(k, whole);
        }
        return c;
    }

    // ---- JSON helpers ----

    /** A JSON object from key, value pairs (strings, numbers, booleans, JSON, lists; null stays null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], AppServer.GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /** Copies the named members (all of from's when none are named) into to. */
    static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys.length == 0 ? from.keySet().toArray(new String[0]) : keys) {
            to.add(k, from == null || from.get(k) == null ? null : from.get(k).deepCopy());
        }
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double num(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static boolean empty(String v) {
        return v == null || v.trim().isEmpty() || v.equals("null");
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a == null ? new JsonArray() : a) {
            out.add(e.getAsString());
        }
        return out;
    }

    /** Metres between two points (haversine). */
    static int distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
    }

    /** BasePage: list, total, pages, pageNum, pageSize (pageNum counts from 1). */
    static <T> JsonObject page(List<T> all, int pageNum, int pageSize, Function<T, JsonObject> view) {
        int size = pageSize <= 0 ? 20 : pageSize, num = Math.max(1, pageNum);
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) {
            list.add(view.apply(all.get(i)));
        }
        return obj("list", list, "total", all.size(), "pages", (all.size() + size - 1) / size, "pageNum", num, "pageSize", size);
    }

    // ---- job lists ----

    /**
     * A city or area code matches a job in that city or area; the app's own city code is the city's
     * less its last two digits (440300 is sent as 4403).
     */
    private static boolean inRegion(JsonObject job, String adCode) {
        return empty(adCode) || adCode.equals(s(job, "adCode")) || adCode.equals(s(job, "cityCode")) || (adCode + "00").equals(s(job, "cityCode"));
    }

    private static boolean anyOf(List<String> wanted, String... values) {
        if (wanted.isEmpty() || wanted.contains("0")) {
            return true;
        }
        for (String v : values) {
            if (wanted.contains(v)) {
                return true;
            }
        }
        return false;
    }

    /** The filters the list paths share: region, types, welfare, education, salary, direct interview, sex, pay time, résumé wishes. */
    List<JsonObject> search(AppServer.Req r, String recruitType, Set<String> hopeJobs) {
        List<String> welfares = valuesOf(null, r.list("screenWelfare")), salaries = valuesOf("SCREEN_SALARY", r.list("screenSalary"));
        String direct = r.p("isDirectInterview"), sex = r.p("sex"), payTime = r.p("partTimePayTime");
        boolean useHope = hopeJobs != null && !hopeJobs.isEmpty() && "true".equals(r.p("useResumeHopeJob"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : jobs) {
            if (inRegion(j, r.p("adCode")) && (recruitType == null || recruitType.equals(s(j, "recruitType")))
                    && anyOf(r.list("jobType"), s(j, "type"), s(j, "fatherType")) && anyOf(r.list("fatherType"), s(j, "fatherType"))
                    && strings(j.getAsJsonArray("postWelfare")).containsAll(welfares)
                    && (anyOf(valuesOf("SCREEN_EDUCATION", r.list("screenEducation")), s(j, "education")) || "0".equals(s(j, "education")))
                    && (salaries.isEmpty() || salaryMatches(j, salaries))
                    && !(("1".equals(direct) || "21".equals(direct)) && !"1".equals(s(j, "isDirectInterview")))
                    && !(("20".equals(sex) || "21".equals(sex)) && !sex.equals(s(j, "sex")) && !"0".equals(s(j, "sex")))
                    && (empty(payTime) || payTime.equals(s(j, "partTimePayTime")))
                    && (!useHope || hopeJobs.contains(s(j, "type")) || hopeJobs.contains(s(j, "fatherType")))) {
                out.add(j);
            }
        }
        return order(out, r.p("orderField"), r.d("latitude") != null ? r.d("latitude") : r.d("userLat"),
                r.d("longitude") != null ? r.d("longitude") : r.d("userLng"));
    }

    /** Ranges as the SCREEN_SALARY dictionary gives them ("3000-5000", "8000-"); an overlap counts. */
    private static boolean salaryMatches(JsonObject j, List<String> ranges) {
        for (String range : ranges) {
            String[] b = range.split("-", -1);
            double lo = num(obj("v", b[0]), "v"), hi = b.length > 1 ? num(obj("v", b[1]), "v") : 0;
            if (num(j, "wagesMax") > 0 && num(j, "wagesMax") >= lo && (hi == 0 || num(j, "wagesMin") <= hi)) {
                return true;
            }
        }
        return false;
    }

    List<JsonObject> order(List<JsonObject> list, String orderField, Double lat, Double lng) {
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject j) -> s(j, "releaseTime")).reversed();
        if (ORDER_WAGE.equals(orderField)) {
            list.sort(Comparator.comparingDouble((JsonObject j) -> -Math.max(num(j, "wagesMax"), num(j, "partTimeWage"))));
        } else if (ORDER_NEWEST.equals(orderField)) {
            list.sort(newest);
        } else if (ORDER_NEAREST.equals(orderField) && lat != null && lng != null) {
            list.sort(Comparator.comparingInt(j -> distance(lat, lng, num(j, "latitude"), num(j, "longitude"))));
        } else {
            list.sort(Comparator.comparing((JsonObject j) -> s(j, "authRecommendFlag")).reversed().thenComparing(newest));
        }
        return list;
    }

    /** Part-time jobs; ptType "0" the ones at a place (as full-time jobs), "1" the online ones. */
    List<JsonObject> partTime(AppServer.Req r, String ptType) {
        List<JsonObject> out = search(r, "21", null);
        out.removeIf(j -> !empty(ptType) && !ptType.equals(s(j, "ptType")));
        return out;
    }

    /** Tag jobs: the filtered list, the jobs recruiters flagged (authRecommendFlag) first. */
    List<JsonObject> tagJobs(AppServer.Req r) {
        List<JsonObject> out = search(r, null, null);
        out.sort(Comparator.comparing((JsonObject j) -> s(j, "authRecommendFlag")).reversed());
        return out;
    }

    /** Keyword search over title, company, job type, area and street. */
    List<JsonObject> keyword(String keyword, String adCode) {
        String k = keyword == null ? "" : keyword.trim();
        return order(where(j -> inRegion(j, adCode) && (s(j, "title") + s(companies.get(s(j, "comRecruitId")), "comName")
                + typeName(s(j, "type")) + typeName(s(j, "fatherType")) + s(j, "area") + s(j, "street")).contains(k)), null, null, null);
    }

    List<JsonObject> byIds(AppServer.Req r) {
        List<JsonObject> out = r.list("jobIds").stream().filter(jobById::containsKey).map(jobById::get).collect(Collectors.toList());
        return order(out, r.p("orderField"), r.d("userLat"), r.d("userLng"));
    }

    /** Similar jobs: the same father type in the same city, nearest first, the job itself left out. */
    List<JsonObject> same(AppServer.Req r) {
        JsonObject job = jobById.get(r.req("jobId"));
        if (job == null) {
            throw new AppServer.Fail("职位不存在");
        }
        List<JsonObject> out = where(j -> j != job && s(j, "fatherType").equals(s(job, "fatherType"))
                && s(j, "cityCode").equals(s(job, "cityCode")));
        return order(out, ORDER_NEAREST, r.d("latitude") != null ? r.d("latitude") : num(job, "latitude"),
                r.d("longitude") != null ? r.d("longitude") : num(job, "longitude"));
    }

    List<JsonObject> ofCompany(String comRecruitId) {
        return where(j -> comRecruitId.equals(s(j, "comRecruitId")));
    }

    List<JsonObject> where(Predicate<JsonObject> test) {
        return jobs.stream().filter(test).collect(Collectors.toList());
    }

    // ---- the map ----

    /** thirdMapJobsLarge: the filtered jobs within radius metres (3000 by default) of the marker, else of the user. */
    List<JsonObject> aroundMarker(AppServer.Req r, Set<String> hopeJobs) {
        Double lat = r.d("markerLat") != null ? r.d("markerLat") : r.d("userLat");
        Double lng = r.d("markerLng") != null ? r.d("markerLng") : r.d("userLng");
        int radius = r.i("radius", 3000);
        List<JsonObject> out = search(r, null, hopeJobs);
        out.removeIf(j -> lat != null && lng != null && distance(lat, lng, num(j, "latitude"), num(j, "longitude")) > radius);
        return order(out, r.p("orderField") == null ? ORDER_NEAREST : r.p("orderField"), r.d("userLat"), r.d("userLng"));
    }

    /** First map level: the city's areas, each with the count and ids of the filtered jobs in it. */
    JsonArray mapFirst(AppServer.Req r, Set<String> hopeJobs) {
        List<JsonObject> found = search(r, null, hopeJobs);
        JsonArray out = new JsonArray();
        for (JsonObject area : areasOf(r.p("adCode"))) {
            List<JsonObject> in = new ArrayList<>(found);
            in.removeIf(j -> !s(area, "adCode").equals(s(j, "adCode")));
            out.add(cluster(s(area, "adCode"), s(area, "name"), num(area, "lat"), num(area, "lng"), in));
        }
        return out;
    }

    /** Second map level: the filtered jobs in the box, grouped by street. */
    JsonArray mapSecond(AppServer.Req r, Set<String> hopeJobs) {
        List<JsonObject> found = inBox(r, search(r, null, hopeJobs));
        JsonArray out = new JsonArray();
        for (JsonObject area : areasOf(null)) {
            for (JsonElement st : area.getAsJsonArray("streets")) {
                JsonObject street = st.getAsJsonObject();
                List<JsonObject> in = new ArrayList<>(found);
                in.removeIf(j -> !s(area, "adCode").equals(s(j, "adCode")) || !s(street, "name").equals(s(j, "street")));
                if (!in.isEmpty()) {
                    JsonObject c = cluster(s(area, "adCode"), s(street, "name"), num(street, "lat"), num(street, "lng"), in);
                    c.addProperty("areaName", s(area, "name"));
                    out.add(c);
                }
            }
        }
        return out;
    }

    /** Third map level: the filtered jobs in the box, one marker a company (BaseMakerBean's fields). */
    JsonArray mapThird(AppServer.Req r, Set<String> hopeJobs) {
        List<JsonObject> found = inBox(r, search(r, null, hopeJobs));
        JsonArray out = new JsonArray();
        for (JsonObject c : companies.values()) {
            List<JsonObject> in = new ArrayList<>(found);
            in.removeIf(j -> !s(c, "comRecruitId").equals(s(j, "comRecruitId")));
            if (!in.isEmpty()) {
                JsonObject m = cluster(s(c, "comRecruitId"), s(c, "abbr"), num(c, "latitude"), num(c, "longitude"), in);
                copy(obj("unique", s(c, "comRecruitId"), "value", s(c, "abbr"), "company", obj("comRecruitId", s(c, "comRecruitId"),
                        "comName", s(c, "comName"), "abbr", s(c, "abbr"), "authRecommendFlag", s(c, "authRecommendFlag"))), m);
                out.add(m);
            }
        }
        return out;
    }

    /** The box is two corners: leftLon/leftLat the top left, rightLon/rightLat the bottom right; no box keeps all. */
    private static List<JsonObject> inBox(AppServer.Req r, List<JsonObject> list) {
        Double left = r.d("leftLon"), top = r.d("leftLat"), right = r.d("rightLon"), bottom = r.d("rightLat");
        if (left != null && top != null && right != null && bottom != null && !(left == 0 && right == 0)) {
            list.removeIf(j -> num(j, "longitude") < Math.min(left, right) || num(j, "longitude") > Math.max(left, right)
                    || num(j, "latitude") < Math.min(top, bottom) || num(j, "latitude") > Math.max(top, bottom));
        }
        return list;
    }

    private static JsonObject cluster(String code, String name, double lat, double lng, List<JsonObject> in) {
        JsonArray ids = new JsonArray();
        double min = 0, max = 0;
        for (JsonObject j : in) {
            ids.add(s(j, "jobId"));
            if (num(j, "wagesMax") > 0) {
                min = min == 0 ? num(j, "wagesMin") : Math.min(min, num(j, "wagesMin"));
                max = Math.max(max, num(j, "wagesMax"));
            }
        }
        return obj("adCode", code, "name", name, "latitude", lat, "longitude", lng, "count", in.size(), "jobNum", in.size(),
                "jobIds", ids, "wagesMin", (int) min, "wagesMax", (int) max, "min", min, "max", max);
    }

    // ---- places, types, dictionaries, companies ----

    /** The areas of the city an adCode names (the city's code or one of its areas'); every area for none. */
    List<JsonObject> areasOf(String adCode) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement ce : cityList) {
            List<JsonObject> areas = new ArrayList<>();
            boolean match = s(ce.getAsJsonObject(), "adCode").equals(adCode) || s(ce.getAsJsonObject(), "adCode").equals(adCode + "00");
            for (JsonElement a : ce.getAsJsonObject().getAsJsonArray("areas")) {
                areas.add(a.getAsJsonObject());
                match |= s(a.getAsJsonObject(), "adCode").equals(adCode);
            }
            if (match) {
                return areas;
            }
            all.addAll(areas);
        }
        return empty(adCode) ? all : new ArrayList<>();
    }

    /** AreasDataResponse data: the areas with adCode, fullName and their job counts. */
    JsonArray areas(String adCode) {
        JsonArray out = new JsonArray();
        for (JsonObject a : areasOf(adCode)) {
            out.add(obj("adCode", s(a, "adCode"), "name", s(a, "name"), "fullName", s(a, "name"), "lat", num(a, "lat"),
                    "lng", num(a, "lng"), "jobNum", where(j -> s(a, "adCode").equals(s(j, "adCode"))).size()));
        }
        return out;
    }

    /** CityResponse data: hot and normal lists of LocationBean. */
    JsonObject cities() {
        JsonArray hot = new JsonArray(), normal = new JsonArray();
        for (JsonElement ce : cityList) {
            JsonObject c = ce.getAsJsonObject(), o = obj("recruitCityId", Integer.parseInt(s(c, "adCode")), "directFlag", 1, "delStatus", 0);
            copy(c, o, "adCode", "name", "fullName", "pinyin", "initial", "isHot", "lat", "lng");
            normal.add(o);
            if ("1".equals(s(c, "isHot"))) {
                hot.add(o);
            }
        }
        return obj("hot", hot, "normal", normal);
    }

    /**
     * JobTypeResponse data: the type tree of a work type ("20" full-time, "21" part-time). A ptType
     * (the app's "10" for the online part-time list, "11" for the offline one) keeps only the
     * types marked with it, and the parents that still have some.
     */
    JsonArray types(String workType, String ptType) {
        JsonArray out = new JsonArray();
        for (JsonElement e : typeTree) {
            JsonObject t = e.getAsJsonObject();
            if (empty(workType) || strings(t.getAsJsonArray("workType")).contains(workType)) {
                if (empty(ptType)) {
                    out.add(t);
                    continue;
                }
                JsonArray kept = new JsonArray();
                for (JsonElement c : t.getAsJsonArray("child")) {
                    JsonArray marks = c.getAsJsonObject().getAsJsonArray("ptType");
                    if (marks != null && strings(marks).contains(ptType)) {
                        kept.add(c);
                    }
                }
                if (kept.size() > 0) {
                    JsonObject parent = t.deepCopy();
                    parent.add("child", kept);
                    out.add(parent);
                }
            }
        }
        return out;
    }

    String typeName(String code) {
        for (JsonElement e : typeTree) {
            if (s(e.getAsJsonObject(), "code").equals(code)) {
                return s(e.getAsJsonObject(), "name");
            }
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("child")) {
                if (s(c.getAsJsonObject(), "code").equals(code)) {
                    return s(c.getAsJsonObject(), "name");
                }
            }
        }
        return "";
    }

    /** The filter popups send the names they show ("包住", "大专", "8000以上"): each known name becomes its value. */
    private List<String> valuesOf(String dict, List<String> given) {
        List<String> out = new ArrayList<>();
        for (String g : given) {
            String value = g;
            for (JsonElement e : dict == null ? welfare : dictionaries.getAsJsonArray(dict)) {
                if (g.equals(s(e.getAsJsonObject(), dict == null ? "name" : "dictName"))) {
                    value = s(e.getAsJsonObject(), dict == null ? "value" : "dictValue");
                }
            }
            out.add(value);
        }
        return out;
    }

    /** The display name of a dictionary value (of a welfare value when dict is null); the value itself when unknown. */
    String nameOf(String dict, String value) {
        for (JsonElement e : dict == null ? welfare : dictionaries.getAsJsonArray(dict)) {
            if (value != null && value.equals(s(e.getAsJsonObject(), dict == null ? "value" : "dictValue"))) {
                return s(e.getAsJsonObject(), dict == null ? "name" : "dictName");
            }
        }
        return value;
    }

    /** WelfareResponse data: screenWelfare, screenEducation, screenSalary as {name, value}. */
    JsonObject filtrate() {
        JsonObject o = obj("screenWelfare", welfare);
        for (String[] k : new String[][]{{"screenEducation", "SCREEN_EDUCATION"}, {"screenSalary", "SCREEN_SALARY"}}) {
            JsonArray list = new JsonArray();
            for (JsonElement e : dictionaries.getAsJsonArray(k[1])) {
                list.add(obj("name", s(e.getAsJsonObject(), "dictName"), "value", s(e.getAsJsonObject(), "dictValue")));
            }
            o.add(k[0], list);
        }
        return o;
    }

    /** QueryDataResponse data: the dictionary binsiness names ({dictName, dictValue}); an unknown name is empty. */
    JsonArray dictionary(String name) {
        JsonArray d = name == null ? null : dictionaries.getAsJsonArray(name);
        return d == null ? new JsonArray() : d;
    }

    /** SearchComResponse data: a page of CompanyInfoBean whose name or trade holds the keyword. */
    JsonObject searchCompanies(AppServer.Req r) {
        String k = r.p("keyword") == null ? "" : r.p("keyword").trim();
        List<JsonObject> found = companies.values().stream().filter(c -> (s(c, "comName") + s(c, "tradeTypeName")).contains(k))
                .collect(Collectors.toList());
        return page(found, r.i("pageNum", 1), r.i("pageSize", 20), this::companyView);
    }

    /** CompanyInfoBean: the company with its job count and numeric coordinates. */
    JsonObject companyView(JsonObject c) {
        JsonObject o = c.deepCopy();
        copy(obj("jobs", ofCompany(s(c, "comRecruitId")).size(), "latitudeX", num(c, "latitude"), "longitudeX", num(c, "longitude")), o);
        return o;
    }
}
