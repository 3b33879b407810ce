package com.melvatra.jdbc;

import com.melvatra.comm.DynFile;

import java.io.UnsupportedEncodingException;
import java.sql.SQLException;

/**
 * A class containing access methods for common low level operations.<br>
 */
public class Utils {

    /**
     * Returns true if the given bitwise expression value is non-zero.
     */
    static public boolean bitwiseBool(int bitwiseArg) {
        if (bitwiseArg != 0)
            return true;
        else
            return false;
    }

    /**
     * This routine is attempting to discover whether a given encoding is
     * supported by the Java string encoder. It does this by creating a new string
     * with some dummy data using this encoding
     * 
     * @param encoding
     *            The name of the encoding to test.
     */
    static public boolean supportsEncoding(String encoding) {
        boolean bSupport = true;

        try {
            // Only decoding is tested and the string is discarded; false means the constructor
            // raised UnsupportedEncodingException.
            byte[] testString = {72, 101, 121, 0};
            String s = new String(testString, encoding);
        } catch (java.io.UnsupportedEncodingException ue) {
            bSupport = false;
        }

        return bSupport;
    }

    /**
     * This routine calculates the proper default encoding for the database. It
     * first looks to see whether "file.encoding" is defined. If it is, we use the
     * encoding string. If not, we return a default value (Cp1252 or
     * ISO8859_1)
     */
    static public String getDefaultEncoding() throws java.sql.SQLException {
        //
        // First, try to use the file encoding.
        //
        String encodingClass;
        try {
            // A SecurityException here is ignored and the fallbacks are tried. A property value
            // found is returned without a supportsEncoding check.
            encodingClass = System.getProperty("file.encoding");
            if (encodingClass != null) {
                return encodingClass;
            }
        } catch (java.lang.SecurityException se) {
        }
        // We just did not find a default string for this encoding. Try using
        // Cp1252 first, then ISO8859_1
        String codeName = new String("Cp1252");
        if (supportsEncoding(codeName)) {
            return codeName;
        }

        codeName = new String("ISO8859_1");
        if (supportsEncoding(codeName)) {
            return codeName;
        }

        // None of the encoders supports this.
        throw NvSQLWarning.createSQLException("CODEPAGE_INVALID", null, null);
    }

    /**
     * Converts a byte array of hexadecimal values to a String representation.
     * 
     * @param data
     *            Binary data.
     * @return A string hex representation of the given data.
     */
    static public String getHexadecimal(byte[] data) {
        // Two characters per byte, high nibble first; an empty array gives an empty string.
        StringBuffer buf = new StringBuffer();

        for (int i = 0; i < data.length; i++) {
            // The & 0x0F drops the sign bits that >>> keeps after byte promotion, so (byte)0xA5
            // gives "A" then "5".
            buf.append(byteToHex((byte) ((data[i] >>> 4) & 0x0F)));
            buf.append(byteToHex((byte) (data[i] & 0x0F)));
        }

        return buf.toString();
    }

    /**
     * Converts a byte which holds a single hexadecimal digit value (0-15) to an
     * equivalent printable String symbol. For example: byteToHex(10) will
     * return "A".
     * 
     * @param b
     *            A byte which holds the value of a single hexadecimal digit.
     * @return An equivalent printable String symbol.
     */
    static public String byteToHex(byte b) {
        if (b >= 0 && b <= 9) {
            return String.valueOf(b);
        } else if (b == 10) {
            return "A";
        } else if (b == 11) {
            return "B";
        } else if (b == 12) {
            return "C";
        } else if (b == 13) {
            return "D";
        } else if (b == 14) {
            return "E";
        } else if (b == 15) {
            return "F";
        } else {
            // Values outside 0-15 give an empty string rather than an exception.
            return "";
        }
    }

