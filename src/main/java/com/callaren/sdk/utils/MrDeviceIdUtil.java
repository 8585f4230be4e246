/*
 * Collects device and app details and keeps a persistent device identifier. The identifier is
 * stored AES-encrypted in two copies, one in the app's private files and one on the SD card.
 * Reading prefers the private copy, writes whichever copy was found over the other store, and
 * creates and saves a new identifier when neither exists. The other methods read the Wi-Fi MAC
 * address, SIM operator, APK size and telephony device id, each with a fixed fallback on failure.
 */
package com.callaren.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;

import java.io.File;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;

public class MrDeviceIdUtil {
    /**
     * 获取wifi mac 地址
     */
    public static String getWlanMacAddress(Context context) {
        String wifiMac = "";
        try {
            // Looks through the network interfaces for the one named wlan0 and stops at the first
            // with a non-empty hardware address.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface nif = en.nextElement();
                String interfaceName = nif.getName();
                if (interfaceName.equals("wlan0")) {
                    byte[] mac = nif.getHardwareAddress();
                    if (mac == null || mac.length == 0) {
                        continue;
                    }
                    StringBuilder buf = new StringBuilder();
                    for (byte b : mac) {
                        // Each byte becomes two uppercase hex digits plus a colon, so six bytes
                        // give "AA:BB:CC:DD:EE:FF:"; the trailing colon is removed next.
                        buf.append(String.format("%02X:", b));
                    }
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    wifiMac = buf.toString();
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // When no wlan0 address is found, or an exception occurs, the fixed default address string
        // is returned.
        return TextUtils.isEmpty(wifiMac) ? "02:00:00:00:00:00" : wifiMac;
    }

    public static void saveDeviceId(Context context, String deviceId) {
        MrLogger.d("MrDeviceIdUtil saveOrUpdateDeviceId() is called");
        // An empty id is ignored and nothing is written.
        if (!TextUtils.isEmpty(deviceId)) {
            // The same ciphertext goes to both stores, so getDeviceId can decrypt either copy the
            // same way.
            AesCipher cipher = new AesCipher();
            String deviceIdEncrypted = cipher.encrypt(deviceId);
            boolean writeToAppFileOk = AppFileUtil.writeAppFile(context, MrConstants.getDeviceIdAppSaveFileName(), deviceIdEncrypted);
            MrLogger.d(writeToAppFileOk ? "save device id to app file successfully" : "save device id to app file failed");
            boolean writeToSdCardFileOk = SdCardFileUtil.writeSdCardFile(context, MrConstants.getDeviceIdSdCardSaveFilePath(context), deviceIdEncrypted);
            MrLogger.d(writeToSdCardFileOk ? "save device id to sd card file successfully" : "save device id to sd card file failed");
        }
    }

    /**
     * 判断运营商是中移，还是中联，还是中电
     * return:1:中国移动，2：中国联通，3中国电信：4：未知
     */
    public static String getSimType(Context mContext) {
        int simType = 4;
        try {
            TelephonyManager manager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            String simOperator = manager.getSimOperator();
            if (simOperator != null) {
                // Operator codes 46000 and 46002 give "1", 46001 gives "2", 46003 gives "3"; any
                // other code keeps "4".
                if (simOperator.equals("46000") ||
                        simOperator.equals("46002")) {
                    simType = 1;
                } else if (simOperator.equals("46001")) {
                    simType = 2;
                } else if (simOperator.equals("46003")) {
                    simType = 3;
                }
            }
        } catch (Exception e) {
            // A failure returns "" instead of "4", so callers get a separate empty result.
            return "";
        }
        return String.valueOf(simType);
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * byte
     */
    public static String getApkSize(Context mContext) {
        String apkPkgName = "";//APK Name
        int apkSize = 0;//APK Size
        try {
            apkPkgName = mContext.getPackageName();
            PackageManager pm = mContext.getPackageManager();
            PackageInfo packInfo = pm.getPackageInfo(apkPkgName, 0);
            apkPkgName = packInfo.packageName;//APK Name
            // Searches the installed applications for this package to find the path of its APK.
            List<ApplicationInfo> installApp = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
            for (int i = 0; i < installApp.size(); i++) {
                ApplicationInfo info = installApp.get(i);
                if (info.packageName.equals(apkPkgName)) {
                    String sourceDir = info.publicSourceDir;
                    // The file length in bytes, narrowed to int.
                    apkSize = (int) new File(sourceDir).length();
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure, such as a package lookup that throws, gives "0".
            return "0";
        }
        return String.valueOf(apkSize);
    }

    public static String getDeviceId(Context context) {
        MrLogger.d("MrDeviceIdUtil getDeviceId() is called");
        String deviceId = "";

        // The private app file is tried first; the SD card copy is read only when it is empty.
        String deviceIdEncryptedFromAppFile = AppFileUtil.readAppFile(context, MrConstants.getDeviceIdAppSaveFileName());
        if (TextUtils.isEmpty(deviceIdEncryptedFromAppFile)) {
            MrLogger.e("not get the deviceId from the app file");
            String deviceIdEncryptedFromSdCardFile = SdCardFileUtil.readSdCardFile(context, MrConstants.getDeviceIdSdCardSaveFilePath(context));
            if (TextUtils.isEmpty(deviceIdEncryptedFromSdCardFile)) {
                MrLogger.e("not get the deviceId from the sd card file, so generate it");
            } else {
                MrLogger.d("get the deviceId from the sd card file");
                deviceIdEncryptedFromAppFile = deviceIdEncryptedFromSdCardFile;
                // Restores the private copy from the SD card copy, so the next call finds it
                // first.
                AppFileUtil.writeAppFile(context, MrConstants.getDeviceIdAppSaveFileName(), deviceIdEncryptedFromAppFile);
            }
        } else {
            MrLogger.d("get the deviceId from the app file");
            // Each successful private read rewrites the SD card copy with the same ciphertext,
            // keeping both stores in step.
            SdCardFileUtil.writeSdCardFile(context, MrConstants.getDeviceIdSdCardSaveFilePath(context), deviceIdEncryptedFromAppFile);
        }
        if (TextUtils.isEmpty(deviceIdEncryptedFromAppFile)) {
            // Neither store had a value, so a new id is generated and saved to both stores.
            deviceId = DeviceIdGenerator.generateDeviceId();
            saveDeviceId(context, deviceId);
        } else {
            AesCipher cipher = new AesCipher();
            // Returns null if the stored text does not decrypt.
            deviceId = cipher.decrypt(deviceIdEncryptedFromAppFile);
        }
        return deviceId;
    }

    public static String getImei(Context context) {
        String deviceId;
        try {
            TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = mTelephonyMgr.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
            deviceId = null;
        }
        // An exception, or a null or empty result, all end as "".
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = "";
        }
        return deviceId;
    }
}
