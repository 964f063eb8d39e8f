package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Part of the AMap search stand-in (not an AMap class): the place list the stand-in answers from,
 * read once from the class-path resource com/amap/api/services/places.csv (name, district, adcode,
 * city, lat, lng), and the threads the searches use: work on a background thread, results on the
 * main thread, as the real SDK delivers them.
 */
public final class StandInPlaces {
    /** AMap's result code for success (AMapException.CODE_AMAP_SUCCESS). */
    public static final int CODE_SUCCESS = 1000;
    /** AMap's result code for an invalid parameter (AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER). */
    public static final int CODE_INVALID_PARAMETER = 1901;

    private static final String RESOURCE = "/com/amap/api/services/places.csv";
    private static List<Place> sPlaces;
    private static final ExecutorService WORKER = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "amap-search-stand-in");
        t.setDaemon(true);
        return t;
    });

    /** One row of the list. */
    public static final class Place {
        public final String name;
        public final String district;
        public final String adcode;
        public final String city;
        public final double lat;
        public final double lng;

        Place(String name, String district, String adcode, String city, double lat, double lng) {
            this.name = name;
            this.district = district;
            this.adcode = adcode;
            this.city = city;
            this.lat = lat;
            this.lng = lng;
        }
    }

    private StandInPlaces() {
    }

    /** The places, in file order. */
    public static synchronized List<Place> all() {
        if (sPlaces == null) {
            List<Place> places = new ArrayList<>();
            InputStream in = StandInPlaces.class.getResourceAsStream(RESOURCE);
            if (in == null) {
                throw new IllegalStateException("missing class-path resource " + RESOURCE);
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    String[] f = line.split(",");
                    places.add(new Place(f[0], f[1], f[2], f[3], Double.parseDouble(f[4]), Double.parseDouble(f[5])));
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + RESOURCE, e);
            }
            sPlaces = Collections.unmodifiableList(places);
        }
        return sPlaces;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000d * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The place nearest the point, with its distance; null when the list is empty. */
    public static Place nearest(double lat, double lng) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : all()) {
            double d = distance(lat, lng, p.lat, p.lng);
            if (d < bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        return best;
    }

    /** Runs work on a background thread; it hands its result to the main thread through post. */
    public static void runInBackground(Runnable work) {
        WORKER.execute(work);
    }

    /** Runs the delivery on the main thread. */
    public static void post(Runnable delivery) {
        new Handler(Looper.getMainLooper()).post(delivery);
    }
}
