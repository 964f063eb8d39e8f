/*
 * Holds two fixed server identifiers, a business type and a name, in static fields that the static
 * initializer sets. It exposes them through static getters and also through the public accessor
 * instance, whose getters delegate back to those statics.
 */
package com.valtevia.yxqn.oss;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ServerConfig {
    private static String businessType;
    private static String name;
    public static final ServerConfigAccessor accessor;

    private static final String AccessKeyId = "";
    private static final String AccessKeySecret = "";
    private static final String SecurityToken = "";
    private static final String Expiration = "";

    public final static String getBusinessType() {
        return businessType;
    }

    public final static String getName() {
        return name;
    }

    static {
        businessType = "wxapp-ugc";
        name = "youxiuqn-web";
        // The accessor is built through the marker constructor, which receives a null marker and
        // chains to the private constructor.
        accessor = new ServerConfigAccessor((DefaultConstructorMarker) null);
        businessType = "wxapp-ugc";
        name = "youxiuqn-web";
    }

    public static final class ServerConfigAccessor {
        public final String getBusinessType() {
            return ServerConfig.getBusinessType();
        }

        public final String getName() {
            return ServerConfig.getName();
        }

        private ServerConfigAccessor() {
        }

        /**
         * The marker argument is ignored; it only gives this constructor a public signature.
         */
        public ServerConfigAccessor(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