    /**
     * Converts string containing hexadecimal representation to its equivalent byte
     * array.
     * 
     * @param hexString
     *            Hexadecimal representation of binary data.
     * @return Binary data.
     */
    static public byte[] hexToByte(String hexString) throws UnsupportedEncodingException, SQLException {
        String strHex_low;
        byte[] DataArray;
        byte currByte = 0;
        byte[] tempByte = null;
        byte[] nullarray = null;

        // An empty hexString throws StringIndexOutOfBoundsException here. Without a leading '{'
        // the text is returned as bytes in the platform default encoding, cut to its character
        // count.
        if (hexString.charAt(0) != '{') // if not begin with { then this is not a hexa table,
                                        // currently hexa tables are prefixed with {
        {
            tempByte = hexString.getBytes();
            nullarray = new byte[hexString.length()];
            System.arraycopy(tempByte, 0, nullarray, 0, hexString.length());
            return nullarray;
        }
        // Upper-casing lets lowercase digits pass the range check.
        String key = hexString.toUpperCase();
        // The first and last characters are dropped; the last is not checked to be '}'. "{}"
        // yields an empty array.
        strHex_low = key.substring(1, key.length() - 1);
        // An odd digit count rounds up and the last digit fills a high nibble: "{0A1}" gives 0x0A,
        // 0x10.
        DataArray = new byte[strHex_low.length() / 2 + strHex_low.length() % 2];

        int half_byte = 1;
        for (int i = 0; i < strHex_low.length(); i++) {

            // Any character outside 0-9 and A-F after upper-casing is rejected with ILLEGAL_KEY.
            if (strHex_low.charAt(i) < '0' || (strHex_low.charAt(i) > '9' && strHex_low.charAt(i) < 'A')
                    || strHex_low.charAt(i) > 'F') {
                throw NvSQLWarning.createSQLException("ILLEGAL_KEY", null, null);
            }

            if (half_byte != 0) {
                half_byte = 0;
                if (strHex_low.charAt(i) >= 'A') {
                    currByte = (byte)(strHex_low.charAt(i) - 'A' + 10);
                } else {
                    currByte = (byte)(strHex_low.charAt(i) - '0');
                }
                if ((i + 1) == strHex_low.length()) {
                    currByte = (byte)(currByte << 4);
                    DataArray[i / 2] = (byte)(DataArray[i / 2] | currByte);
                    DataArray[i / 2] = (byte)(DataArray[i / 2] | 0);
                }
            } else {
                byte nextByte = 0;
                if (strHex_low.charAt(i) >= 'A') {
                    nextByte = (byte)(strHex_low.charAt(i) - 'A' + 10);
                } else {
                    nextByte = (byte)(strHex_low.charAt(i) - '0');
                }

                // DataArray starts at zero, so OR-ing in the shifted high nibble and then the low
                // one builds the byte.
                currByte = (byte)(currByte << 4);
                DataArray[i / 2] = (byte)(DataArray[i / 2] | currByte);
                DataArray[i / 2] = (byte)(DataArray[i / 2] | nextByte);
                half_byte = 1;
            }

        }
        return DataArray;
    }

    /**
     * Encodes a string as UTF-8 into the given buffer.
     * 
     * @param in
     *            The string to encode.
     * @param outbuf
     *            The output buffer.
     * @param outPos
     *            The position in the output buffer to start writing at.
     * @return The number of bytes written.
     * @exception java.io.UnsupportedEncodingException
     *                If a character cannot be encoded.
     */
    public static int StringToUtf8(String in, byte[] outbuf, int outPos) throws java.io.UnsupportedEncodingException {

        int i;
        int origOutPos = outPos;

        for (i = 0; i < in.length(); i++) {
            // Each char is encoded alone, so a surrogate pair becomes two 3-byte sequences; 'é'
            // (0xE9) becomes 0xC3 0xA9. outbuf needs room for up to 3 bytes per char.
            long c = in.charAt(i);
            if (c < 0x80) { // normal ascii char
                outbuf[outPos++] = (byte)c;
            } else if (c < 0x800) { // if it's two byte utf8
                outbuf[outPos++] = (byte)((c >> 6) | 0xc0);
                outbuf[outPos++] = (byte)(((c) & 0x3F) | 0x80);
            } else if (c < 0x10000) // if it's three byte utf8
            {
                outbuf[outPos++] = (byte)((c >> 12) | 0xe0);
                outbuf[outPos++] = (byte)(((c >> 6) & 0x3F) | 0x80);
                outbuf[outPos++] = (byte)(((c) & 0x3F) | 0x80);
            } else {
                System.out.println(ErrorMessage.getErrorMessage("DECODE_ERROR"));
                throw new java.io.UnsupportedEncodingException();
            }
        }

        // return the num of bytes filled up in the char array
        return (outPos - origOutPos);
    }

