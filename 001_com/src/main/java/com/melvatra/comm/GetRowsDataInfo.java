/*
 * Carries a data length plus a cache buffer and its size in public fields.
 */
package com.melvatra.comm;

public class GetRowsDataInfo {
 public int iDataLen;
 public int cacheSize;
 public byte[] cacheBuffer;
}
