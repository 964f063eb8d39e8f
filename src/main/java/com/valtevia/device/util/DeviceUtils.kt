/*
 * Derives a repeatable device identifier by hashing digits from build property lengths together
 * with the serial, or the Android ID when the serial is unknown, into a UUID. It also reads the
 * telephony device ID, but only when phone-state permission is granted; both functions are
 * stateless companion calls usable in any order.
 */
package com.valtevia.device.util

import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import android.provider.Settings
import android.support.v4.content.ContextCompat
import android.telephony.TelephonyManager
import java.util.UUID

class DeviceUtils {

    companion object {
        /**
         * 唯一设备识别码
         */
        fun getDeviceId(context: Context): String {

            // "35" followed by one digit per build property length
            val m_szDevId = "35" +
                    Build.BOARD.length % 10 +
                    Build.BRAND.length % 10 +
                    Build.CPU_ABI.length % 10 +
                    Build.DEVICE.length % 10 +
                    Build.MANUFACTURER.length % 10 +
                    Build.MODEL.length % 10 +
                    Build.PRODUCT.length % 10


            var uuid: String
            try {
                var m_szAndroidID = Build::class.java.getField("SERIAL").get(null).toString()
                // Android 8 and later give apps no serial, only "unknown"; the Android ID tells
                // such devices apart.
                if (m_szAndroidID == Build.UNKNOWN) {
                    // If no Android ID is returned, the value stays unknown, so such devices share
                    // that half of the hash.
                    m_szAndroidID = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: m_szAndroidID
                }
                // Each 32-bit hash is sign-extended to a Long, so a negative hash fills its UUID
                // half's upper bits with ones.
                uuid = UUID(m_szDevId.hashCode().toLong(), m_szAndroidID.hashCode().toLong()).toString()
            } catch (e: Exception) {
                // With a constant second half, devices whose property digits match get the same
                // identifier.
                uuid = UUID(m_szDevId.hashCode().toLong(), "serial".hashCode().toLong()).toString()
            }
            return uuid
        }

        /**
         * 手机设备号
         */
        fun getImei(context: Context): String? {
            var deviceId: String? = null
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == PERMISSION_GRANTED) {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Stays null when permission is missing.
                deviceId = tm.deviceId
                LogUtils.debugFormat("DeviceUtils get imei =$deviceId")
            }
            return deviceId
        }
    }

}
