/*
 * Shifts latitude/longitude pairs between the plain, gcj and bd systems named by the methods,
 * projects them to and from spherical Mercator metres, and measures great-circle distance.
 * gcj_encrypt adds the offset from delta, which is built from the polynomial-plus-sine series in
 * transformLat and transformLon. gcj_decrypt and gcj_decrypt_exact undo that offset, and
 * calWGS84toBD09 chains gcj_encrypt into bd_encrypt. All methods are static and keep no state, and
 * every pair is returned as a new two-element array with latitude first; for Mercator, y comes
 * before x.
 */
package com.melnevel.fitwrapper;

public class GpsMath {
    private static final double PI = 3.14159265358979324;
    private static final double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

    public GpsMath() {
    }

    /**
     * Points on the rectangle's edges count as inside. For points outside it, gcj_encrypt and
     * gcj_decrypt return the input unchanged.
     */
    public static boolean outOfChina(double lat, double lon) {
        return lon < 72.004D || lon > 137.8347D || lat < 0.8293D || lat > 55.8271D;
    }

    /**
     * Evaluates both series at the point's offset from longitude 105, latitude 35. It then divides
     * by the meridian and prime-vertical radii of curvature for the ellipsoid given by a and ee,
     * and multiplies by 180/π, which turns the series values into degree offsets {dLat, dLon}.
     */
    private static double[] delta(double lat, double lon) {
        final double a = 6378245.0D;
        final double ee = 0.00669342162296594323D;
        double dLat = transformLat(lon - 105.0D, lat - 35.0D);
        double dLon = transformLon(lon - 105.0D, lat - 35.0D);
        double radLat = lat / 180.0D * 3.14159265358979324D;
        double magic = Math.sin(radLat);
        magic = 1.0D - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = dLat * 180.0D / (a * (1.0D - ee) / (magic * sqrtMagic) * 3.14159265358979324D);
        dLon = dLon * 180.0D / (a / sqrtMagic * Math.cos(radLat) * 3.14159265358979324D);
        double[] res = new double[]{dLat, dLon};
        return res;
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0D + 2.0D * x + 3.0D * y + 0.2D * y * y + 0.1D * x * y + 0.2D * Math.sqrt(Math.abs(x));
        ret += (20.0D * Math.sin(6.0D * x * 3.14159265358979324D) + 20.0D * Math.sin(2.0D * x * 3.14159265358979324D)) * 2.0D / 3.0D;
        ret += (20.0D * Math.sin(y * 3.14159265358979324D) + 40.0D * Math.sin(y / 3.0D * 3.14159265358979324D)) * 2.0D / 3.0D;
        ret += (160.0D * Math.sin(y / 12.0D * 3.14159265358979324D) + 320.0D * Math.sin(y * 3.14159265358979324D / 30.0D)) * 2.0D / 3.0D;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0D + x + 2.0D * y + 0.1D * x * x + 0.1D * x * y + 0.1D * Math.sqrt(Math.abs(x));
        ret += (20.0D * Math.sin(6.0D * x * 3.14159265358979324D) + 20.0D * Math.sin(2.0D * x * 3.14159265358979324D)) * 2.0D / 3.0D;
        ret += (20.0D * Math.sin(x * 3.14159265358979324D) + 40.0D * Math.sin(x / 3.0D * 3.14159265358979324D)) * 2.0D / 3.0D;
        ret += (150.0D * Math.sin(x / 12.0D * 3.14159265358979324D) + 300.0D * Math.sin(x / 30.0D * 3.14159265358979324D)) * 2.0D / 3.0D;
        return ret;
    }

    public static double[] mercator_encrypt(double wgLat, double wgLon) {
        final double x = 2.003750834E7D;
        // Latitude 0 gives tan(π/4) = 1 and log 0, so y is 0; longitude 180 gives x =
        // 2.003750834E7 exactly.
        double mercatorX = x * wgLon / 180.0D;
        double mercatorY = Math.log(Math.tan((90.0D + wgLat) * 3.14159265358979324D / 360.0D)) / (3.14159265358979324D / 180.0D);
        mercatorY = mercatorY * x / 180.0D;
        // y comes first to match the latitude-first order of the other results and the parameter
        // order of mercator_decrypt.
        double[] res = new double[]{mercatorY, mercatorX};
        return res;
    }

    public static double[] mercator_decrypt(double mercatorY, double mercatorX) {
        final double x = 2.003750834E7D;
        double wgLon = mercatorX / x * 180.0D;
        double wgLat = mercatorY / x * 180.0D;
        wgLat = (2.0D * Math.atan(Math.exp(wgLat * 3.14159265358979324D / 180.0D)) - 3.14159265358979324D / 2.0D) / (3.14159265358979324D / 180.0D);
        double[] res = new double[]{wgLat, wgLon};
        return res;
    }

    public static double[] gcj_encrypt(double wgsLat, double wgsLon) {
        if(outOfChina(wgsLat, wgsLon)) {
            double[] d = new double[]{wgsLat, wgsLon};
            return d;
        } else {
            double[] d = delta(wgsLat, wgsLon);
            return new double[]{wgsLat + d[0], wgsLon + d[1]};
        }
    }

