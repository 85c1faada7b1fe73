/*
 * Reads facts about the device and install: whether an su binary is present, the first
 * non-loopback IPv4 address, and the number of whole days since the recorded install time. Each
 * method is a static and stateless call.
 */
package we.studio.embed;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 设备信息工具类
 */
final class EmbedHelper {
    /**
     * Directories searched for an su binary; each entry ends with a slash, so appending su gives a
     * full file path.
     */
    private static final String[] SU_PATHS = {
            "/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/",
            "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/", "/data/local/"};
    private static final long ONE_DAY_MILLIS = 24L * 60 * 60 * 1000;

    private EmbedHelper() {
    }

    /**
     * 是否 root: 常见系统目录下存在 su
     */
    static boolean isRooted() {
        for (String path : SU_PATHS) {
            // Returns on the first hit, so the result is true if any one of the listed paths
            // exists.
            if (new File(path + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 本机第一个非回环 IPv4 地址, 没有时返回 null
     */
    static String getLocalIpAddress() {
        try {
            // Interfaces and their addresses are visited in enumeration order, and the first IPv4
            // address that is not loopback wins; IPv6 addresses are skipped.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            EmbedLog.e("getLocalIpAddress", e);
        }
        return null;
    }

    /**
     * 安装后的整天数
     */
    static String getOffsetAcquire() {
        // Integer division truncates to whole days: 36 hours is 129,600,000 ms, divided by
        // 86,400,000 gives "1".
        return String.valueOf((System.currentTimeMillis() - EmbedConstant.FIRST_INSTALL_TIMESTAMP) / ONE_DAY_MILLIS);
    }
}
