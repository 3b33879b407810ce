/*
 * Builds and parses a binary message format made of length-prefixed packets. Writes go into a
 * growable byte array, and reads come from a caller-supplied array. Writers append little-endian
 * integers, length-prefixed strings, blobs, packed decimals, timestamps and encrypted strings;
 * dynfPutPacket, dynfPutObjectBegin and dynfPutObjectEnd back-patch each packet's 4-byte length
 * once the next packet or the object end is reached. Readers are primed with dynfSetRead, then
 * dynfGetPacket steps from header to header and sets iOffsetNextPacket as the limit of the current
 * packet, so the bounded getters return 0 or null past it. dynfGetObjectBegin and dynfGetObjectEnd
 * save and restore that read window to walk nested objects, and a codepage set by dynfSetCodepage
 * moves the string methods that otherwise use UTF-8 over to that charset.
 */
package com.melvatra.comm;

import com.melvatra.des.DesCipher;
import com.melvatra.des.EncryptedOutputStream;
import com.melvatra.jdbc.NvSQLWarning;
import com.melvatra.jdbc.Utils;
import com.melvatra.navapi.Variant;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * One instance holds both a write side and a read side whose offsets are independent of each
 * other, and no method is synchronized.
 */
public class DynFile
{
static final short INIT_BUFFER_SIZE  = 4000;
/**
 * Minimum growth step for writeBuffer; a request larger than this grows the buffer by the request
 * itself instead.
 */
static final short EX_BUFFER_SIZE     = 4000;
 
static final short SIZEOF_PACKET_INFO = 4 + 2; // LEN + PacketType
static final short SIZEOF_PACKET_LEN = 4;
static final short SIZEOF_PACKET_TYPE = 2;

/**
 * Packet type that marks the end of a packet stream; dynfGetPacket also returns it when the next
 * packet would run past the read window.
 */
static final short DYNF_END_PACKET_     = -1;

/**
 * Flag bit for the fll argument of dynfGetVarString4; when set, the string is returned as read
 * instead of being space-padded to the declared length.
 */
static final public int DYNF_VARCHAR_STRING = 0x01;

/**
 * Output bytes, of which only the first curWriteOffset are meaningful; growing replaces the array,
 * so a reference taken before a write may no longer be the live buffer.
 */
byte writeBuffer[];
/**
 * Input bytes set by dynfSetRead; the caller's array is read in place, not copied.
 */
byte readBuffer[];

int curWriteOffset;

/**
 * Length of writeBuffer, kept in step with the array by dynfExtendBufferAlloc.
 */
int curBufferSize;

/**
 * Start offset of the packet header whose length field still holds the -1 placeholder, or -1 when
 * no packet is open.
 */
int iOffsetLastPacket;

/**
 * Byte count of the current read window starting at startOffset; dynfGetPacket treats anything
 * past startOffset + cData as the end.
 */
int cData;

int curReadOffset;
/**
 * End of the current packet's payload, which is also where the next header starts; every bounded
 * getter refuses to read at or beyond it.
 */
int iOffsetNextPacket;
/**
 * Start of the current read window: the offset given to dynfSetRead, or the payload start of the
 * object entered by dynfGetObjectBegin.
 */
int startOffset;


int            iLastError;
int            iCodepage;

private String serverCodepage = null;
/**
 * Set only by dynfSetCodepage and cleared by no method here, so once a codepage is set it stays in
 * force for this instance.
 */
private boolean   fUseCp          = false;

/**
 * DES key filled by setEncryptionKey and used by dynfPutEncryptedLongString.
 */
byte[]         encryptionKey      = new byte[8];
/**
 * Scratch buffer handed to Utils.Utf8ToString; each reader replaces it with a fresh instance
 * before decoding.
 */
StringBuffer   sb                 = new StringBuffer();

private int m_errorReturnCode =0;
private int m_warningReturnCode =0;

/**
 * Starts with an empty 4000-byte write buffer and no open packet; the read side has no buffer
 * until dynfSetRead supplies one.
 */
public DynFile ()
{
    writeBuffer        = new byte[INIT_BUFFER_SIZE];
    curWriteOffset     = 0;
    curBufferSize      = INIT_BUFFER_SIZE;
    iOffsetLastPacket  = -1;
    cData              = 0;
    curReadOffset      = 0;
    iOffsetNextPacket  = 0;
    startOffset        = 0;
}

/**
 * Makes sure iSizeToAlloc more bytes fit after curWriteOffset, moving to a larger array when they
 * do not. The check is strict, so a request that would exactly fill the buffer also grows it.
 * Growth is by the request when it exceeds 4000 bytes, otherwise by 4000: with a 4000-byte buffer
 * at offset 3990, a 20-byte request gives 8000 bytes and a 5000-byte request gives 9000.
 */
public void dynfExtendBufferAlloc(int iSizeToAlloc)
{
    byte newBuf[];
    int  iOldBufSize = curBufferSize;

    if ( curWriteOffset + iSizeToAlloc < iOldBufSize ) 
        return;
            
    if ( iSizeToAlloc > EX_BUFFER_SIZE ) 
        curBufferSize += iSizeToAlloc;
    else 
        curBufferSize += EX_BUFFER_SIZE;

    newBuf = new byte[curBufferSize];
    // The whole old array is copied at the same positions, so offsets saved for later
    // back-patching stay valid in the new one.
    System.arraycopy(writeBuffer,0,newBuf,0,iOldBufSize);
    writeBuffer    = newBuf;
}



public void dynfPutByte(byte v)
{
    dynfExtendBufferAlloc(1);
    writeBuffer[curWriteOffset++] = v;
}

/**
 * Rewinds only the write position; buffer size, contents and iOffsetLastPacket are left as they
 * are.
 */
public void resetDynBuf()
{
    curWriteOffset = 0;
}


/**
 * Overwrites an already written byte without growing the buffer, so offset must lie inside the
 * array.
 */
public void dynfPutByteAtOffset(byte v, int offset)
{
    writeBuffer[offset] = v;
}

/**
 * Writes the low byte first (little-endian), the order dynfGetShort reads back.
 */
public void dynfPutShort(short v)
{
    dynfExtendBufferAlloc(2);
    writeBuffer[curWriteOffset++] = (byte)(v & 0xff);
    writeBuffer[curWriteOffset++] = (byte)( (v >>> 8) & 0xff);
}

/**
 * Big-endian variant used by the timestamp writers; dynfGetShortBE is its reader.
 */
public void dynfPutShortBE(short v)
{
    dynfExtendBufferAlloc(2);
    writeBuffer[curWriteOffset++] = (byte)( (v >>> 8) & 0xff);
    writeBuffer[curWriteOffset++] = (byte)( v & 0xff);
}

/**
 * Little-endian 4-byte write: 0x12345678 becomes the bytes 78 56 34 12.
 */
public void dynfPutInt4(int v)
{
    dynfExtendBufferAlloc(4);
    writeBuffer[curWriteOffset++] = (byte)((v >>> 0)  & 0xff);
    writeBuffer[curWriteOffset++] = (byte)( (v >>> 8)  & 0xff);
    writeBuffer[curWriteOffset++] = (byte)( (v >>> 16) & 0xff);
    writeBuffer[curWriteOffset++] = (byte)( (v >>> 24) & 0xff);
}

/**
 * Big-endian counterpart used for float bits and timestamp fields, read back by dynfGetInt4BE.
 */
public void dynfPutInt4BE(int v)
{
    dynfExtendBufferAlloc(4);
    writeBuffer[curWriteOffset++] = (byte)( (v >>> 24) & 0xff);
    writeBuffer[curWriteOffset++] = (byte)( (v >>> 16) & 0xff);
    writeBuffer[curWriteOffset++] = (byte)( (v >>> 8) & 0xff);
    writeBuffer[curWriteOffset++] = (byte)( (v >>> 0) & 0xff);
}

/**
 * Writes the most significant byte first; dynfPutDouble relies on this and dynfGetInt8BE reads it
 * back.
 */
public void dynfPutInt8BE(long v)
{
    dynfExtendBufferAlloc(8);
    writeBuffer[curWriteOffset++] = (byte)( (v >>> 56) & 0xff);
    writeBuffer[curWriteOffset++] = (byte)( (v >>> 48) & 0xff);
    writeBuffer[curWriteOffset++] = (byte)( (v >>> 40) & 0xff);
    writeBuffer[curWriteOffset++] = (byte)( (v >>> 32) & 0xff);
    writeBuffer[curWriteOffset++] = (byte)( (v >>> 24) & 0xff);
    writeBuffer[curWriteOffset++] = (byte)( (v >>> 16) & 0xff);
    writeBuffer[curWriteOffset++] = (byte)((v >>> 8)   & 0xff);
    writeBuffer[curWriteOffset++] = (byte)( (v >>> 0)  & 0xff);
}

/**
 * Back-patches a little-endian int at a fixed offset without growing the buffer; the packet
 * writers use it to fill in lengths first written as placeholders.
 */
public void dynfPutIntAtOffset(int v, int offset)
{
    writeBuffer[offset++] = (byte)((v >>> 0)  & 0xff);
    writeBuffer[offset++] = (byte)( (v >>> 8)  & 0xff);
    writeBuffer[offset++] = (byte)( (v >>> 16) & 0xff);
    writeBuffer[offset++] = (byte)( (v >>> 24) & 0xff);
}

/**
 * Writes a string with a one-byte length prefix: 0xFF for null, 0 for empty, otherwise the encoded
 * byte count capped at 254 (0xFE) so it never collides with the null marker. Bytes beyond the cap
 * are dropped.
 */
public void dynfPutString(String v) throws SQLException
{
    byte      pbStr[];
    int         len;

    if (v == null)
    {
        dynfPutByte((byte) 0xFF);
        return;
    }

    if (v.length() == 0)
    {
        dynfPutByte((byte) 0);
        return;
    }

    if ( fUseCp ) {
        try {
            pbStr = v.getBytes(serverCodepage);
        } catch ( UnsupportedEncodingException e ) {
            throw NvSQLWarning.createSQLException(e);            
        }
            
        
        len = pbStr.length;
        if ( len > 0xFE ) len = 0xFE;      // null character does not enter to this length

        dynfPutByte((byte) len);
        // The length byte is already written, so only the payload still needs room.
        dynfExtendBufferAlloc(len);
        if ( len > 0) 
        {
            System.arraycopy(pbStr,0,writeBuffer, curWriteOffset, len);
            curWriteOffset += len;
        }
    } else {
            
        // Reserves four bytes per char plus the length byte, an upper bound for UTF-8 output,
        // because the encoder writes straight into writeBuffer before the real length is known.
        dynfExtendBufferAlloc(v.length()*4+1);
        // Remembers the slot for the length byte and steps over it; the slot is filled once the
        // encoded length is known.
        int pos = curWriteOffset++;
            
        try {
            // Calculate UTF8 encoded length and copy result into the buffer
            len = Utils.StringToUtf8(v, writeBuffer, curWriteOffset);
        } catch ( UnsupportedEncodingException e ) {
            throw NvSQLWarning.createSQLException(e);
        }
        // When the encoding exceeds 254 bytes, the cut moves back while the byte just after it is
        // a UTF-8 continuation byte (10xxxxxx), so no character is split. Example: 253 ASCII bytes
        // then a two-byte character give 255 bytes; the byte at index 254 is a continuation, so
        // len drops to 253 and the whole character is left out. The bytes beyond len lie past
        // curWriteOffset and are not part of the output.
        if ( len > 0xFE ) {
            len = 0xFE;      // null character does not enter to this length
            while ( len > 0 && (writeBuffer[curWriteOffset+len] & 0xC0) == 0x80 ) len--;
        }
        curWriteOffset += len;
        // Set proper size value in the buffer
        writeBuffer[pos] = (byte) len;
    }
    return;
}

/**
 * Same scheme with a little-endian 4-byte length: -1 for null, 0 for empty, otherwise the full
 * encoded byte count with no truncation.
 */
public void dynfPutVarString4(String v) throws SQLException
{
    byte   pbStr[];
    int    len;

    if (v == null)
    {
        dynfPutInt4(-1);
        return;
    }

    if (v.length() == 0)
    {
        dynfPutInt4(0);
        return;
    }

    if ( fUseCp ) {
        try {
            pbStr = v.getBytes(serverCodepage);
        } catch ( UnsupportedEncodingException e ) {
            throw NvSQLWarning.createSQLException(e);            
        }
        
        len = pbStr.length;
        dynfPutInt4(len);
        dynfExtendBufferAlloc(len);
        if ( len > 0) {
            System.arraycopy(pbStr, 0, writeBuffer, curWriteOffset, len);
            curWriteOffset += len;
        }
    } else {
        // Reserves the 4-byte length slot plus the UTF-8 upper bound, encodes in place, then
        // back-patches the slot at pos with the real byte count.
        dynfExtendBufferAlloc(v.length()*4+4);
        int pos = curWriteOffset;
        curWriteOffset += 4;
            
        try {
            // Calculate UTF8 encoded length and copy result into the buffer
            curWriteOffset += len = Utils.StringToUtf8(v, writeBuffer, curWriteOffset);
        } catch ( UnsupportedEncodingException e ) {
            throw NvSQLWarning.createSQLException(e);
        }
        // Set proper size value in the buffer
        writeBuffer[pos++] = (byte)((len >>> 0) & 0xff);
        writeBuffer[pos++] = (byte)((len >>> 8) & 0xff);
        writeBuffer[pos++] = (byte)((len >>> 16) & 0xff);
        writeBuffer[pos++] = (byte)((len >>> 24) & 0xff);
    }
    return;
}


/**
 * Two-byte little-endian length prefix: 0xFFFF for null, 0 for empty; the codepage path caps the
 * payload at 0xFFFE bytes to keep 0xFFFF free for null.
 */
public void dynfPutLongString(String v) throws SQLException
{
    byte pbStr[];
    int j;
            
    if ( v == null) {
        dynfPutShort((short) -1);
        return;
    }

    if ( v.length() == 0)
    {
        dynfPutShort((short) 0);
        return;
    }

    if ( fUseCp ) {   
        // Convert string to pbStr using server codepage
        try {
            pbStr = v.getBytes(serverCodepage);
        } catch ( UnsupportedEncodingException e ) {
            throw NvSQLWarning.createSQLException(e);            
        }

        // Adjust string length to meet buffer size limitation
        j = pbStr.length;
        if ( j > 0xFFFE ) j = 0xFFFE;

        // Put converted string in the buffer
        dynfPutShort((short) j);
        dynfExtendBufferAlloc(j);
            
        if ( j > 0) {
            System.arraycopy(pbStr, 0, writeBuffer, curWriteOffset, j);
            curWriteOffset += j;
        }
    } else {
        // UTF-8 path: room for the 2-byte slot plus the upper bound, encode in place, then patch
        // the slot with the low two bytes of the count.
        dynfExtendBufferAlloc(v.length()*4+2);
        int pos = curWriteOffset;
        curWriteOffset += 2;
            
        try {
            // Calculate UTF8 encoded length and copy result into the buffer
            curWriteOffset += j = Utils.StringToUtf8(v, writeBuffer, curWriteOffset);
        } catch ( UnsupportedEncodingException e ) {
            throw NvSQLWarning.createSQLException(e);
        }
        // Set proper size value in the buffer
        writeBuffer[pos++] = (byte)((j >>> 0) & 0xff);
        writeBuffer[pos++] = (byte)((j >>> 8) & 0xff);
    }
    return;
}

/**
 * Same wire layout as dynfPutVarString4: a 4-byte little-endian length with -1 for null and 0 for
 * empty, then the encoded bytes.
 */
public void dynfPutLongLongString(String v) throws SQLException
{
    byte      pbStr[];
    int         len;

    if (v == null)
    {
        dynfPutInt4(-1);
        return;
    }

    if (v.length() == 0)
    {
        dynfPutInt4(0);
        return;
    }

    if ( fUseCp ) {
        try {
            pbStr = v.getBytes(serverCodepage);
        } catch ( UnsupportedEncodingException e ) {
            throw NvSQLWarning.createSQLException(e);            
        }
            
        
        len = pbStr.length;
        if ( pbStr.length > Integer.MAX_VALUE) len = Integer.MAX_VALUE; 
        dynfPutInt4(len);
        dynfExtendBufferAlloc(len);
        if ( len > 0) 
        {
            System.arraycopy(pbStr,0,writeBuffer, curWriteOffset, len);
            curWriteOffset += len;
        }
    } else {
            
        // Reserves the slot and the UTF-8 upper bound, encodes directly into the buffer, then
        // patches the four length bytes at pos.
        dynfExtendBufferAlloc(v.length()*4+4);
        int pos = curWriteOffset;
        curWriteOffset += 4;
            
        try {
            curWriteOffset += len = Utils.StringToUtf8(v,writeBuffer,curWriteOffset);
        } catch ( UnsupportedEncodingException e ) {
            throw NvSQLWarning.createSQLException(e);
        }
        writeBuffer[pos++] = (byte)((len >>> 0) & 0xff);
        writeBuffer[pos++] = (byte)((len >>> 8) & 0xff);
        writeBuffer[pos++] = (byte)((len >>> 16) & 0xff);
        writeBuffer[pos++] = (byte)((len >>> 24) & 0xff);
    }
    return;
}

/**
 * Encodes the text in the server codepage or UTF-8 and appends a zero terminator. It then runs the
 * result through an XmsgEnc built for strEnc and the hex key strKey, and writes the output with a
 * two-byte length prefix capped at 0xFFFE.
 */
private void dynfPutSupportedEncString ( String strValue, String strEnc, String strKey, int iOpt ) throws SQLException
{
    byte pbStr1[];
    byte pbStr2[];
    int  i;

    XmsgEnc encPlugin = new XmsgEnc(strEnc, null, null);
    if ( fUseCp ) {
        try {

            pbStr1 = strValue.getBytes(serverCodepage); 
        }
	catch (UnsupportedEncodingException e) {

            throw NvSQLWarning.createSQLException(e);
        }
    } else
        try {

            pbStr1 = strValue.getBytes("UTF8"); 
        }
	catch ( UnsupportedEncodingException e ) {
            throw NvSQLWarning.createSQLException(e);
        }

    // The zero terminator is copied in before the encoder runs, so it is encoded along with the
    // text.
    pbStr2 = new byte[pbStr1.length+1];

    for ( i = 0; i < pbStr1.length; i++ )
        pbStr2[i] = pbStr1[i];

    pbStr2[i] = 0;
    pbStr1 = pbStr2;

    try {
        // Utils.hexToByte turns the hex key text into key bytes; a conversion failure is reported
        // as SQLException.
        encPlugin.setKey(Utils.hexToByte(strKey));
    } catch ( UnsupportedEncodingException e ) {
        throw NvSQLWarning.createSQLException(e);
    }

    //  Encode string
    byte []  pbBuff = encPlugin.encDec(pbStr1,pbStr1.length);

    int      len    = pbBuff.length;  
    // The prefix is two bytes and 0xFFFF is the null marker, so at most 0xFFFE encoded bytes are
    // written.
    if ( len > 0xFFFE) len = 0xFFFE; 

    dynfPutShort((short) len);
    dynfExtendBufferAlloc(len*4);

    if ( len > 0) 
    {
        System.arraycopy(pbBuff,0, writeBuffer, curWriteOffset, len);
        curWriteOffset += len;
    }
}

/**
 * Wire form is a two-byte length of the encrypted bytes followed by those bytes, with 0xFFFF
 * meaning null. A non-null strEncProtocol hands the work to dynfPutSupportedEncString; otherwise
 * the text is DES-encrypted with the key array from setEncryptionKey, which therefore has to be
 * called first.
 */
public void dynfPutEncryptedLongString(String strValue, String strEncProtocol, String strEncKey, int iEncOpt)  throws SQLException
{
    byte      pbStr[];

    if (strValue == null)
    {
        dynfPutShort((short) 0xFFFF);
        return;
    }

    if ( strEncProtocol != null )
    {
        dynfPutSupportedEncString(strValue, strEncProtocol, strEncKey, iEncOpt);
        return;
    }

    if ( fUseCp ) {
        try {
            pbStr = strValue.getBytes(serverCodepage);
        } catch ( UnsupportedEncodingException e ) {
            throw NvSQLWarning.createSQLException(e);            
        }
    }   
    else
    {
        try {
            pbStr = strValue.getBytes("UTF8");
        } catch ( UnsupportedEncodingException e ) {
            throw NvSQLWarning.createSQLException(e);
        }
    }

    // The text is capped at 0xFFFD bytes so that, with the zero terminator added below, the
    // plaintext is at most 0xFFFE bytes.
    int i = pbStr.length;
    if (i > 0XFFFD) 
    {
        i = 0XFFFD;
    }

    byte pbBuff[] = new byte[i+1];
    for (int j=0; j<i; j++) 
        pbBuff[j] = pbStr[j];
    pbBuff[i] = 0 ; // null terminate 

    pbStr = pbBuff;
    i = pbStr.length;
    ByteArrayOutputStream bStream = new ByteArrayOutputStream();

    try {
        // The cipher stream writes into bStream, and flush is called before bStream is read so any
        // output held by the cipher stream reaches it.
        EncryptedOutputStream stream = new  EncryptedOutputStream(new DesCipher(getEncryptionKey()),bStream);
        stream.write(pbStr,0,i);
        stream.flush();
    } catch (IOException ioex) {
        // Any I/O failure from the cipher stream becomes an SQLException built from ENC_STRING;
        // the IOException itself is not passed on.
        throw NvSQLWarning.createSQLException("ENC_STRING", null, null);
    }

    byte []  pbResult = bStream.toByteArray();
        
    // The prefix counts ciphertext bytes, which need not equal the plaintext length.
    int      len      = pbResult.length;
    dynfPutShort((short) len);

    dynfExtendBufferAlloc(len);
    if ( len > 0) 
    {
        System.arraycopy(pbResult,0,writeBuffer,curWriteOffset,len);
        curWriteOffset += len;
    }
}        

/**
 * Bounded reads: once curReadOffset reaches iOffsetNextPacket the getters return 0, or null for
 * strings, and leave the position unchanged.
 */
public byte dynfGetByte()
{
    if ( curReadOffset >= iOffsetNextPacket )
        return(0);
    return(readBuffer[curReadOffset++]);
}

/**
 * Little-endian 4-byte read: the bytes 78 56 34 12 give 0x12345678.
 */
public int dynfGetInt4()
{
    if ( curReadOffset >= iOffsetNextPacket )
        return(0);

    byte ch0 = readBuffer[curReadOffset++];
    byte ch1 = readBuffer[curReadOffset++];
    byte ch2 = readBuffer[curReadOffset++];
    byte ch3 = readBuffer[curReadOffset++];

    return (((ch3 & 0xFF) << 24) |
            ((ch2 & 0xFF) << 16) |
            ((ch1 & 0xFF) << 8) |
            (ch0  & 0xFF));
}

/**
 * Reads an unsigned little-endian short as int and maps 0xFFFF to -1, so the null marker of
 * dynfPutLongString stands apart; the bytes 34 12 give 0x1234 = 4660.
 */
public int dynfGetShortAsInt() {
    if ( curReadOffset >= iOffsetNextPacket )
        return(0);

    byte ch0 = readBuffer[curReadOffset++];
    byte ch1 = readBuffer[curReadOffset++];

    int val = (((ch1 & 0xFF) << 8) | (ch0 & 0xFF));

    return (val == 0xffff ) ? -1 : val;
  }

