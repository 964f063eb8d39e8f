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
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

final class JobCatalog {
    /** orderField values (MapConfig): wageMax, release (newest), recent (nearest); others recommend. */
    static final String ORDER_WAGE = "11", ORDER_NEWEST = "12", ORDER_NEAREST = "13";
    final List<JsonObject> jobs = new ArrayList<>();
    final Map<String, JsonObject> jobById = new LinkedHashMap<>();
    final Map<String, JsonObject> companies = new LinkedHashMap<>();
    final JsonArray cityList, typeTree, welfare;
    final JsonObject dictionaries, labels;

    private JobCatalog(JsonObject seed) {
        cityList = seed.getAsJsonArray("cities");
        typeTree = seed.getAsJsonArray("jobTypes");
        welfare = seed.getAsJsonArray("welfare");
        dictionaries = seed.getAsJsonObject("dictionaries");
        labels = seed.getAsJsonObject("labels");
        for (JsonElement c : seed.getAsJsonArray("companies")) {
            companies.put(s(c.getAsJsonObject(), "comRecruitId"), c.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("jobs")) {
            JsonObject j = e.getAsJsonObject();
            jobs.add(j);
            jobById.put(s(j, "jobId"), j);
        }
    }

    static JobCatalog load() {
        try (Reader in = new InputStreamReader(JobCatalog.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return new JobCatalog(new JsonParser().parse(in).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("seed.json (next to AppServer on the class path) did not load", e);
        }
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double num(JsonObject o, String k) {
        String v = s(o, k);
        try {
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean empty(String v) {
        return v == null || v.trim().isEmpty() || v.equals("null");
    }

    /** Metres between two points (haversine). */
    static int distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (int) Math.round(2 * r * Math.asin(Math.sqrt(a)));
    }

    /** A city or area code matches a job in that city or area. */
    static boolean inRegion(JsonObject job, String adCode) {
        return empty(adCode) || adCode.equals(s(job, "adCode")) || adCode.equals(s(job, "cityCode"));
    }

    /** The filters every list path shares: region, job types, welfare, education, salary, direct interview. */
    List<JsonObject> search(AppServer.Req r, String recruitType, Set<String> hopeJobs) {
        List<String> types = r.list("jobType"), fathers = r.list("fatherType"), welfares = r.list("screenWelfare");
        List<String> educations = r.list("screenEducation"), salaries = r.list("screenSalary");
        String direct = r.p("isDirectInterview"), sex = r.p("sex"), payTime = r.p("partTimePayTime");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : jobs) {
            if (!inRegion(j, r.p("adCode")) || recruitType != null && !recruitType.equals(s(j, "recruitType"))) {
                continue;
            }
            if (!types.isEmpty() && !types.contains("0") && !types.contains(s(j, "type")) && !types.contains(s(j, "fatherType"))) {
                continue;
            }
            if (!fathers.isEmpty() && !fathers.contains("0") && !fathers.contains(s(j, "fatherType"))) {
                continue;
            }
            List<String> jobWelfare = strings(j.getAsJsonArray("postWelfare"));
            if (!jobWelfare.containsAll(welfares)) {
                continue;
            }
            if (!educations.isEmpty() && !educations.contains("0") && !educations.contains(s(j, "education"))
                    && !"0".equals(s(j, "education"))) {
                continue;
            }
            if (!salaries.isEmpty() && !salaryMatches(j, salaries)) {
                continue;
            }
            if (("1".equals(direct) || "21".equals(direct)) && !"1".equals(s(j, "isDirectInterview"))) {
                continue;
            }
            if (("20".equals(sex) || "21".equals(sex)) && !sex.equals(s(j, "sex")) && !"0".equals(s(j, "sex"))) {
                continue;
            }
            if (!empty(payTime) && !payTime.equals(s(j, "partTimePayTime"))) {
                continue;
            }
            if (hopeJobs != null && "true".equals(r.p("useResumeHopeJob")) && !hopeJobs.isEmpty()
                    && !hopeJobs.contains(s(j, "type")) && !hopeJobs.contains(s(j, "fatherType"))) {
                continue;
            }
            out.add(j);
        }
        return order(out, r.p("orderField"), firstNonNull(r.d("latitude"), r.d("userLat")), firstNonNull(r.d("longitude"), r.d("userLng")));
    }

    private static Double firstNonNull(Double a, Double b) {
        return a != null ? a : b;
    }

    /** Ranges as the SCREEN_SALARY dictionary gives them ("3000-5000", "8000-"); overlap counts. */
    private static boolean salaryMatches(JsonObject j, List<String> ranges) {
        double min = num(j, "wagesMin"), max = num(j, "wagesMax");
        for (String range : ranges) {
            String[] b = range.split("-", -1);
            try {
                double lo = b[0].isEmpty() ? 0 : Double.parseDouble(b[0]);
                double hi = b.length < 2 || b[1].isEmpty() ? Double.MAX_VALUE : Double.parseDouble(b[1]);
                if (max >= lo && min <= hi && max > 0) {
                    return true;
                }
            } catch (NumberFormatException ignored) {
                return true;
            }
        }
        return false;
    }

    List<JsonObject> order(List<JsonObject> list, String orderField, Double lat, Double lng) {
        Comparator<JsonObject> c;
        if (ORDER_WAGE.equals(orderField)) {
            c = Comparator.comparingDouble((JsonObject j) -> Math.max(num(j, "wagesMax"), num(j, "partTimeWage"))).reversed();
        } else if (ORDER_NEWEST.equals(orderField)) {
            c = Comparator.comparing((JsonObject j) -> s(j, "releaseTime")).reversed();
        } else if (ORDER_NEAREST.equals(orderField) && lat != null && lng != null) {
            c = Comparator.comparingInt(j -> distance(lat, lng, num(j, "latitude"), num(j, "longitude")));
        } else {
            c = Comparator.comparing((JsonObject j) -> s(j, "authRecommendFlag")).reversed()
                    .thenComparing(Comparator.comparing((JsonObject j) -> s(j, "releaseTime")).reversed());
        }
        list.sort(c);
        return list;
    }

    List<JsonObject> partTime(AppServer.Req r, String ptType) {
        List<JsonObject> out = search(r, "21", null);
        if (!empty(ptType)) {
            out.removeIf(j -> !ptType.equals(s(j, "ptType")));
        }
        return out;
    }

    /** Tag jobs: the filtered list led by jobs the recruiters flagged (authRecommendFlag). */
    List<JsonObject> tagJobs(AppServer.Req r) {
        List<JsonObject> out = search(r, null, null);
        out.sort(Comparator.comparing((JsonObject j) -> s(j, "authRecommendFlag")).reversed());
        return out;
    }

    List<JsonObject> keyword(String keyword, String adCode) {
        List<JsonObject> out = new ArrayList<>();
        String k = keyword == null ? "" : keyword.trim();
        for (JsonObject j : jobs) {
            JsonObject c = companies.get(s(j, "comRecruitId"));
            String text = s(j, "title") + s(c, "comName") + s(c, "abbr") + typeName(s(j, "type")) + typeName(s(j, "fatherType"))
                    + s(j, "area") + s(j, "street");
            if (inRegion(j, adCode) && text.contains(k)) {
                out.add(j);
            }
        }
        return order(out, null, null, null);
    }

    List<JsonObject> byIds(AppServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : r.list("jobIds")) {
            if (jobById.containsKey(id)) {
                out.add(jobById.get(id));
            }
        }
        return order(out, r.p("orderField"), r.d("userLat"), r.d("userLng"));
    }

    /** Similar jobs: same father type in the same city, the job itself left out. */
    List<JsonObject> same(AppServer.Req r) {
        JsonObject job = jobById.get(r.req("jobId"));
        if (job == null) {
            throw new AppServer.Fail("职位不存在");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : jobs) {
            if (j != job && s(j, "fatherType").equals(s(job, "fatherType")) && s(j, "cityCode").equals(s(job, "cityCode"))) {
                out.add(j);
            }
        }
        return order(out, ORDER_NEAREST, r.d("latitude") != null ? r.d("latitude") : num(job, "latitude"),
                r.d("longitude") != null ? r.d("longitude") : num(job, "longitude"));
    }

    List<JsonObject> ofCompany(String comRecruitId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : jobs) {
            if (comRecruitId.equals(s(j, "comRecruitId"))) {
                out.add(j);
            }
        }
        return out;
    }

    /** thirdMapJobsLarge: jobs within radius metres (default 3000) of the marker, or of the user. */
    List<JsonObject> aroundMarker(AppServer.Req r, Set<String> hopeJobs) {
        Double lat = firstNonNull(r.d("markerLat"), r.d("userLat")), lng = firstNonNull(r.d("markerLng"), r.d("userLng"));
        int radius = r.i("radius", 3000);
        List<JsonObject> out = search(r, null, hopeJobs);
        if (lat != null && lng != null) {
            out.removeIf(j -> distance(lat, lng, num(j, "latitude"), num(j, "longitude")) > radius);
        }
        return order(out, r.p("orderField") == null ? ORDER_NEAREST : r.p("orderField"), r.d("userLat"), r.d("userLng"));
    }

    /** First map level: the city's areas with the count and ids of the filtered jobs in each. */
    JsonArray mapFirst(AppServer.Req r, Set<String> hopeJobs) {
        List<JsonObject> found = search(r, null, hopeJobs);
        JsonArray out = new JsonArray();
        for (JsonObject area : areasOf(r.p("adCode"))) {
            List<JsonObject> in = new ArrayList<>();
            for (JsonObject j : found) {
                if (s(area, "adCode").equals(s(j, "adCode"))) {
                    in.add(j);
                }
            }
            out.add(cluster(s(area, "adCode"), s(area, "name"), num(area, "lat"), num(area, "lng"), in));
        }
        return out;
    }

    /** Second map level: the filtered jobs in the box grouped by street. */
    JsonArray mapSecond(AppServer.Req r, Set<String> hopeJobs) {
        Map<String, List<JsonObject>> byStreet = new LinkedHashMap<>();
        for (JsonObject j : inBox(r, search(r, null, hopeJobs))) {
            byStreet.computeIfAbsent(s(j, "adCode") + "/" + s(j, "street"), k -> new ArrayList<>()).add(j);
        }
        JsonArray out = new JsonArray();
        for (JsonObject area : allAreas()) {
            for (JsonElement st : area.getAsJsonArray("streets")) {
                JsonObject street = st.getAsJsonObject();
                List<JsonObject> in = byStreet.get(s(area, "adCode") + "/" + s(street, "name"));
                if (in != null) {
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
        Map<String, List<JsonObject>> byCompany = new LinkedHashMap<>();
        for (JsonObject j : inBox(r, search(r, null, hopeJobs))) {
            byCompany.computeIfAbsent(s(j, "comRecruitId"), k -> new ArrayList<>()).add(j);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : byCompany.entrySet()) {
            JsonObject c = companies.get(e.getKey());
            JsonObject m = cluster(e.getKey(), s(c, "abbr"), num(c, "latitude"), num(c, "longitude"), e.getValue());
            m.addProperty("unique", e.getKey());
            m.addProperty("value", s(c, "abbr"));
            JsonObject company = new JsonObject();
            for (String k : Arrays.asList("comRecruitId", "comName", "abbr", "authRecommendFlag")) {
                company.addProperty(k, s(c, k));
            }
            m.add("company", company);
            out.add(m);
        }
        return out;
    }

    private static List<JsonObject> inBox(AppServer.Req r, List<JsonObject> list) {
        Double left = r.d("leftLon"), top = r.d("leftLat"), right = r.d("rightLon"), bottom = r.d("rightLat");
        if (left == null || top == null || right == null || bottom == null || left == 0 && right == 0) {
            return list;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : list) {
            double lat = num(j, "latitude"), lng = num(j, "longitude");
            if (lng >= Math.min(left, right) && lng <= Math.max(left, right) && lat >= Math.min(top, bottom) && lat <= Math.max(top, bottom)) {
                out.add(j);
            }
        }
        return out;
    }

    private static JsonObject cluster(String code, String name, double lat, double lng, List<JsonObject> in) {
        JsonObject o = new JsonObject();
        o.addProperty("adCode", code);
        o.addProperty("name", name);
        o.addProperty("latitude", lat);
        o.addProperty("longitude", lng);
        o.addProperty("count", in.size());
        o.addProperty("jobNum", in.size());
        JsonArray ids = new JsonArray();
        double min = Double.MAX_VALUE, max = 0;
        for (JsonObject j : in) {
            ids.add(s(j, "jobId"));
            if (num(j, "wagesMax") > 0) {
                min = Math.min(min, num(j, "wagesMin"));
                max = Math.max(max, num(j, "wagesMax"));
            }
        }
        o.add("jobIds", ids);
        o.addProperty("wagesMin", (int) (min == Double.MAX_VALUE ? 0 : min));
        o.addProperty("wagesMax", (int) max);
        o.addProperty("min", min == Double.MAX_VALUE ? 0 : min);
        o.addProperty("max", max);
        return o;
    }

    List<JsonObject> allAreas() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement c : cityList) {
            for (JsonElement a : c.getAsJsonObject().getAsJsonArray("areas")) {
                out.add(a.getAsJsonObject());
            }
        }
        return out;
    }

    /** The areas of the city an adCode names (a city's code or one of its areas'); every area when none. */
    List<JsonObject> areasOf(String adCode) {
        for (JsonElement ce : cityList) {
            JsonObject city = ce.getAsJsonObject();
            boolean match = city.get("adCode").getAsString().equals(adCode);
            for (JsonElement a : city.getAsJsonArray("areas")) {
                match |= s(a.getAsJsonObject(), "adCode").equals(adCode);
            }
            if (match) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement a : city.getAsJsonArray("areas")) {
                    out.add(a.getAsJsonObject());
                }
                return out;
            }
        }
        return empty(adCode) ? allAreas() : new ArrayList<>();
    }

    /** AreasDataResponse data: the areas with adCode, fullName and their job counts. */
    JsonArray areas(String adCode) {
        JsonArray out = new JsonArray();
        for (JsonObject a : areasOf(adCode)) {
            JsonObject o = new JsonObject();
            o.addProperty("adCode", s(a, "adCode"));
            o.addProperty("name", s(a, "name"));
            o.addProperty("fullName", s(a, "name"));
            o.addProperty("lat", num(a, "lat"));
            o.addProperty("lng", num(a, "lng"));
            int n = 0;
            for (JsonObject j : jobs) {
                n += s(a, "adCode").equals(s(j, "adCode")) ? 1 : 0;
            }
            o.addProperty("jobNum", n);
            out.add(o);
        }
        return out;
    }

    /** CityResponse data: hot and normal lists of LocationBean. */
    JsonObject cities() {
        JsonArray hot = new JsonArray(), normal = new JsonArray();
        for (JsonElement ce : cityList) {
            JsonObject c = ce.getAsJsonObject(), o = new JsonObject();
            for (String k : Arrays.asList("adCode", "name", "fullName", "pinyin", "initial")) {
                o.addProperty(k, s(c, k));
            }
            o.addProperty("isHot", c.get("isHot").getAsInt());
            o.addProperty("lat", num(c, "lat"));
            o.addProperty("lng", num(c, "lng"));
            o.addProperty("recruitCityId", Integer.parseInt(s(c, "adCode")));
            o.addProperty("directFlag", 1);
            o.addProperty("delStatus", 0);
            normal.add(o);
            if (c.get("isHot").getAsInt() == 1) {
                hot.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("hot", hot);
        data.add("normal", normal);
        return data;
    }

    /** JobTypeResponse data: the type tree for a work type ("20" full-time, "21" part-time); ptType a father's code gives its children. */
    JsonArray types(String workType, String father) {
        JsonArray out = new JsonArray();
        for (JsonElement e : typeTree) {
            JsonObject t = e.getAsJsonObject();
            if (!empty(father) && father.equals(s(t, "code"))) {
                return t.getAsJsonArray("child");
            }
            if (empty(workType) || strings(t.getAsJsonArray("workType")).contains(workType)) {
                out.add(t);
            }
        }
        return out;
    }

    String typeName(String code) {
        for (JsonElement e : typeTree) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("code").getAsString().equals(code)) {
                return s(t, "name");
            }
            for (JsonElement c : t.getAsJsonArray("child")) {
                if (s(c.getAsJsonObject(), "code").equals(code)) {
                    return s(c.getAsJsonObject(), "name");
                }
            }
        }
        return "";
    }

    /** The display name of a dictionary value (welfare when dict is null); the value itself when unknown. */
    String nameOf(String dict, String value) {
        for (JsonElement e : dict == null ? welfare : dictionaries.getAsJsonArray(dict)) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && value.equals(s(o, dict == null ? "value" : "dictValue"))) {
                return s(o, dict == null ? "name" : "dictName");
            }
        }
        return value;
    }

    /** WelfareResponse data: screenWelfare, screenEducation, screenSalary as {name, value}. */
    JsonObject filtrate() {
        JsonObject o = new JsonObject();
        o.add("screenWelfare", welfare);
        o.add("screenEducation", nameValue(dictionaries.getAsJsonArray("SCREEN_EDUCATION")));
        o.add("screenSalary", nameValue(dictionaries.getAsJsonArray("SCREEN_SALARY")));
        return o;
    }

    private static JsonArray nameValue(JsonArray dict) {
        JsonArray out = new JsonArray();
        for (JsonElement e : dict) {
            JsonObject o = new JsonObject();
            o.addProperty("name", s(e.getAsJsonObject(), "dictName"));
            o.addProperty("value", s(e.getAsJsonObject(), "dictValue"));
            out.add(o);
        }
        return out;
    }

    /** QueryDataResponse data: the dictionary named by binsiness ({dictName, dictValue}); unknown names are empty. */
    JsonArray dictionary(String name) {
        JsonArray d = name == null ? null : dictionaries.getAsJsonArray(name);
        return d == null ? new JsonArray() : d;
    }

    /** SearchComResponse data: a page of CompanyInfoBean matching the keyword. */
    JsonObject searchCompanies(AppServer.Req r) {
        String k = r.p("keyword") == null ? "" : r.p("keyword").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : companies.values()) {
            if ((s(c, "comName") + s(c, "abbr") + s(c, "tradeTypeName")).contains(k)) {
                found.add(companyView(c));
            }
        }
        return page(found, r.i("pageNum", 1), r.i("pageSize", 20), Function.identity());
    }

    JsonObject companyView(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.addProperty("jobs", ofCompany(s(c, "comRecruitId")).size());
        o.addProperty("companyLogo", s(c, "logo"));
        o.addProperty("latitudeX", num(c, "latitude"));
        o.addProperty("longitudeX", num(c, "longitude"));
        return o;
    }

    /** BasePage: list, total, pages, pageNum, pageSize (pageNum counts from 1). */
    static <T> JsonObject page(List<T> all, int pageNum, int pageSize, Function<T, JsonObject> view) {
        int size = pageSize <= 0 ? 20 : pageSize, num = Math.max(1, pageNum);
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) {
            list.add(view.apply(all.get(i)));
        }
        JsonObject p = new JsonObject();
        p.add("list", list);
        p.addProperty("total", all.size());
        p.addProperty("pages", (all.size() + size - 1) / size);
        p.addProperty("pageNum", num);
        p.addProperty("pageSize", size);
        return p;
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                out.add(e.getAsString());
            }
        }
        return out;
    }
}
