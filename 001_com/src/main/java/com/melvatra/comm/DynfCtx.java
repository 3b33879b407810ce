package com.melvatra.comm;

public class DynfCtx {
  /**
   * This is the read cursor state for parsing packets from a received buffer.
   */
  int cData; // Curent data to read from the current packet;
  int iOffset; // Curent offset in the current packet
  int startOffset;
  int iOffsetNextPacket; // Offset to the next packet
  short packetId; // Current packet Identifier
}
