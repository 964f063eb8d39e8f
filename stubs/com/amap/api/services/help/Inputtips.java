package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Replacement for AMap search's Inputtips (com.amap.api:search is kept off the class path, since
 * its server can't be had): suggestions from the stand-in's place list, the places whose name,
 * district or city holds every typed word (split at spaces, case ignored), kept to the query's
 * city when it names one (by name, with or without 市, or by adcode). Worked on a background
 * thread, answered on the main thread with 1000; an empty keyword is answered with 1901.
 */
public final class Inputtips {
    private InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public final void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public final void requestInputtipsAsyn() {
        final InputtipsQuery q = query;
        final InputtipsListener target = listener;
        StandInPlaces.runInBackground(new Runnable() {
            @Override
            public void run() {
                final boolean valid = q != null && q.getKeyword() != null && !q.getKeyword().trim().isEmpty();
                final List<Tip> tips = valid ? search(q) : new ArrayList<Tip>();
                final int code = valid ? StandInPlaces.CODE_SUCCESS : StandInPlaces.CODE_INVALID_PARAMETER;
                StandInPlaces.post(new Runnable() {
                    @Override
                    public void run() {
                        if (target != null) {
                            target.onGetInputtips(tips, code);
                        }
                    }
                });
            }
        });
    }

    private static List<Tip> search(InputtipsQuery q) {
        String[] words = q.getKeyword().trim().toLowerCase(Locale.ROOT).split("\\s+");
        List<Tip> tips = new ArrayList<>();
        for (StandInPlaces.Place p : StandInPlaces.all()) {
            if (!inCity(p, q.getCity())) {
                continue;
            }
            String text = (p.name + " " + p.district + " " + p.city).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) {
                if (!text.contains(w)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                Tip tip = new Tip();
                tip.setName(p.name);
                tip.setDistrict(p.city + p.district);
                tip.setAdcode(p.adcode);
                tip.setAddress(p.district + p.name);
                tip.setPostion(new LatLonPoint(p.lat, p.lng));
                tips.add(tip);
            }
        }
        return tips;
    }

    /** True when no city is given or the place is in it. */
    private static boolean inCity(StandInPlaces.Place p, String city) {
        if (city == null || city.trim().isEmpty()) {
            return true;
        }
        String c = city.trim();
        if (c.matches("\\d+")) {
            // an adcode: the place's code shares its city part (the first four digits, less
            // trailing zeros, so a municipality's 310000 matches 3101xx)
            String prefix = c.length() >= 4 ? c.substring(0, 4) : c;
            while (prefix.endsWith("00")) {
                prefix = prefix.substring(0, prefix.length() - 2);
            }
            return p.adcode.startsWith(prefix);
        }
        String bare = c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
        return p.city.equals(c) || p.city.equals(bare + "市");
    }

    /** Receives the suggestions; rCode 1000 is success. */
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }
}
