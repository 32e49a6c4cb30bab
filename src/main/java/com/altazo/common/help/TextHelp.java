/*
 * Static string helpers: case changes, link prefixes, comma-list parsing into typed lists,
 * currency formatting, HTML parsing, durations and hex conversion. formatCurrency picks the
 * formatter by API level, and its overloads and the other short overloads pass null or false to
 * one full method. The hex helpers go both ways: toHexString writes two digits per byte, while
 * hexStringToByteArray and parseFromHex read pairs of characters back into bytes, the latter then
 * decoding them as UTF-8.
 */
package com.altazo.common.help;

import android.icu.number.FractionPrecision;
import android.icu.number.Notation;
import android.icu.number.NumberFormatter;
import android.icu.number.Precision;
import android.icu.number.UnlocalizedNumberFormatter;
import android.icu.text.NumberFormat;
import android.icu.util.Currency;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Locale;

@SuppressWarnings("unused")
public class TextHelp {
    public static final String COMMA = ",";
    public static final String EMPTY = "";
    /**
     * Indexed by a 4-bit value, so entry n is the hex digit for n.
     */
    private static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();
    private static final char[] HEX_CHARS_LOWERCASE = "0123456789abcdef".toCharArray();
    private static final int HEX_RADIX = 16;
    private static final String EMAIL_REG_EXP = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";

    private static boolean isArrayAllZeroes(byte[] array){
        // Returns true for an empty array too, as the loop never runs.
        for (int i = 0; i < array.length; i++){
            if (array[i] != 0){
                return false;
            }
        }
        return true;
    }

    public static String capitalizeFirstLetter(final String str, final boolean lowerRest) {
        // Null and "" are returned unchanged.
        if (TextUtils.isEmpty(str)) return str;
        final int strLen = str.length();
        if (strLen == 0) {
            return str;
        }
        if (strLen == 1) {
            return str.toUpperCase();
        }
        if (lowerRest) {
            // With lowerRest, "hELLO" becomes "Hello"; without it, "HELLO".
            return str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
        } else {
            return str.substring(0, 1).toUpperCase() + str.substring(1);
        }
    }

    public static boolean containsHtml(final String str) {
        if (TextUtils.isEmpty(str)) return false;
        // The pattern comes from a string resource, and matches() needs it to match the whole
        // input, not just part of it.
        final String pattern = AppHelp.stringByName("html_reg_ex");
        return str.matches(pattern);
    }

    public static String ensureHttpPrefix(final String link,
                                          final boolean isSecure,
                                          final boolean addWWW) {
        if (TextUtils.isEmpty(link)) return link;
        final String lowerCase = link.toLowerCase(Locale.getDefault());
        final boolean addHttpPrefix = !(lowerCase.startsWith("http://") || lowerCase.startsWith("https://"));
        String newLink = link;
        if (addWWW) {
            if (addHttpPrefix && !lowerCase.startsWith("www.")) {
                newLink = "www." + newLink;
            }
        }
        if (addHttpPrefix) {
            newLink = (isSecure) ? "https://" + newLink : "http://" + newLink;
        }

        return newLink;
    }

    public static ArrayList<Double> extractCommaSeparatedDoubles(final String names) {
        return extractCommaSeparatedDoubles(names, false);
    }

    public static ArrayList<Double> extractCommaSeparatedDoubles(final String names, final boolean addNulls) {
        ArrayList<Double> retList = new ArrayList<>();
        if (!TextUtils.isEmpty(names)) {
            // split() drops trailing empty pieces, and empty inner pieces are skipped below, so
            // "1,,2," yields two values.
            String[] namesArray = names.split(COMMA);
            for (String value : namesArray) {
                if (!TextUtils.isEmpty(value)) {
                    try {
                        retList.add(Double.parseDouble(value));
                    } catch (Exception e) {
                        // Pieces that do not parse are dropped; only a "null" piece, in any case,
                        // becomes a null entry, and only when addNulls is set.
                        if (addNulls && "null".equalsIgnoreCase(value)) {
                            retList.add(null);
                        }
                    }
                }
            }
        }
        return retList;
    }