    public static double[] gcj_decrypt(double gcjLat, double gcjLon) {
        if(outOfChina(gcjLat, gcjLon)) {
            double[] d = new double[]{gcjLat, gcjLon};
            return d;
        } else {
            // delta is evaluated at the shifted point, not at the unknown original, so the result
            // is a one-step approximation; gcj_decrypt_exact searches for the point whose shift
            // lands on the input.
            double[] d = delta(gcjLat, gcjLon);
            return new double[]{gcjLat - d[0], gcjLon - d[1]};
        }
    }

    /**
     * Bisects each axis on its own inside a box of ±0.01 degrees around the input, relying on each
     * shifted coordinate growing with its own input. An answer outside the box cannot be reached,
     * and the search closes in on the box edge. The 0.02-wide box halves on every pass, to about
     * 6e-10 after 25 passes. The 10000-pass cap ends searches that never meet the 1e-9 tolerance.
     */
    public static double[] gcj_decrypt_exact(double gcjLat, double gcjLon) {
        double threshold = 1.0E-9D;
        double dLat = 0.01D;
        double dLon = 0.01D;
        double mLat = gcjLat - dLat;
        double mLon = gcjLon - dLon;
        double pLat = gcjLat + dLat;
        double pLon = gcjLon + dLon;

        double wgsLat;
        double wgsLon;
        double i = 0.0D;
        // bisection search until the re-encrypted point matches or the iteration limit is passed
        while(true) {
            // The first midpoint is the input itself, up to rounding, so outside the rectangle,
            // where gcj_encrypt changes nothing, the loop ends on its first pass.
            wgsLat = (mLat + pLat) / 2.0D;
            wgsLon = (mLon + pLon) / 2.0D;
            double[] tmp = gcj_encrypt(wgsLat, wgsLon);
            dLat = tmp[0] - gcjLat;
            dLon = tmp[1] - gcjLon;
            if(Math.abs(dLat) < threshold && Math.abs(dLon) < threshold) break;

            // A re-encrypted latitude that is too high means the answer lies below the midpoint,
            // so the upper bound moves down; otherwise the lower bound moves up.
            if(dLat > 0.0D) {
                pLat = wgsLat;
            } else {
                mLat = wgsLat;
            }

            if(dLon > 0.0D) {
                pLon = wgsLon;
            } else {
                mLon = wgsLon;
            }

            i += 1.0D;
            if(i > 10000.0D) break;
        }

        return new double[]{wgsLat, wgsLon};
    }

    /**
     * Despite the parameter names, calWGS84toBD09 passes gcj_encrypt output here. The method
     * perturbs the point in polar form about the origin, then adds 0.0065 to longitude and 0.006
     * to latitude; for (0, 0) the radius is 0, so the result is (0.006, 0.0065).
     */
    public static double[] bd_encrypt(double wgsLat, double wgsLon) {
        double x = wgsLon;
        double y = wgsLat;
        double z = Math.sqrt(x * x + y * y) + 2.0E-5D * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 3.0E-6D * Math.cos(x * x_pi);
        wgsLon = z * Math.cos(theta) + 0.0065D;
        wgsLat = z * Math.sin(theta) + 0.006D;
        return new double[]{wgsLat, wgsLon};
    }

    /**
     * Removes the offsets first and then subtracts perturbations computed from the already-shifted
     * point, so this only approximates the inverse of bd_encrypt.
     */
    public static double[] bd_decrypt(double bdLat, double bdLon) {
        double x = bdLon - 0.0065D;
        double y = bdLat - 0.006D;
        double z = Math.sqrt(x * x + y * y) - 2.0E-5D * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 3.0E-6D * Math.cos(x * x_pi);
        double gcjLon = z * Math.cos(theta);
        double gcjLat = z * Math.sin(theta);
        return new double[]{gcjLat, gcjLon};
    }

    public static double[] calWGS84toBD09(double wgsLat,double wgsLon){
        double[] gcjArray = gcj_encrypt(wgsLat,wgsLon);
        return bd_encrypt(gcjArray[0],gcjArray[1]);
    }

    /**
     * Uses the spherical law of cosines on a sphere of radius 6371 km and returns metres. Two
     * equator points one degree of longitude apart give acos(cos 1°)·6371000 ≈ 111195 m.
     */
    public static double distance(double latitude1, double longitude1, double latitude2, double longitude2) {
        longitude1 = longitude1 * Math.PI / 180.0D;
        latitude1 = latitude1 * Math.PI / 180.0D;
        longitude2 = longitude2 * Math.PI / 180.0D;
        latitude2 = latitude2 * Math.PI / 180.0D;
        double cosLatitude1 = Math.cos(latitude1);
        double cosLatitude2 = Math.cos(latitude2);
        double cosLongittude1Lohittude2 = cosLatitude1 * cosLatitude2 * Math.cos(longitude1 - longitude2);
        double sinLatitude1 = Math.sin(latitude1);
        double sinLatitude2 = Math.sin(latitude2);
        double cross = cosLongittude1Lohittude2 + sinLatitude1 * sinLatitude2;
        // Rounding can push the cosine just past ±1 for identical or opposite points, where
        // Math.acos would return NaN; clamping yields 0 or π instead.
        if(cross > 1.0D) {
            cross = 1.0D;
        }

        if(cross < -1.0D) {
            cross = -1.0D;
        }

        double distance = Math.acos(cross) * 6371.0D * 1000.0D;
        return distance;
    }

}
