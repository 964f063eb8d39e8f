package com.remair.util;

import android.content.Intent;
import android.net.Uri;

/**
 * Replacement for com.remair.util.IntentUtils (no registry serves com.remair.util): intents for
 * system apps.
 */
public final class IntentUtils {
    private IntentUtils() {
    }

    /** Opens the dialer with the number filled in (no call permission needed). */
    public static Intent dialIntent(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone.trim())));
        // Callers start it from adapters and application contexts too.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent getDialIntent(String phone) {
        return dialIntent(phone);
    }
}
