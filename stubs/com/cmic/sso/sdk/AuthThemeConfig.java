package com.cmic.sso.sdk;

/**
 * Plain stand-in (not rebuilt) for the carrier one-key login SDK's authorization page theme (China
 * Mobile, no registry serves it): holds what the Builder was given; the stand-in shows no page.
 */
public class AuthThemeConfig {
    private final Builder builder;

    private AuthThemeConfig(Builder builder) {
        this.builder = builder;
    }

    /** The setters the app calls; each returns the builder. */
    public static class Builder {
        private String navText;
        private String navReturnImgPath;
        private String logBtnImgPath;
        private String uncheckedImgPath;
        private String checkedImgPath;
        private int navColor;
        private int navTextColor;
        private int numberColor;
        private int logBtnTextColor;
        private int clauseBaseColor;
        private int clauseColor;
        private boolean privacyState;

        public Builder() {
        }

        public Builder setNavText(String navText) {
            this.navText = navText;
            return this;
        }

        public Builder setNavReturnImgPath(String path) {
            this.navReturnImgPath = path;
            return this;
        }

        public Builder setLogBtnImgPath(String path) {
            this.logBtnImgPath = path;
            return this;
        }

        public Builder setUncheckedImgPath(String path) {
            this.uncheckedImgPath = path;
            return this;
        }

        public Builder setCheckedImgPath(String path) {
            this.checkedImgPath = path;
            return this;
        }

        public Builder setNavColor(int color) {
            this.navColor = color;
            return this;
        }

        public Builder setNavTextColor(int color) {
            this.navTextColor = color;
            return this;
        }

        public Builder setNumberColor(int color) {
            this.numberColor = color;
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            this.logBtnTextColor = color;
            return this;
        }

        /** Colours of the agreement text and of the agreement names in it. */
        public Builder setClauseColor(int baseColor, int clauseColor) {
            this.clauseBaseColor = baseColor;
            this.clauseColor = clauseColor;
            return this;
        }

        /** Whether the privacy agreement box starts ticked. */
        public Builder setPrivacyState(boolean checked) {
            this.privacyState = checked;
            return this;
        }

        public AuthThemeConfig build() {
            return new AuthThemeConfig(this);
        }
    }
}
