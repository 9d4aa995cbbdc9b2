/*
 * Static helpers that turn bytes into integers, hex strings and binary strings, and back again.
 * The multi-byte readers differ in byte order: byte4ToInt reads big-endian, and the convert
 * methods read little-endian with the first argument as the lowest byte. On the writing side,
 * intToByte4 writes little-endian and unsignedShortToByte2 writes big-endian. No state is held,
 * and every call builds fresh arrays or strings.
 */
package com.melnevel.blelib.utils;

import android.util.Log;

import java.math.BigDecimal;

public class StringUtils
{
    private final static int RADIX_16 = 16;

    /**
     * description:  二进制数字字符串 转  十进制数字
     */
    public static int binaryToDecimal(String binaryStr)
    {
        if (binaryStr != null)
        {
            // Null yields -1. Characters other than 0 and 1, apart from a leading sign, make
            // parseInt throw NumberFormatException.
            return Integer.parseInt(binaryStr, 2);
        }
        return -1;
    }

    /**
     * description:  二进制字，转 字节
     */
    public static byte bitToByte(String byteStr)
    {
        Log.i("StringUtils", "bitToByte:  byteStr = " + byteStr);
        if (byteStr == null)
        {
            return 0;
        }
        int re, len;
        len = byteStr.length();
        // Null and any length other than 4 or 8 both return 0.
        if (len != 4 && len != 8)
        {
            return 0;
        }
        if (len == 8)
        {// 8 bit处理
            if (byteStr.charAt(0) == '0')
            {// 正数
                re = Integer.parseInt(byteStr, 2);
            }
            else
            {// 负数
                // A leading 1 is read as two's complement, so 11111111 parses to 255 and minus 256
                // gives -1.
                re = Integer.parseInt(byteStr, 2) - 256;
            }
        }
        else
        {//4 bit处理
            re = Integer.parseInt(byteStr, 2);
        }
        return (byte) re;
    }

    /**
     * description:  获取 4 字节(int长度)长度, 大端
     */
    public static int byte4ToInt(byte[] crunt, int start)
    {
        // Masking with 0xFF stops negative bytes from sign-extending into the higher bits. start+3
        // must be inside the array. For example, bytes 0x00, 0x00, 0x01, 0x02 give 258.
        int value0 = (crunt[start] & 0xFF) << 24
                , value1 = (crunt[start + 1] & 0xFF) << 16
                , value2 = (crunt[start + 2] & 0xFF) << 8
                , value3 = (crunt[start + 3] & 0xFF);
        return value0 | value1 | value2 | value3;    // 得到byte中的int数值
    }

    /**
     * 将16进制数字解码成byte数组
     * 每两个一组生成一个byte
     * 如果最后剩下一个，就自动被裁掉
     *
     * @param hexString 待解码的16进制数字字符串
     * @ return byte array
     **/
    public static byte[] byteFormHex(String hexString)
    {
        // A pair that is not hex throws NumberFormatException. For example, "0aff" gives {0x0A,
        // (byte) 0xFF}.
        int byteLen = hexString.length() / 2;
        //因为两个16进制数组成一个字节，所以这里去一半的长度
        byte[] ret = new byte[byteLen];
        //循环每次取2个16进制数，由于两个16进制数组成一个字节
        for (int i = 0; i < byteLen; i++)
        {
            ret[i] = (byte) (Integer.parseInt(hexString.substring(i * 2, 2 * i + 2), RADIX_16) & 0xFF);
        }
        return ret;
    }

    /**
     * java使用system.arraycopy()合并两个byte数组
     * 数组拷贝后的结果
     * a[]=1;b[]=2;c[]=3
     * result[] = [1,2,3]
     */
    public static byte[] byteMerger(byte[]... params)
    {
        // 获取总长度
        int allLength = 0;
        // The first pass sums the lengths so the result is allocated once. The second pass copies
        // each array at a running offset. A null element throws NullPointerException.
        for (byte[] bytes : params)
        {
            allLength += bytes.length;
        }
        byte[] result = new byte[allLength];

        // 拷贝
        int nowLength = 0;
        for (byte[] bytes : params)
        {
            System.arraycopy(bytes, 0, result, nowLength, bytes.length);
            nowLength += bytes.length;
        }
        return result;
    }

    /**
     * description:  字节 转 字符串（二进制）
     */
    public static String byteToBit(byte b)
    {
        // Bits are read from 7 down to 0, each masked to 0 or 1, so the result is always eight
        // characters: -1 gives 11111111 and 5 gives 00000101.
        return "" + (byte) ((b >> 7) & 0x1) + (byte) ((b >> 6) & 0x1)
                + (byte) ((b >> 5) & 0x1) + (byte) ((b >> 4) & 0x1)
                + (byte) ((b >> 3) & 0x1) + (byte) ((b >> 2) & 0x1)
                + (byte) ((b >> 1) & 0x1) + (byte) ((b >> 0) & 0x1);
    }