  /**
   * Signed variant of the same bytes cast to short, so FF FF reads as -1 and 00 80 as -32768.
   */
  public short dynfGetShort()
  {
    if ( curReadOffset >= iOffsetNextPacket )
        return(0);

    byte ch0 = readBuffer[curReadOffset++];
    byte ch1 = readBuffer[curReadOffset++];

    return (short) (((ch1 & 0xFF) << 8) | (ch0 & 0xFF));
  }


  /**
   * Big-endian order, matching dynfPutShortBE.
   */
  public short dynfGetShortBE()
{
    if ( curReadOffset >= iOffsetNextPacket )
        return(0);

    byte ch0 = readBuffer[curReadOffset++];
    byte ch1 = readBuffer[curReadOffset++];

    return (short) (((ch0  & 0xFF) << 8) | (ch1 & 0xFF));
}

/**
 * Reads a one-byte-length string as written by dynfPutString: 0xFF yields null; otherwise length
 * bytes are decoded in the server codepage or as UTF-8 and then skipped.
 */
public String dynfGetString() throws SQLException
{
    String   sTmp;                         
    byte     isNull;                     
    int      length;                     

    if ( curReadOffset >= iOffsetNextPacket )
        return(null);

    isNull = dynfGetByte();                
    // Masking makes the length unsigned, so a length byte of 0xFE reads as 254 rather than -2.
    length = isNull & 0xFF;               
    if (isNull == (byte) 0xFF) 
        return(null);

    try
    {
        if ( fUseCp ) {
            sTmp = new String(readBuffer,curReadOffset,length,serverCodepage);
        } else {
            sb = new StringBuffer();
            sTmp = Utils.Utf8ToString(readBuffer,sb,curReadOffset,length);
        }
    } catch (UnsupportedEncodingException e) {
        throw NvSQLWarning.createSQLException(e);
    }

    if (length > 0) 
        curReadOffset += length;  
    return(sTmp);
}

/**
 * Reads the two-byte-length string of dynfPutLongString; -1 from dynfGetShortAsInt signals null,
 * and the mask keeps the length within 0 to 65535.
 */
public String dynfGetLongString() throws SQLException
{
    String    s;   
    int       hasLen;
    int       length;                     

    if ( curReadOffset >= iOffsetNextPacket )
        return(null);

    hasLen = dynfGetShortAsInt();

    length = hasLen & 0xFFFF;             

    if (hasLen == -1)
        return(null);

    try
    {
        if ( fUseCp ) {
            s = new String(readBuffer,curReadOffset,length,serverCodepage);
        } else {
            sb = new StringBuffer();
            s = Utils.Utf8ToString(readBuffer,sb,curReadOffset,length);
        }
    } catch (UnsupportedEncodingException e) {
        throw NvSQLWarning.createSQLException(e);
    }

    if (length > 0)
        curReadOffset += length;  
    return(s);
}


/**
 * Reads a 4-byte-length string and, unless fll has DYNF_VARCHAR_STRING set, pads it with spaces to
 * lll characters. Example: lll 5 and the text ab give ab followed by three spaces; a string
 * already at least lll long is returned unchanged.
 */
public String dynfGetVarString4(int lll, int fll) throws SQLException
{
    String   s;                          
    int      len;                        

    if ( curReadOffset >= iOffsetNextPacket )
        return(null);

    len = dynfGetInt4();                 

    if ( len == -1)
        return(null);

    try {
        if ( fUseCp ) {
            s = new String(readBuffer,curReadOffset,len,serverCodepage);
        } else {
            sb = new StringBuffer();
            s = Utils.Utf8ToString(readBuffer,sb,curReadOffset,len);
        }
    } catch (UnsupportedEncodingException e) {
        throw NvSQLWarning.createSQLException(e);
    }               

    if (len > 0) curReadOffset += len;  

    // Padding is measured in Java chars, not bytes, and is built from 0x20 bytes turned into a
    // String.
    if ( (fll & DYNF_VARCHAR_STRING) == 0 ) {
        if ( s.length() < lll ) {
            byte [] tmp = new byte[lll-s.length()];

            for (int i = 0; i < lll-s.length(); i++)
                tmp[i] = 0x20;

            s = s.concat(new String(tmp));
        }
    }

    return(s);
}


/**
 * Decodes exactly lll bytes as UTF-16BE, two bytes per code unit, so lll counts bytes: 10 bytes
 * give 5 code units.
 */
public String dynfGetUnicodeString(int lll)
throws SQLException
{
    String   s;                          

    if ( curReadOffset >= iOffsetNextPacket ) 
        return(null);

    try {
        s = new String(readBuffer,curReadOffset,lll,"UTF-16BE");
    } catch ( UnsupportedEncodingException e) {
        throw NvSQLWarning.createSQLException(e);
    }               
    curReadOffset += lll;  

        return(s);
}


/**
 * The value from Utils.readIntFromStream is doubled because UTF-16BE uses two bytes per code unit:
 * a value of 3 reads 6 bytes.
 */
public String dynfGetVarUnicodeString4()
throws SQLException
{
    String   s;                          
    int      len;                        

    if ( curReadOffset >= iOffsetNextPacket ) { 
        return(null);
    }

    len = Utils.readIntFromStream(this)*2;

    try {
        s = new String(readBuffer,curReadOffset,len,"UTF-16BE");
    } catch ( UnsupportedEncodingException e) {
        throw NvSQLWarning.createSQLException(e);
    }               

    curReadOffset += len;  
    return(s);
}


/**
 * Points the reader at pData and sets the window to cData bytes from iOffset. With flag bit 0x2
 * the packet limit is placed one byte past the window, so the bounded getters can read the data
 * directly. Otherwise the limit equals iOffset, and nothing is readable until dynfGetPacket has
 * read the first header at iOffset.
 */
public void dynfSetRead(byte pData[], int iOffset, int cData, int flags)
{
    this.readBuffer = pData;
    this.cData = cData;
    curReadOffset = iOffset;
    startOffset = iOffset;

    if ( (flags & 0x2) != 0) 
        iOffsetNextPacket = iOffset+cData+1;
    else
        iOffsetNextPacket = iOffset;
}

/**
 * Unbounded little-endian reads at an absolute offset that leave curReadOffset alone;
 * dynfGetPacket uses them to peek at headers.
 */
public short dynfGetShortAtOffset(int iOffset)
{
    byte ch0 = readBuffer[iOffset++];
    byte ch1 = readBuffer[iOffset++];

    return (short)(((ch1 & 0xFF) << 8) | (ch0 & 0xFF));
}

public int dynfGetInt4AtOffset(int iOffset)
{
    byte ch0 = readBuffer[iOffset++];
    byte ch1 = readBuffer[iOffset++];
    byte ch2 = readBuffer[iOffset++];
    byte ch3 = readBuffer[iOffset++];

    return ((ch3 & 0xFF) << 24) |
    ((ch2 & 0xFF) << 16) |
    ((ch1 & 0xFF) <<  8) |
    (ch0  & 0xFF);
}


/**
 * Starts a packet: closes the previous open packet by patching its length, then writes a -1 length
 * placeholder and the type. The patched length excludes the 6-byte header, so a packet started at
 * 0 and followed by one started at 14 gets length 8. The newest packet keeps -1 until
 * dynfPutObjectEnd or another dynfPutPacket patches it.
 */
public void dynfPutPacket(short nPacketType)
{
    if ( iOffsetLastPacket != -1 ) {
        dynfPutIntAtOffset(curWriteOffset-iOffsetLastPacket-SIZEOF_PACKET_INFO,
        iOffsetLastPacket);
    }

    iOffsetLastPacket = curWriteOffset;
    dynfPutInt4(-1);
    dynfPutShort(nPacketType);
}


/**
 * Reads the next packet and builds an ApiStatus from a 4-byte return code and a two-byte-length
 * message only when its type is -5. Any other type gives null, with the reader already moved onto
 * that packet.
 */
public ApiStatus dynfGetPacketStatus() throws SQLException
{
    short  packetType = dynfGetPacket();
    ApiStatus status = null;

    if ( packetType == -5) {
        status = new ApiStatus();
        status.retCode = dynfGetInt4();
        status.errString = dynfGetLongString();
    }          
    return(status);

}

/**
 * Moves to the header at iOffsetNextPacket and reads its type at +4 and, unless it is the end
 * marker, its length at +0. The limit then moves past this packet's payload and the read position
 * past its header: a header at 10 with length 8 gives payload 16..23 and the next header at 24. On
 * the end marker nothing else moves, so repeated calls keep returning it.
 */
public short dynfGetPacket()
{
    curReadOffset = iOffsetNextPacket;
    short packetType = dynfGetShortAtOffset(curReadOffset+SIZEOF_PACKET_LEN);

    if ( packetType == DYNF_END_PACKET_) 
        return(DYNF_END_PACKET_);
            
    int iPacketLen = dynfGetInt4AtOffset(curReadOffset);
    iOffsetNextPacket = iOffsetNextPacket + iPacketLen + SIZEOF_PACKET_LEN+SIZEOF_PACKET_TYPE;
    curReadOffset += SIZEOF_PACKET_INFO;

    // A packet that would end beyond startOffset + cData is reported as the end marker, although
    // the limit has already moved.
    if ( iOffsetNextPacket > (startOffset + cData) ) 
        return(DYNF_END_PACKET_);

    return(packetType);
 }

/**
 * Opens a nested object by writing an ordinary packet header and returns its start offset, which
 * the caller passes to dynfPutObjectEnd.
 */
public int dynfPutObjectBegin(short iPacketType)
{
    int iStart = this.curWriteOffset;
    dynfPutPacket(iPacketType);
    return iStart;
}


/**
 * Patches the object header at iStart with everything written since, then closes the last inner
 * packet and clears iOffsetLastPacket so a later dynfPutPacket does not patch it again. The first
 * inner dynfPutPacket patches the object header with 0, since it is then the open packet; this
 * call overwrites that with the full length.
 */
public void dynfPutObjectEnd(int iStart)
{
    int curOffset = this.curWriteOffset;
    dynfPutIntAtOffset(curOffset-iStart-SIZEOF_PACKET_INFO, iStart);
    if ( iOffsetLastPacket != -1 ) {
        dynfPutIntAtOffset(curOffset-iOffsetLastPacket-SIZEOF_PACKET_INFO,
        iOffsetLastPacket);
        iOffsetLastPacket = -1;
    }
}


/**
 * Enters an object: saves the current window in a DynfCtx, reads a 4-byte length and a 2-byte type
 * at the read position, and makes the bytes after them the new window so dynfGetPacket walks the
 * object's inner packets. Both reads are bounded, so the position must lie inside the current
 * packet, and the context must later go to dynfGetObjectEnd.
 */
public DynfCtx dynfGetObjectBegin()
{
    DynfCtx  pDynCtx = new DynfCtx();

    pDynCtx.iOffset           = curReadOffset;
    pDynCtx.cData             = this.cData;
    pDynCtx.iOffsetNextPacket = iOffsetNextPacket;
    pDynCtx.startOffset       = startOffset;
    cData = dynfGetInt4();                                     // Get packet length

    short iPacketType = dynfGetShort();

    // Limit and start both sit at the payload, so the next dynfGetPacket reads the first inner
    // header there.
    iOffsetNextPacket = curReadOffset;
    startOffset = curReadOffset;
    pDynCtx.packetId = iPacketType;
    return(pDynCtx);
}

/**
 * Restores the outer window saved by dynfGetObjectBegin, then reads the header at the restored
 * limit, stepping to the packet after the one that held the object.
 */
public void dynfGetObjectEnd(DynfCtx  pDynCtx)
{
    curReadOffset = pDynCtx.iOffset;
    cData = pDynCtx.cData;
    startOffset = pDynCtx.startOffset;
    iOffsetNextPacket = pDynCtx.iOffsetNextPacket;
    dynfGetPacket();
}

/**
 * Moves on by reading the next header at the current limit and returns that header's type.
 */
public short dynfSkipObject()
{
    return dynfGetPacket();
}


public int dynfGetCurrReadOffset()
{
    return curReadOffset;
}

/**
 * Reads the next packet and, if it is a row data packet, copies its whole payload into the cache
 * of gri, taking the length from the header six bytes back. A too-small cache grows to the data
 * length plus the old size: a 100-byte cache and 150 bytes of data give 250. A negative length
 * returns false with the position left just after the header.
 */
public boolean dynfGetInnerPacketData(GetRowsDataInfo gri)
{
    int  packetType = dynfGetPacket();

    // -4 marks a row data packet
    if ( packetType != -4 ) return(false);
         
    if ( (gri.iDataLen = dynfGetInt4AtOffset(curReadOffset-SIZEOF_PACKET_INFO)) < 0)
        return(false);
         
    if ( gri.cacheSize < gri.iDataLen ) {
        gri.cacheSize = gri.iDataLen + gri.cacheSize;

        gri.cacheBuffer = new byte[gri.cacheSize];
    }
        
    System.arraycopy(readBuffer, curReadOffset, gri.cacheBuffer, 0, gri.iDataLen);
                  
    curReadOffset += gri.iDataLen;  
    return(true);
}

/**
 * Reads a 4-byte little-endian length and then that many bytes, as written by dynfPutBlob.
 */
public byte[] dynfGetBlob()
{
    int len = dynfGetInt4();
    byte pRet[] = new byte[len];
    
    System.arraycopy(readBuffer, curReadOffset, pRet, 0, len);

    curReadOffset += len;  
    return(pRet);
}

/**
 * Copies at most ptBuff.length bytes but always advances by the full stored length, keeping the
 * stream aligned when the blob is cut: a 10-byte blob into a 4-byte buffer copies 4 and skips 10.
 */
public void dynfGetBlobToBuff(byte [] ptBuff)
{
    int original_len = dynfGetInt4();
    int len = original_len;

    if ( original_len >= ptBuff.length ) {
        len = ptBuff.length;
    }
   
    System.arraycopy(readBuffer, curReadOffset, ptBuff, 0, len);

    curReadOffset += original_len;

}

/**
 * Big-endian 4-byte read matching dynfPutInt4BE.
 */
public int dynfGetInt4BE()
{
    byte ch3 , ch2, ch1, ch0;

    if ( curReadOffset >= iOffsetNextPacket )
        return(0);

    ch3 = readBuffer[curReadOffset++];
    ch2 = readBuffer[curReadOffset++];
    ch1 = readBuffer[curReadOffset++];
    ch0 = readBuffer[curReadOffset++];

    return (((ch3 & 0xFF) << 24) |
            ((ch2 & 0xFF) << 16) |
            ((ch1 & 0xFF) << 8) |
            (ch0  & 0xFF));
}

/**
 * Big-endian 8-byte read; each byte is widened to long before shifting so the high bytes are not
 * lost to int arithmetic.
 */
public long dynfGetInt8BE()
{

    if ( curReadOffset >= iOffsetNextPacket )
        return(0);

    byte ch7 = readBuffer[curReadOffset++];
    byte ch6 = readBuffer[curReadOffset++];
    byte ch5 = readBuffer[curReadOffset++];
    byte ch4 = readBuffer[curReadOffset++];
    byte ch3 = readBuffer[curReadOffset++];
    byte ch2 = readBuffer[curReadOffset++];
    byte ch1 = readBuffer[curReadOffset++];
    byte ch0 = readBuffer[curReadOffset++];

    long lRet = ((((long) ch7 & 0xFF) << 56) |
                 (((long) ch6 & 0xFF) << 48) |
                 (((long) ch5 & 0xFF) << 40) |
                 (((long) ch4 & 0xFF) << 32) |
                 (((long) ch3 & 0xFF) << 24) |
                 (((long) ch2 & 0xFF) << 16) |
                 (((long) ch1 & 0xFF) << 8)  |
                 (((long) ch0 & 0xFF)));
    return lRet;
}

/**
 * Floats and doubles travel as their IEEE bit patterns in big-endian order.
 */
public float dynfGetFloat()
{
    int iValue = dynfGetInt4BE();

    return( Float.intBitsToFloat(iValue) );
}

public double dynfGetDouble()
{
    long iValue = dynfGetInt8BE();

    return( Double.longBitsToDouble(iValue) );
}

/**
 * doubleToLongBits folds every NaN into one canonical bit pattern before writing.
 */
public void dynfPutDouble(double dValue)
{
    dynfPutInt8BE(Double.doubleToLongBits(dValue));
}

public void dynfPutFloat(float fValue)
{
    dynfPutInt4BE(Float.floatToIntBits(fValue));
}

/**
 * Reads the 12-byte record of dynfPutTimestamp: a big-endian year, one byte each for month, day,
 * hour, minute, second and hundredths, then a 4-byte big-endian flag word read so the position
 * ends after the record.
 */
public Timestamp dynfGetTimestamp()
{

    short year = dynfGetShortBE(); //  read in big-endian order
    byte month = dynfGetByte();
    byte day  =  dynfGetByte();

    byte hour = dynfGetByte();
    byte minute = dynfGetByte();
    byte sec = dynfGetByte();
    byte fraction = dynfGetByte(); // hundredths of a second, clamped to 0..99 below

    int flags = dynfGetInt4BE() ; //  read in big-endian order

    if ( fraction < 0 )
        fraction = 0;
    else if ( fraction > 99 )
        fraction = 99;

    // The deprecated java.sql.Timestamp constructor takes years since 1900, a 0-based month and
    // nanoseconds, so 25 hundredths become 250,000,000 ns.
    return new Timestamp( year-1900, month-1, day, hour, minute, sec, fraction*10000000);
}


/**
 * Reads the 16-byte ODBC layout: six big-endian shorts followed by a big-endian 4-byte nanosecond
 * count.
 */
public Timestamp dynfGetOdbcTimestamp()
{
    short year = dynfGetShortBE(); //  read in big-endian order
    short month = dynfGetShortBE();
    short day  =  dynfGetShortBE();

    short hour = dynfGetShortBE();
    short min = dynfGetShortBE();
    short sec = dynfGetShortBE();
    int fraction = dynfGetInt4BE();

    return new Timestamp( year-1900, month-1, day, hour, min, sec,fraction);
}




/**
 * Writes the 12-byte timestamp record, and a null value writes 12 zero bytes so the record size
 * stays fixed. For Types.TIME the date part is written as year 1, month 1, day 1. The flag word
 * starts at 0x7 and adds 0x8 for TIME or 0x10 for DATE.
 */
public void dynfPutTimestamp( Timestamp tValue, int iType)
{
    if ( tValue == null ) {
        dynfPutBytes ( new byte[12], 12 );
        return;
    }

    if ( iType == java.sql.Types.TIME) {
        dynfPutShortBE((short) 1);
        dynfPutByte((byte) 1);
        dynfPutByte((byte) 1);
    }
    else {
        dynfPutShortBE((short) (tValue.getYear() + 1900));
        dynfPutByte((byte) (tValue.getMonth() + 1));
        dynfPutByte((byte) tValue.getDate());
    }
    dynfPutByte((byte) ( tValue.getHours() ));
    dynfPutByte((byte) (tValue.getMinutes() ));
    dynfPutByte((byte) tValue.getSeconds() );
    // Nanoseconds become hundredths: 250,000,000 / 10,000,000 = 25, dropping any finer part.
    dynfPutByte((byte) (tValue.getNanos()/10000000 ));
    int flags = 0x7;
    if (iType == java.sql.Types.TIME)
        flags |= 0x8;
    else if ( iType == java.sql.Types.DATE )
        flags |= 0x10 ;

    dynfPutInt4BE((byte) flags ); //  write in big-endian order
}

/**
 * Writes the 16-byte ODBC layout read by dynfGetOdbcTimestamp; a null value writes 16 zero bytes.
 */
public void dynfPutOdbcTimestamp(Timestamp tValue)
{
    if ( tValue == null ) {
        dynfPutBytes ( new byte[16], 16 );
        return;
    }

  // write into buffer timestamp in ODBC format (hours are in 24 format)
    dynfPutShortBE((short) (tValue.getYear() + 1900));
    dynfPutShortBE((short) (tValue.getMonth() + 1));
    dynfPutShortBE((short) tValue.getDate());
        
    dynfPutShortBE((short) ( tValue.getHours() ));
    dynfPutShortBE((short) (tValue.getMinutes() ));
    dynfPutShortBE((short) tValue.getSeconds() );
    dynfPutInt4BE(tValue.getNanos());
  }


/**
 * Delegates to Utils and does not look at any codepage set with dynfSetCodepage.
 */
public String getCharEncoding() throws SQLException
{
    return Utils.getDefaultEncoding(); 
}

/**
 * Writes a 4-byte length and then the bytes; -1 in the length marks null.
 */
public void dynfPutBlob(byte [] pbBlob)
{
    if ( pbBlob == null) {
        dynfPutInt4(-1);
        return;
    }
        
    int len = pbBlob.length;
    dynfPutInt4(len);
    dynfExtendBufferAlloc(len);
    System.arraycopy(pbBlob, 0, writeBuffer, curWriteOffset, len);
    curWriteOffset += len;
}

/**
 * Two-byte length variant: 0xFFFF marks null, and longer blobs are cut to 0xFFFE bytes.
 */
public void dynfPutBlob2(byte [] pbBlob) 
{
    if ( pbBlob == null) {
        dynfPutShort((short) 0xFFFF);
        return;
    }
        
    int len = pbBlob.length;
    if ( len > 0xFFFE) len = 0xFFFE; 
    dynfPutShort((short) len);
    dynfExtendBufferAlloc(len);
    System.arraycopy(pbBlob, 0, writeBuffer, curWriteOffset, len);
    curWriteOffset += len;
  }


/**
 * Unbounded read of exactly lNbytes that ignores the packet limit.
 */
public byte[] dynfGetBytes(int lNbytes)
{
    byte pRet[] = new byte[lNbytes];
    System.arraycopy(readBuffer, curReadOffset, pRet, 0, lNbytes);
    curReadOffset += lNbytes;  
    return(pRet);
}

/**
 * Appends len bytes from the start of pBytes; a null array writes nothing and leaves no marker.
 */
public void dynfPutBytes(byte [] pBytes, int len)
  {
    if (pBytes == null)
      return;

    dynfExtendBufferAlloc(len);

    System.arraycopy(pBytes, 0, writeBuffer, curWriteOffset, len);

    curWriteOffset += len;
  }

/**
 * Reads size bytes of packed decimal described by the Variant's width, size and scale. It unpacks
 * them to a digit string with an optional leading minus, then shifts the point left by the scale:
 * digits 12345 with scale 2 give 123.45.
 */
public BigDecimal dynfGetDecimal(Variant NvVar)
{
    int iDigits = NvVar.getWidth();
    int size =  NvVar.getSize();
    int iDecimalScale = NvVar.getScale();

    byte packedDecContent [] = dynfGetBytes(size);

    byte  buf[] = byteArrayFromPackedDecimal(packedDecContent, size, iDigits);

    String strVal = new String(buf);

    // all digits without a decimal point
    BigDecimal bd = new BigDecimal(strVal); 

        
    // shift the decimal point left by the scale
    bd = bd.movePointLeft(iDecimalScale);

    return (bd);

}

/**
 * Writes a BigDecimal as a type -11 packet: a 4-byte length field, digit count, negated scale,
 * packed byte count, null flag, then the packed digits. Digits go two per byte with the sign in
 * the last low nibble, 12 (0xC) for positive and 13 (0xD) for negative, and an even digit count
 * gets a leading zero nibble. Example: -12.5 has 3 digits and 1 decimal, packs to 0x12 0x5D, and
 * is written with counts 3, -1 and 2.
 */
public void dynfPutDecimal(BigDecimal bd) 
{ 

    //  if the number if NULL fill out result with zeros and put NULL flag
    if ( bd == null)
    {
        //                        size          integers      decimals
        int len = SIZEOF_PACKET_TYPE + SIZEOF_PACKET_INFO + 2*4 + 4 + 1;
        // A null value writes the same packet with zero counts, no digit bytes and null flag 1.
        dynfPutPacket((short)-11);
        dynfPutInt4(len);
        dynfPutInt4(0); // int digits
        dynfPutInt4(0); // scale digits
        dynfPutInt4(0); // real representation
        dynfPutByte((byte)1); // NULL flag
        return;
    }

    byte buff[];
    int  digits_nnum = 0; 
    int  dotValue = 0;
    char cValue;
    int  digit; 
    int  decimals_nnum = 0;
    int  numshift = 0;
    int  real_repres = 12;
    // toPlainString never uses an exponent, so the text holds only an optional leading minus,
    // digits and at most one point.
    String sval = bd.toPlainString();
    
    if(sval.charAt(0) == '-') {
        real_repres = 13;
        numshift = 1;
    } 
    int len = sval.length();
    // The digit count excludes the sign and the point: -12.5 has length 5 and 3 digits.
    if(sval.indexOf(".") != -1) {
        digits_nnum = len - numshift - 1;
    } else {
        digits_nnum = len - numshift;
    }
    byte byteDecVal = 0;
    int i, bCounter = 0, od;
    
    // Room for the digits plus the sign nibble in whole bytes: 3 digits need 2 bytes, and 2 digits
    // also need 2 because of the leading pad nibble.
    buff = new byte[digits_nnum/2+1]; 
    
    // with an odd digit count the first digit goes into the high nibble
    boolean low = ((digits_nnum & 1)!=0);

    for (i = numshift; i < len; i++) 
    {
        
        cValue = sval.charAt(i);
        switch( cValue ) {

          case '0': digit = 0;break;
          case '1': digit = 1;break;
          case '2': digit = 2;break;
          case '3': digit = 3;break;
          case '4': digit = 4;break;
          case '5': digit = 5;break;
          case '6': digit = 6;break;
          case '7': digit = 7;break;
          case '8': digit = 8;break;
          case '9': digit = 9;break;
          case '.': digit = -2;break;
          default:
            // Any other character returns before anything has been written.
            return;    // invalid decval
        }
        if ( digit == -2 ) {
            dotValue = 1;
            continue;
        }
        od = 0x0f;
        // Digits after the point are counted as decimals, and the scale is sent as the negative of
        // that count.
        if (dotValue != 0)
            ++decimals_nnum;
        if (low) {
            od = 0xf0;
            byteDecVal = (byte)((digit << 4) & od); 
        }
        else {
            byteDecVal |= (byte)(digit);
            buff[bCounter++] = byteDecVal;
        }
        low = !low;
    }
    if (low) 
        return;
    // The sign nibble fills the low half of the last byte, beside the final digit in its high
    // half.
    byteDecVal |= (byte)(real_repres);
    buff[bCounter++] = byteDecVal;

    //  Calculate size of the returned record
    len =  SIZEOF_PACKET_TYPE + SIZEOF_PACKET_INFO + 2*4 + 4 + 1;

    dynfPutPacket((short)-11);
    dynfPutInt4(len);
    dynfPutInt4(digits_nnum);
    dynfPutInt4(-1 * decimals_nnum);
    dynfPutInt4(bCounter);
    dynfPutByte((byte)0); // NULL flag
    dynfPutBytes(buff, bCounter);
    return;
}


/**
 * Reads a one-byte length as unsigned, so it ranges from 0 to 255.
 */
public byte[] dynfGetBlob1()
{
    int len = dynfGetByte() & 0xFF;
    byte pRet[] = new byte[len];
    System.arraycopy(readBuffer, curReadOffset, pRet, 0, len);
    curReadOffset += len;  
    return(pRet);
}


public void dynfPutBlob1(byte [] pbBlob)
{
    int len = pbBlob.length;
    dynfPutByte((byte)len);
    dynfExtendBufferAlloc(len);
    System.arraycopy(pbBlob, 0, writeBuffer, curWriteOffset, len);
    curWriteOffset += len;
}    
    

/**
 * Switches the string methods to the named charset, and null is ignored so the current setting
 * stays. The name is only checked when a string is encoded or decoded, where an unknown charset
 * becomes an SQLException.
 */
public void dynfSetCodepage(String serverCodepage)
{
    if ( serverCodepage == null ) return;
        
    this.serverCodepage = serverCodepage;
    fUseCp = true;    
}

public String dynfGetServerCp() 
{
    return(serverCodepage);
}

/**
 * Each key byte is the matching key1 byte XORed with commonKey1, and only the low eight bits
 * survive the cast. After the zero-byte pass below the finished key holds no 0x00: bytes 00 05 00
 * become 01 05 05.
 */
void setEncryptionKey(int commonKey1)
{
    byte key1[]={(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00};
    
    for (int i = 0; i < 8; i++)
        encryptionKey[i] = (byte)((0xFF&key1[i])^commonKey1);

    // zero bytes are replaced by the previous byte, or 1 at the start
    for (int i = 0; i < 8; i++)
        if (encryptionKey[i] == 0) {
            if (i==0) {
                encryptionKey[i]=(byte)0x01;
            } else {
                encryptionKey[i]=encryptionKey[i-1];
            }
        }
}

/**
 * Returns the live field rather than a copy, so changes made by the caller alter the key.
 */
byte[] getEncryptionKey()
{
    return( encryptionKey ); 
}

/**
 * Unpacks packed decimal, two digits per byte with the high nibble first and the sign in the low
 * nibble of the last byte; 0xD or 0xB means negative and adds a leading '-'. Each nibble is ORed
 * with 0x30 to give its character. With an even iDigits the first byte's high nibble is padding
 * and is skipped. Example: 3 digits in 12 3C give 123, and 4 digits in 01 23 4D give -1234.
 */
private byte[] byteArrayFromPackedDecimal(byte packedDecContent[], int size, int iDigits)
{
    boolean negative;
    byte buf[];
    int sign;
    int i, j;
    byte val;
    
    sign=packedDecContent[size-1]&0x0f;
    negative = ((sign == 0x0d || sign == 0x0b ) ? true : false);
    
    if (negative) {
        buf = new byte[ iDigits + 1 ]; //one more place for minus sign '-'
        buf[0] = '-'; //insert minus sign 
        i=0; j=1;
    }
    else {
        buf = new byte[iDigits];
        i=0; j=0;
    }
    
    if ((iDigits & 1)==0){ //odd/even
        val=packedDecContent[i];
        buf[j++]=(byte)((val & 0x0f)|0x30);
        i++;
    }
    
    // The loop stops one short of the end so that the last digit can be taken alone from the high
    // nibble of the sign byte.
    while (j<buf.length-1) {
        val=packedDecContent[i];
        buf[j++]=(byte)((val>>4 & 0x0f)|0x30);
        buf[j++]=(byte)((val & 0x0f)|0x30);
        i++;
    }
    
    val=packedDecContent[i];
    buf[j]=(byte)((val>>4 & 0x0f)|0x30);
    
    return buf;        
}
    
        /**
         * These return codes are only stored here and handed back by the getters; no other method
         * in the class touches them.
         */
        public void setWarningReturnCode(int warningReturnCode)
        {
            m_warningReturnCode = warningReturnCode;
        }

        public void setErrorReturnCode(int errorReturnCode)
        {
            m_errorReturnCode = errorReturnCode;
        }
	
        public int getWarningReturnCode()
        {
            return m_warningReturnCode;
        }

        public int getErrorReturnCode()
        {
            return m_errorReturnCode;
        }
}
