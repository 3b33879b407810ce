/*
 * Plain holder for a message header's magic, sequence, length, module and procedure numbers.
 */
package com.melvatra.comm;

public class XMessageHeader
{
	int iMagic;
	int iSeqNum;
	int iMessageLen;
	short iModuleNo;
	short iProcNo;
}