    public static ArrayList<Float> extractCommaSeparatedFloats(final String names) {
        return extractCommaSeparatedFloats(names, false);
    }

    public static ArrayList<Float> extractCommaSeparatedFloats(final String names, final boolean addNulls) {
        ArrayList<Float> retList = new ArrayList<>();
        if (!TextUtils.isEmpty(names)) {
            String[] namesArray = names.split(COMMA);
            for (String value : namesArray) {
                if (!TextUtils.isEmpty(value)) {
                    try {
                        // Float.parseFloat ignores surrounding spaces, so "1, 2" gives [1.0, 2.0].
                        retList.add(Float.parseFloat(value));
                    } catch (Exception e) {
                        if (addNulls && "null".equalsIgnoreCase(value)) {
                            retList.add(null);
                        }
                    }
                }
            }
        }
        return retList;
    }

    public static ArrayList<Integer> extractCommaSeparatedIntegers(final String names) {
        return extractCommaSeparatedIntegers(names, false);
    }

    public static ArrayList<Integer> extractCommaSeparatedIntegers(final String names, final boolean addNulls) {
        ArrayList<Integer> retList = new ArrayList<>();
        if (!TextUtils.isEmpty(names)) {
            String[] namesArray = names.split(COMMA);
            for (String value : namesArray) {
                if (!TextUtils.isEmpty(value)) {
                    try {
                        // Integer.parseInt does not allow spaces, so in "1, 2" the piece " 2"
                        // fails and is dropped, giving [1].
                        retList.add(Integer.parseInt(value));
                    } catch (Exception e) {
                        if (addNulls && "null".equalsIgnoreCase(value)) {
                            retList.add(null);
                        }
                    }
                }
            }
        }
        return retList;
    }

    public static ArrayList<Long> extractCommaSeparatedLongs(final String names) {
        return extractCommaSeparatedLongs(names, false);
    }

    public static ArrayList<Long> extractCommaSeparatedLongs(final String names, final boolean addNulls) {
        ArrayList<Long> retList = new ArrayList<>();
        if (!TextUtils.isEmpty(names)) {
            String[] namesArray = names.split(COMMA);
            for (String value : namesArray) {
                if (!TextUtils.isEmpty(value)) {
                    try {
                        // As with the integer version, a piece with spaces around it fails to
                        // parse and is skipped.
                        retList.add(Long.parseLong(value));
                    } catch (Exception e) {
                        if (addNulls && "null".equalsIgnoreCase(value)) {
                            retList.add(null);
                        }
                    }
                }
            }
        }
        return retList;
    }

    public static ArrayList<String> extractCommaSeparatedStrings(final String names) {
        return extractCommaSeparatedStrings(names, false);
    }

    public static ArrayList<String> extractCommaSeparatedStrings(final String names, final boolean addNulls) {
        ArrayList<String> retList = new ArrayList<>();
        if (!TextUtils.isEmpty(names)) {
            String[] namesArray = names.split(COMMA);
            for (String value : namesArray) {
                if (!TextUtils.isEmpty(value)) {
                    // The "null" test is made before trimming, so " null" is kept as the string
                    // "null".
                    if (addNulls && "null".equalsIgnoreCase(value)) {
                        retList.add(null);
                    } else {
                        // A piece of only spaces is not empty, so it is kept here and trims to "".
                        retList.add(value.trim());
                    }
                }
            }
        }
        return retList;
    }

    public static String formatCurrency(final double i,
                                        final Locale locale) {
        return formatCurrency(i, locale, null, null, null, null, null, null, null);
    }

    public static String formatCurrency(final double i,
                                        final Locale locale,
                                        final String currencyCode) {
        return formatCurrency(i, locale, currencyCode, null, null, null, null, null, null);
    }