    /**
     * @param src byte[] data
     * @Title:BytesToHexString
     * @Description: 将二进制转换成16进制
     * @return: hex string
     */
    public static String bytesToHexString(byte[] src)
    {
        StringBuilder stringBuilder = new StringBuilder("");
        // Null or empty input returns null rather than an empty string.
        if (src == null || src.length <= 0)
        {
            return null;
        }
        for (int i = 0; i < src.length; i++)
        {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Single-digit values are padded so each byte takes two lowercase digits. A space
            // follows every byte, including the last, so {1, 255} gives "01 ff ".
            if (hv.length() < 2)
            {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
            stringBuilder.append(" ");
        }
        return stringBuilder.toString();
    }

    /**
     * @param src byte数组
     * @return 字符串
     * @方法描述： 将字节数组进行十六进制输出，特点是无空格，字节间以下划线分隔
     */
    public static String bytesToHexString2(byte[] src)
    {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0)
        {
            return null;
        }
        for (int i = 0; i < src.length; i++)
        {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2)
            {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
            // No separator is added after the final byte, so {1, 255} gives "01_ff".
            if (i != src.length - 1)
            {
                stringBuilder.append("_");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * description:  获取 4 字节(int长度)长度, 分4个字节传入
     */
    public static int convertFourBytesToInt1(byte b0, byte b1, byte b2, byte b3)
    {
        int v0 = (b0 & 0xFF);
        int v1 = (b1 & 0xFF) << 8;
        int v2 = (b2 & 0xFF) << 16;
        // b3 is not masked, but shifting it by 24 pushes its sign extension out of the int, so the
        // result matches a masked version. For example, 0x01, 0, 0, 0x80 gives 0x80000001, which
        // is negative.
        int v3 = b3 << 24;
        return v0 | v1 | v2 | v3;
    }

    /**
     * description:  获取 4 字节(int长度)长度, 分4个字节传入
     */
    public static long convertFourBytesToInt2(byte b0, byte b1, byte b2, byte b3)
    {
        long v0 = b0 & 0xFF;
        long v1 = (b1 & 0xFF) << 8;
        long v2 = (b2 & 0xFF) << 16;
        // b3 is widened to long before shifting, so the result is unsigned in the range 0 to
        // 4294967295. The same bytes 0x01, 0, 0, 0x80 give 2147483649.
        long v3 = (long) (b3 & 0xFF) << 24;
        return v0 | v1 | v2 | v3;
    }

    /**
     * description:  根据 高低两字节 获得 int（2字节）
     */
    public static int convertTwoBytesToInt1(byte hightPosition, byte lowerPosition)
    {
        // The first argument fills the low byte. The second is left unmasked, so its sign carries
        // and the result is signed 16-bit: (0xFF, 0xFF) gives -1.
        return (hightPosition & 0xFF) | (lowerPosition << 8);    // 得到byte中的int数值
    }

    /**
     * description:  根据 高低两字节 获得 int（2字节）
     */
    public static int convertTwoBytesToInt2(byte hightPosition, byte lowerPosition)
    {
        // Both bytes are masked, so the result stays in 0 to 65535: (0xFF, 0xFF) gives 65535.
        return (hightPosition & 0xFF) | ((lowerPosition & 0xFF) << 8);    // 得到byte中的int数值
    }

    /**
     * float 转 double
     */
    public static double floatToDouble(float f)
    {
        // Going through the float's shortest decimal string keeps its printed digits. So 0.1f
        // becomes 0.1 rather than the widened 0.10000000149011612.
        BigDecimal b = new BigDecimal(String.valueOf(f));
        return b.doubleValue();//保证位数不能更改
    }

    /**
     * description:  将 int 转 字节数组（byte[]），小端
     */
    public static byte[] intToByte4(int i)
    {
        // This reverses convertFourBytesToInt1, so 258 gives {0x02, 0x01, 0, 0}.
        byte[] bt = new byte[4];

        // 小端
        bt[0] = (byte) (0xff & (i >> 0)); // 取低8位放到0下
        bt[1] = (byte) (0xff & (i >> 8)); // 取次低8位放到1下
        bt[2] = (byte) (0xff & (i >> 16)); // 取次高8位放到2下
        bt[3] = (byte) (0xff & (i >> 24));   // 取高8位放到3下

        return bt;
    }

    /**
     * 从一个byte[]数组中取某些元素放到新的byte[]数组
     *
     * @param src byte数组
     * @param begin 从哪里开始
     * @param count 取出多少个元素
     *
     * @return byte[]
     */
    public static byte[] subBytes(byte[] src, int begin, int count)
    {
        // A negative count throws NegativeArraySizeException. If begin+count runs past src,
        // arraycopy throws IndexOutOfBoundsException.
        byte[] bs = new byte[count];
        System.arraycopy(src, begin, bs, 0, count);
        return bs;
    }

    /**
     * description:  转二进制字符串，左侧补0至指定长度
     */
    public static String toBinaryString(int value, int length)
    {
        // Negative values give all 32 bits. Strings already longer than length are not truncated.
        // toBinaryString(5, 8) gives 00000101.
        String int2String = Integer.toBinaryString(value);

        int int2StringLength = int2String.length();

        if (int2StringLength < length)
        {
            for (int i = int2StringLength; i < length; i++)
            {
                int2String = "0" + int2String;
            }
        }

        return int2String;
    }

    public static byte[] unsignedShortToByte2(int Short)
    {
        byte[] b = new byte[2];
        // Only the low 16 bits are kept, written high byte first, so 0x1234 gives {0x12, 0x34}.
        b[0] = (byte) ((Short >> 8) & 0xff); // 取高8位
        b[1] = (byte) (Short & 0xff); // 取低位
        return b;
    }
}
