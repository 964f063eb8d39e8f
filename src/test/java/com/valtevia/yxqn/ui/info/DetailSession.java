package com.valtevia.yxqn.ui.info;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtevia.server.AppServer;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;

/**
 * What the job-detail tests share: the intent a job list opens a job with, and the stand-in's seed
 * jobs.
 */
public final class DetailSession {

    private DetailSession() {
    }

    /** What a job list sends JobInfoActivity: the job id and the source page (JobInfoActivity.launch). */
    public static Intent jobIntent(String jobId, int fromPage) {
        return new Intent(RuntimeEnvironment.getApplication(), JobInfoActivity.class).putExtra("id", jobId)
                .putExtra(JobInfoActivity.Companion.getFromKey(), fromPage);
    }

    /** The job the stand-in serves under this id, read from its seed file. */
    public static JsonObject seedJob(String jobId) {
        for (JsonElement job : seedJobs()) {
            if (jobId.equals(job.getAsJsonObject().get("jobId").getAsString())) {
                return job.getAsJsonObject();
            }
        }
        throw new AssertionError("no seed job " + jobId);
    }

    /** How many seed jobs the company (comRecruitId) has. */
    public static int seedJobCount(String comRecruitId) {
        int count = 0;
        for (JsonElement job : seedJobs()) {
            count += comRecruitId.equals(job.getAsJsonObject().get("comRecruitId").getAsString()) ? 1 : 0;
        }
        return count;
    }

    private static JsonArray seedJobs() {
        try (Reader in = new InputStreamReader(AppServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("jobs");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
