/*
 * Holds the response tag string, set to "response" in the static initializer. It is exposed
 * through a static getter and through the Companion instance, whose getter delegates to that same
 * static method.
 */
package com.valtevia.yxqn.data.api;

public final class ResponseTags {
    private static String responseTag;
    private static final String requestTag = "request";
    public static final Companion companion;
    public static final String getResponseTag() {
        return responseTag;
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getResponseTag() {
            return ResponseTags.getResponseTag();
        }
    }

    static {
        responseTag = "response";
        companion = new Companion();
        responseTag = "response";
    }

}