    public static String formatCurrency(final double i,
                                        final Locale locale,
                                        final String currencyCode,
                                        final Integer minFractionDigits) {
        return formatCurrency(i, locale, currencyCode, minFractionDigits, null, null, null, null, null);
    }

    public static String formatCurrency(final double i,
                                        final Locale locale,
                                        final String currencyCode,
                                        final Integer minFractionDigits,
                                        final Integer minIntegerDigits,
                                        final Integer maxFractionDigits,
                                        final Integer maxIntegerDigits,
                                        final Integer maxFractionIntegerDigits,
                                        final Integer minFractionIntegerDigits) {
        // The currency comes from the code when given, else from the locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Currency.getInstance throws IllegalArgumentException for a code it does not know.
            final Currency currency = !TextUtils.isEmpty(currencyCode)
                    ? Currency.getInstance(currencyCode)
                    : NumberFormat.getCurrencyInstance(locale).getCurrency();
            UnlocalizedNumberFormatter nf = NumberFormatter.with().notation(Notation.simple()).unit(currency);

            // Check first for paired settings, then for single ones.
            FractionPrecision precision;
            // A min/max fraction pair is checked first; the two "FractionInteger" limits cap or
            // floor the significant digits on top of it, and max wins when both are given.
            if (minFractionDigits != null && maxFractionDigits != null) {
                // For example, min 2 and max 2 fraction digits format 3.5 with exactly two
                // decimals, as 3.50.
                precision = Precision.minMaxFraction(minFractionDigits, maxFractionDigits);
                if (maxFractionIntegerDigits != null) nf = nf.precision(precision.withMaxDigits(maxFractionIntegerDigits));
                else if (minFractionIntegerDigits != null) nf = nf.precision(precision.withMinDigits(minFractionIntegerDigits));
                else nf = nf.precision(precision);
            } else if (minIntegerDigits != null && maxIntegerDigits != null) {
                // The integer-digit pair is used here as a range of significant digits, not of
                // integer digits.
                nf = nf.precision(Precision.minMaxSignificantDigits(minIntegerDigits, maxIntegerDigits));
            } else if (minFractionDigits != null) {
                precision = Precision.minFraction(minFractionDigits);
                if (maxFractionIntegerDigits != null) nf = nf.precision(precision.withMaxDigits(maxFractionIntegerDigits));
                else if (minFractionIntegerDigits != null) nf = nf.precision(precision.withMinDigits(minFractionIntegerDigits));
                else nf = nf.precision(precision);
            } else if (maxFractionDigits != null) {
                precision = Precision.maxFraction(maxFractionDigits);
                if (maxFractionIntegerDigits != null) nf = nf.precision(precision.withMaxDigits(maxFractionIntegerDigits));
                else if (minFractionIntegerDigits != null) nf = nf.precision(precision.withMinDigits(minFractionIntegerDigits));
                else nf = nf.precision(precision);
            } else if (minIntegerDigits != null) {
                nf = nf.precision(Precision.minSignificantDigits(minIntegerDigits));
            } else if (maxIntegerDigits != null) {
                nf = nf.precision(Precision.maxSignificantDigits(maxIntegerDigits));
            } else if (maxFractionIntegerDigits != null) {
                nf = nf.precision(Precision.integer().withMaxDigits(maxFractionIntegerDigits));
            } else if (minFractionIntegerDigits != null) {
                nf = nf.precision(Precision.integer().withMinDigits(minFractionIntegerDigits));
            }

            return nf.locale(locale).format(i).toString();
        } else  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On this API range and the one below, the two FractionInteger arguments have no
            // effect.
            final NumberFormat nf = NumberFormat.getCurrencyInstance(locale);
            if (!TextUtils.isEmpty(currencyCode)) nf.setCurrency(Currency.getInstance(currencyCode));
            if (minFractionDigits != null) nf.setMinimumFractionDigits(minFractionDigits);
            if (minIntegerDigits != null) nf.setMinimumIntegerDigits(minIntegerDigits);
            if (maxFractionDigits != null) nf.setMaximumFractionDigits(maxFractionDigits);
            if (maxIntegerDigits != null) nf.setMaximumIntegerDigits(maxIntegerDigits);
            return nf.format(i);
        } else {
            final java.text.NumberFormat nf = java.text.NumberFormat.getCurrencyInstance(locale);
            if (!TextUtils.isEmpty(currencyCode)) nf.setCurrency(java.util.Currency.getInstance(currencyCode));
            if (minFractionDigits != null) nf.setMinimumFractionDigits(minFractionDigits);
            if (minIntegerDigits != null) nf.setMinimumIntegerDigits(minIntegerDigits);
            if (maxFractionDigits != null) nf.setMaximumFractionDigits(maxFractionDigits);
            if (maxIntegerDigits != null) nf.setMaximumIntegerDigits(maxIntegerDigits);
            return nf.format(i);
        }
    }

    public static Spanned fromHtml(final String s) {
        return fromHtml(s, null, null);
    }

    public static Spanned fromHtml(final String s,
                                   final Html.ImageGetter imageGetter,
                                   final Html.TagHandler tagHandler) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler);
        }
        return Html.fromHtml(s, imageGetter, tagHandler);
    }

    public static String getDurationString(int secondsTotal) {
        // Prevent some crazy large numbers and negatives.
        if (secondsTotal < 0 || secondsTotal > 2000000) secondsTotal = 0;

        // For 3725 seconds this gives 1 hour, 2 minutes and 5 seconds, shown as "01 : 02 : 05";
        // 125 seconds gives "02 : 05".
        final int hours = secondsTotal / 3600;
        final int minutes = (secondsTotal % 3600) / 60;
        final int seconds = secondsTotal % 60;

        if (hours == 0) {
            return twoDigitString(minutes) + " : " + twoDigitString(seconds);
        }

        return twoDigitString(hours) + " : " + twoDigitString(minutes) + " : " + twoDigitString(seconds);
    }

    public static byte[] hexStringToByteArray(String s) {
        final int len = s.length();
        // Each byte is built from two characters, so "0A1F" gives the two bytes 0x0A and 0x1F; an
        // odd length fails when reading the missing second character.
        final byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), HEX_RADIX) << 4)
                    + Character.digit(s.charAt(i+1), HEX_RADIX));
        }
        return data;
    }

    public static boolean isEmailValid(final String email){
        // Only checks that the text is non-empty and holds an '@'.
        return !TextUtils.isEmpty(email) && email.contains("@");
    }

    public static boolean isNameValid(final String name){
        return !TextUtils.isEmpty(name);
    }

    public static boolean isPasswordValid(final String password){
        return password.length() > 4;
    }

    public static String parseFromHex(final String hex) {
        if (hex == null) return EMPTY;

        String nh = hex;
        // A leading "0x" or "0X" is removed before the characters are read in pairs.
        if (nh.startsWith("0x") || nh.startsWith("0X")) {
            nh = nh.substring(2);
        }

        final ByteArrayOutputStream baos = new ByteArrayOutputStream(32);

        // Stopping at length-1 ignores a lone trailing character, so "414" reads only the pair
        // "41".
        for (int i=0; i<nh.length()-1; i+=2) {
            int b = 0;
            try {
                // A pair that is not valid hex leaves b at 0, so a zero byte is written in its
                // place instead of the pair being skipped.
                b = Integer.parseInt(nh.substring(i, i+2), HEX_RADIX);
            } catch(NumberFormatException nfe) {}
            baos.write(b);
        }

        byte[] result = baos.toByteArray();
        // When there are no bytes, or every byte is zero, the empty string is returned without
        // decoding.
        if (baos.size() > 0 && !isArrayAllZeroes(result)) {
            Charset utf8charset = Charset.forName("UTF-8");
            CharsetDecoder decoder = utf8charset.newDecoder();
            decoder.onMalformedInput(CodingErrorAction.REPLACE);
            // Bad or unmappable byte runs turn into replacement characters instead of failing the
            // decode.
            decoder.onUnmappableCharacter(CodingErrorAction.REPLACE);

            ByteBuffer bbuf = ByteBuffer.wrap(result);

            CharBuffer cbuf = CharBuffer.allocate(32);
            CoderResult cr = decoder.decode(bbuf, cbuf, true);

            String output = EMPTY;
            // flip() makes the decoded characters readable, since toString() reads from the
            // buffer's position to its limit.
            cbuf.flip();

            if (!cr.isError()) {
                output = cbuf.toString();
            }

            return output;
        }

        return EMPTY;
    }

    public static String replaceIfEmpty(final String str,
                                        final String replacement) {
        // Both null and "" give the replacement.
        if (TextUtils.isEmpty(str)) return replacement;
        else return str;
    }

    public static String toCapsCase(final String str, final boolean lowerRest) {
        if (TextUtils.isEmpty(str)) return str;
        // Splitting on single spaces keeps runs of spaces: "a  b" gives "a", "" and "b", which
        // rejoin as "A  B".
        final String[] splitStr = str.split(" ");
        final StringBuilder capsCaseStr = new StringBuilder();
        for (int i = 0; i < splitStr.length; i++) {
            if (i > 0) capsCaseStr.append(' ');
            capsCaseStr.append(TextHelp.capitalizeFirstLetter(splitStr[i], lowerRest));
        }
        return capsCaseStr.toString();
    }

    public static String toHexString(final byte[] bytes) {
        return toHexString(bytes, true);
    }

    public static String toHexString(final byte[] bytes, final boolean isCapsHex) {
        final char[] hexChars = new char[bytes.length * 2];
        if (isCapsHex) {
            for (int j = 0; j < bytes.length; j++) {
                // The mask turns the signed byte into 0..255, so (byte) -1 gives 255 and the
                // digits "FF" instead of a negative index.
                int v = bytes[j] & 0xFF;
                hexChars[j * 2] = HEX_CHARS[v >>> 4];
                hexChars[j * 2 + 1] = HEX_CHARS[v & 0x0F];
            }
        } else {
            for (int j = 0; j < bytes.length; j++) {
                int v = bytes[j] & 0xFF;
                hexChars[j * 2] = HEX_CHARS_LOWERCASE[v >>> 4];
                hexChars[j * 2 + 1] = HEX_CHARS_LOWERCASE[v & 0x0F];
            }
        }
        return new String(hexChars);
    }

    public static String toHexString(final String str,
                                     final String encoding) throws UnsupportedEncodingException {
        return toHexString(str, encoding, true);
    }

    public static String toHexString(final String str,
                                     final String encoding,
                                     final boolean isCapsHex) throws UnsupportedEncodingException {
        // Null is rejected explicitly here before getBytes; an unknown encoding name makes
        // getBytes throw UnsupportedEncodingException.
        if (str == null) throw new NullPointerException();

        return toHexString(str.getBytes(encoding), isCapsHex);
    }

    // Don't use this as it doesn't return leading zeros, which will
    // give you complete different results.
    public static String toHexStringUsingBigInteger(final byte[] bytes) {
        // BigInteger reads the bytes as a signed big-endian number, so a first byte with its top
        // bit set gives a negative result, for example {(byte) 0xFF} gives "-1".
        return String.format("%x", new BigInteger(bytes));
    }

    public static String twoDigitString(final int number) {
        if (number == 0) return "00";
        // Single digits get a leading zero, so 7 gives "07", while 123 stays "123".
        if (number / 10 == 0) return "0" + number;
        return String.valueOf(number);
    }
}
