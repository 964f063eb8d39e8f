package com.amap.api.services.help;

/**
 * Stand-in for AMap search's InputtipsQuery (com.amap.api:search is kept off the class path): the
 * typed words and the city (name or adcode) to search in; a null or empty city searches everywhere.
 */
public class InputtipsQuery {
    private final String keyword;
    private final String city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getCity() {
        return city;
    }
}