    /**
     * Decodes UTF-8 bytes and appends the result to the given buffer.
     * 
     * @param buf
     *            The UTF-8 encoded bytes.
     * @param stringOutBfr
     *            The buffer the decoded text is appended to.
     * @param offset
     *            The position in buf to start decoding at.
     * @param length
     *            The number of bytes to decode.
     * @return The content of stringOutBfr.
     */
    public static String Utf8ToString(byte[] buf, StringBuffer stringOutBfr, int offset, int length) {
        int i = offset;
        // Continuation bytes are read with ++i without checking endOffset, so a sequence cut at
        // the end reads past it; their bit patterns are not validated.
        int endOffset = offset + length;
        // while bytes exist in subBuf
        while (i < endOffset) {
            int tmpch;
            // Check Byte Pattern
            if ((buf[i] & 0x80) == 0) {
                //
                // 1 - byte utf8-sequence
                //
                // convert byte to char
                tmpch = (buf[i] & (0x7f));
                stringOutBfr.append((char)tmpch);
            } else if ((buf[i] & 0xe0) == 0xc0) {
                //
                // 2 - byte utf8-sequence
                //
                tmpch = (buf[i] & (0x1f)) << 6;
                // 0xC3 0xA9 decodes to (0x03 << 6) + 0x29 = 0xE9.
                tmpch += (buf[++i] & (0x3f));
                stringOutBfr.append((char)tmpch);
            } else if ((buf[i] & 0xf0) == 0xe0) {
                //
                // 3 - byte utf8-sequence
                //
                tmpch = (buf[i] & (0xf)) << 12;
                tmpch += (buf[++i] & (0x3f)) << 6;
                tmpch += (buf[++i] & (0x3f));
                stringOutBfr.append((char)tmpch);
            } else if ((buf[i] & 0xf8) == 0xf0) {
                //
                // 4 - byte utf8-sequence
                //
                int tmpused = 0;
                tmpused = (buf[i] & (0x7)) << 18;
                tmpused += (buf[++i] & (0x3f)) << 12;
                tmpused += (buf[++i] & (0x3f)) << 6;
                tmpused += (buf[++i] & (0x3f));
                stringOutBfr.appendCodePoint(tmpused);
            } else if ((buf[i] & 0xfc) == 0xf8) {
                //
                // 5 - byte utf8-sequence
                //
                int tmpused = 0;
                tmpused = (buf[i] & (0x3)) << 24;
                tmpused += (buf[++i] & (0x3f)) << 18;
                tmpused += (buf[++i] & (0x3f)) << 12;
                tmpused += (buf[++i] & (0x3f)) << 6;
                tmpused += (buf[++i] & (0x3f));
                stringOutBfr.append((long)tmpused);
            } else if ((buf[i] & 0xfe) == 0xfc) {
                //
                // 6 - byte utf8-sequence
                //
                int tmpused = 0;
                tmpused = (buf[i] & (0x1)) << 30;
                tmpused += (buf[++i] & (0x3f)) << 24;
                tmpused += (buf[++i] & (0x3f)) << 18;
                tmpused += (buf[++i] & (0x3f)) << 12;
                tmpused += (buf[++i] & (0x3f)) << 6;
                tmpused += (buf[++i] & (0x3f));
                stringOutBfr.append((long)tmpused);
            }
            // move past the last byte of the current sequence; invalid lead bytes are skipped
            ++i;
        }
        // Returns the whole buffer, including any text it held before this call.
        return stringOutBfr.toString();
    } // Utf8ToString(...)

    /**
     * Read an int data type from the stream
     */
    public static int readIntFromStream(DynFile inStream) throws java.sql.SQLException {
        // Values use 7 bits per byte, most significant group first; every byte but the last has
        // its high bit set. 300 arrives as 0x82 0x2C: (2 << 7) + 44 = 300.
        byte inByte = inStream.dynfGetByte();
        int retValue = (int)inByte;

        // if MSB is one inByte is the lower 7 bits of the value - lets continue
        if (inByte < 0) {
            retValue = retValue & 0x7F;
            int byte_count = 1;

            while (( inByte = inStream.dynfGetByte() )< 0) {
                // Up to five lead bytes are accepted before the final one; a sixth is rejected as
                // BAD_INT_DATA.
                if (byte_count == 5) {
                    throw new java.sql.SQLException(ErrorMessage.getErrorMessage("BAD_INT_DATA"));
                } else {
                    byte_count += 1;
                    retValue = (retValue << 7) | (inByte & 0x7F);
                }
            }
            // inByte is now the lowest 8 bit part
            retValue = (retValue << 7) + (int)inByte;
        }
        return retValue;
    } // readIntFromStream(...)

    /**
     * Writes the leading bytes of a multi-byte int encoding, each with its
     * high bit set.
     * 
     * @param value
     *            The value being written.
     * @param outStream
     *            The stream to write to.
     */
    static public void writeLeadBytes(int value, DynFile outStream) {
        byte[] leadBytes = new byte[4]; // Max 4 bytes
        int count = 0;

        // Lead bytes by magnitude: one up to 0x3FFF, two up to 0x1FFFFF, three up to 0xFFFFFFF,
        // four above. At least one is always written, so callers pass only values above 0x7F.
        if (value > 0x3FFF) { // has a middle byte?
            if (value > 0x1FFFFF) { // has a high byte?
                if (value > 0xFFFFFFF) { // has a highest byte?
                    leadBytes[count++] = (byte)((value >> 28) | 0x80);
                }
                leadBytes[count++] = (byte)(0x80 | ((value >> 21) & 0x7f));
            }
            leadBytes[count++] = (byte)(0x80 | ((value >> 14) & 0x7f));
        }
        leadBytes[count++] = (byte)(0x80 | ((value >> 7) & 0x7f));
        outStream.dynfPutBytes(leadBytes, count);
    } // writeLeadBytes(...)

    /**
     * Write an int data type to the stream
     */
    static public void writeIntToStream(int value, DynFile outStream) {
        byte byteOut;

        // Values not above 0x7F go out as a single byte; larger ones get lead bytes first and end
        // with their low 7 bits.
        if (value > 0x7F) {
            writeLeadBytes(value, outStream);
            byteOut = (byte)(value & 0x7F);
        } else { // value <= 0x7F
            byteOut = (byte)value;
        }
        outStream.dynfPutByte(byteOut);
    } // writeIntToStream(...)

}
