package com.melvatra.comm;

/**
 * 
 * Implements a general purpose dynamic buffer. Can handle any request that
 * requires any buffer size within limitations to be allocated dynamically. To
 * enlarge the buffer call the extendDynBufferAlloc() method. Important:
 * Note that it is the responsibility of the user to call
 * extendDynBufferAlloc() to enlarge the buffer if neccesary, update
 * the offset property and provide the correct offset ,size & copy the contents
 * (using proper synchrinization)
 * 
 */

public class DynBuffer {

  /**
   * This is the number of bytes written but not yet read; it always equals the write offset minus
   * the read offset.
   */
  private int m_iNbytesToConsume = 0; // How many bytes are available for
  // consuming
  private int m_curReadOffset = 0; // Current read offset
  private int m_curWriteOffset = 0; // Current write offset

  static final short EX_BUFFER_SIZE = 4000;

  static final short INIT_BUFFER_SIZE = 4000;

  private byte[] m_dynBuffer;

  private int dynBufferSize; // Size of the dynamic buffer block

  private int dynBufferBytesToUse; // How many bytes are left to use in
  // current buffer

  public DynBuffer() {

    m_dynBuffer = new byte[INIT_BUFFER_SIZE];
    dynBufferSize = INIT_BUFFER_SIZE;
    dynBufferBytesToUse = dynBufferSize;

  }

  /**
   * This function increases the size of an existing DynBuffer when there is
   * not enough free space left for length bytes. The buffer grows by
   * EX_BUFFER_SIZE, or by length if length is larger.
   * @param length
   */

  public void extendDynBufferAlloc(int length) {

    byte[] extendedBuffer;
    int lengthToAdd;

    // If there are enough bytes left free in current buffer to contain
    // length just return.
    if (this.dynBufferBytesToUse > length)
      return;

    // The buffer grows by at least 4000 bytes; for example, a length of 6000 grows it by 6000.
    if (length > EX_BUFFER_SIZE)
      lengthToAdd = length;
    else
      lengthToAdd = EX_BUFFER_SIZE;

    extendedBuffer = new byte[this.dynBufferSize + lengthToAdd];

    // Copy the contents of the original buffer into the new buffer
    System.arraycopy(this.m_dynBuffer, 0, extendedBuffer, 0,
        this.m_curWriteOffset);

    this.dynBufferBytesToUse += lengthToAdd;

    this.dynBufferSize += lengthToAdd;

    // Point the m_dynBuffer to the extended buffer
    m_dynBuffer = extendedBuffer;

  }

  /**
   * This function is called after writing to the buffer obtained by calling
   * getBuffer to adjust offsets accordingly. Note that it is the users
   * responsibility to make sure this is kept in synch.
   * @param length
   *          how much data to append to the buffer.
   */
  public void extendDynBuffer(int length) {

    // Called after writing directly into getBuffer(), so the caller must have reserved room first
    // with extendDynBufferAlloc.
    this.m_curWriteOffset += length;
    this.m_iNbytesToConsume += length;
    this.dynBufferBytesToUse -= length;

  }

  public void resetDynBuffer() {

    // The existing array is kept for reuse; the buffer never shrinks.
    dynBufferBytesToUse = dynBufferSize;
    m_curWriteOffset = 0;
    m_curReadOffset = 0;
    m_iNbytesToConsume = 0;

  }

  public int getNAvailableBytes() {
    return m_iNbytesToConsume;
  }

  /**
   * Gets up to maxLength bytes from the dynamic buffer.
   * @param maxLength
   * @param into
   * @param Offset
   * @return number of bytes read from the buffer
   */

  public int getBytesToBuff(int maxLength, byte[] into, int Offset) {
    int realLength = maxLength;
    // Reads are clamped to the unread bytes, so the result may be smaller than maxLength, or 0.
    if (realLength > m_iNbytesToConsume) {
      realLength = m_iNbytesToConsume;
    }
    System.arraycopy(m_dynBuffer, m_curReadOffset, into, Offset, realLength);
    m_curReadOffset += realLength;
    m_iNbytesToConsume -= realLength;
    return realLength;
  }

  public int getNBytesToUse() {

    return dynBufferBytesToUse;
  }

  public byte[] getBuffer() {

    // Returns the live array, which becomes stale after extendDynBufferAlloc replaces it.
    return m_dynBuffer;

  }

  /**
   * Checks whether the next 4 bytes in little endian format are equal to value.
   */
  public boolean isNextIntLEEqual(int value) {
    if (m_iNbytesToConsume < 4)
      return false;
    // The lowest-addressed byte is the least significant; for example, bytes 01 00 00 00 equal 1.
    byte w4 = (byte) (m_dynBuffer[m_curReadOffset] & 0xff);
    byte w3 = (byte) (m_dynBuffer[m_curReadOffset + 1] & 0xff);
    byte w2 = (byte) (m_dynBuffer[m_curReadOffset + 2] & 0xff);
    byte w1 = (byte) (m_dynBuffer[m_curReadOffset + 3] & 0xff);
    return ((w1 & 0xff) << 24 | (w2 & 0xff) << 16 | (w3 & 0xff) << 8 | (w4 & 0xff)) == value;
  }

  /**
   * Appends the whole array, growing the buffer first when needed.
   */
  public void appendBytes(byte[] in) {
    int inOffset = in.length;
    extendDynBufferAlloc(inOffset);
    System.arraycopy(in, 0, m_dynBuffer, m_curWriteOffset, inOffset);
    m_iNbytesToConsume += inOffset;
    m_curWriteOffset += inOffset;
    dynBufferBytesToUse -= inOffset;
  }

}
