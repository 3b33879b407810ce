/*
 * Gives typed Java access to one record of runtime parameter values held in a native parameter
 * buffer. Each parameter is described by an MDSPEle entry that is looked up by a 1-based ordinal.
 * The public get and put methods check the ordinal and require the requested Java type to equal
 * the entry's javaAdt, then hand the entry to a private accessor. Fixed-size numbers are read and
 * written directly in the ByteBuffer at the entry's offset, while strings, bytes, decimals,
 * intervals and date/time values go through native calls keyed by the descriptor and the 0-based
 * index. For a nullable parameter, getters return a default while its null-map bit is set, and
 * setters clear that bit after storing.
 */
package com.ibm.nex.xdsref.jmr;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 *
 * MDS Runtime Parameter record backed by a native parameter buffer
 *
 */

public class MDSRParm {
		public static final String	COPYRIGHT	= "\u00a9 Copyright IBM Corp. 2008, 2009";

		/*
		 *		MDSRParm Implementation Data
		 */

	    private MDSRTbl				baseRTbl;
	    private MDSDiagnostic		mdsDiag;

	    /**
	     * Handle passed as the first argument to every native call; 0 means no descriptor is
	     * active, which is the state after construction and after release.
	     */
	    private int					ntvDsc;							/* Native MDSD Descriptor */
   		/**
   		 * Compared with RPRM_NPROC in release, which only accepts that type.
   		 */
   		protected short				type;							/* Parameter Type	*/

	    private int					bufLen;
	    private short				nullVecLen;
	    private short				peleCnt;
	    /**
	     * Holds one entry per parameter at index ordinal minus 1; verifyPrmIdx checks that each
	     * entry's idxNo matches its slot.
	     */
	    private MDSPEle[]			peleSet;

	    private short				cntNullEle;
	    private short				cntVaryEle;
	    private short				cntSpecEle;

	    /**
	     * Buffer whose absolute offsets valOff and mapByte address values and null bits; it is
	     * null until acquired and again after release or discardPBuf.
	     */
	    private ByteBuffer			pBuf;

	    /**
	     * Describes one parameter: where its value and null bit sit in pBuf, its declared size,
	     * and which single Java type the accessors accept for it.
	     */
	    private class MDSPEle {
					private String			name;

					private short			idxNo;							/* Parameter number starting with 0 up */
					/**
					 * Bit set built from the PVAL_ constants; the decimal accessors also clear and
					 * read PVAL_DNEG here on each call.
					 */
					private int				options;						/* PVAL option flags */

					private short			decP;							/* Type Length/Precision */
					private short			decS;							/* Type Scale */
					private short			valLen;							/* Declared Value Length */
 					/**
 					 * Absolute byte offset in pBuf; for a varying parameter the 2-byte current
 					 * length is read at this same offset.
 					 */
 					private int				valOff;							/* Value Offset in buffer */

					private short			adtCat;							/* Abstract Data Type category */
					private short			mdsAdt;							/* MDS Abstract Data Type */
					private short			ntvAdt;							/* Native Data Type Id */
					/**
					 * Only Java type id accepted by ensurePrmJdt for this parameter; any other
					 * typed get or put throws UnsupportedOperationException.
					 */
					private int				javaAdt;						/* Java Data Type used for access */

					private int				suppJavaAdt;					/* Supported Java Data Types */
 					private int				propJavaAdt;					/* Proposed Java Data Type */
 					private int				typeJDBC;						/* JDBC Type */

					/**
					 * Absolute index of the null-map byte in pBuf that holds this parameter's null
					 * bit.
					 */
					private int				mapByte;
 					/**
 					 * Mask ORed into or cleared from the byte at mapByte; a set bit marks the
 					 * value as NULL.
 					 */
 					private byte			mapBit;
     				/**
     				 * Scratch array reused across calls to carry encoded date, time, timestamp and
     				 * interval parts to and from native code; it starts as null and must be
     				 * allocated before those accessors run.
     				 */
     				private int[]			encDtg;

					private MDSPEle(short idx) {
								idxNo		= idx;
				   				// A null encDtg makes every date/time and interval accessor fail
				   				// until the array is replaced.
				   				encDtg		= null;
					}
		}

	    /*	Public Constants */

		public static final int				PVAL_NULL	= 1;
		public static final int				PVAL_SIGN	= 2;
		public static final int				PVAL_TSTZ	= 32;
		public static final int				PVAL_NCHR	= 128;

		public static final int				PVAL_DNEG	= 512;
		public static final int				PVAL_SPEC	= 1024;
		public static final int				PVAL_VARY	= 2048;
		public static final int				PVAL_PKDR	= 8192;

		public static final int				PVAL_IDXR	= 16384;
		public static final int				PVAL_UEDT	= 65536;
		public static final int				PVAL_ITVL	= 131072;
		public static final int				PVAL_EVDT	= 1048576;

 	    /**
 	     * Record type codes stored in type; release accepts only RPRM_NPROC.
 	     */
 	    public static final short			RPRM_SRTBL	= 1;
 	    public static final short			RPRM_TRTBL	= 2;
 	    public static final short			RPRM_NPROC	= 3;

		private static final short			RPRM_NPKEY	= 4;

		/*
		 *		  Construct MDSRParm
		 *
		 */

		protected MDSRParm(MDSRTbl base, short type, short peleCnt) {
					this.baseRTbl = base;
					this.ntvDsc = 0;
					this.pBuf = null;
							
					this.type	= type;
					this.peleCnt	= peleCnt;
					this.peleSet		= new MDSPEle[peleCnt];
 		}

 		
 		
 		/*
 		 * 		 Release Owned Resources (in particular pBuf)
 		 * 
 		 */
 		
 		public void release() throws IllegalArgumentException, IllegalStateException, MDSException {
 					if (this.type != RPRM_NPROC) throw new IllegalArgumentException("MDSRParm type not RPRM_NPROC");
 					if (this.pBuf != null)		this.pBuf = null;
 					// The native remove is skipped when no descriptor is active, so a second
 					// release does not call it again.
 					if (this.ntvDsc != 0)		remove(this.ntvDsc);
		
					this.ntvDsc		 = 0;
					this.baseRTbl	 = null;
			   				
					this.peleCnt		 			= (short) 0 ;
					this.peleSet				 	= null;
 		}

 		
 		/*
 		 * 		 Clear Owned Resources that are associated with this MDSRParm Instance
 		 * 
 		 */

 		public void clear() throws IllegalArgumentException, IllegalStateException {
 				if (this.ntvDsc == 0)  {
 		 			throw new IllegalStateException("No JMR Descriptor active");
 				}
 				reset(this.ntvDsc);
 		 }
	
 		
  		
 		/*
 		 * 		Support Data Methods
 		 * 
 		 */

 		public MDSRTbl					getBaseRTbl() { return this.baseRTbl; }
  		public MDSDiagnostic			getMdsDiag()  { return mdsDiag; }

  		public int						getNtvDsc() 				{ return this.ntvDsc; }
  		public short					getType() 					{ return this.type; }
		public short					getEleCnt() 				{ return this.peleCnt; }
		
 		public short					getCntNullEle()  			{ return this.cntNullEle; }
 		public short					getCntSpecEle()  			{ return this.cntSpecEle; }
 		public short					getCntVaryEle()  			{ return this.cntVaryEle; }
 		public int						getBufLen() 				{ return this.bufLen; }
 		public short					getNullVecLen() 			{ return this.nullVecLen; }

 		/*
 		 *			Expose Parameter Public Queries
 		 * 
 		 */
 		
 		public String 	getParmName(short ord) throws IllegalArgumentException	{ return verifyPrmIdx(ord).name; }
 		public short	getParmDecP(short ord) throws IllegalArgumentException 	{ return verifyPrmIdx(ord).decP; }
		public short	getParmDecS(short ord) throws IllegalArgumentException 	{ return verifyPrmIdx(ord).decS; }
		public short	getParmValLen(short ord) throws IllegalArgumentException{ return verifyPrmIdx(ord).valLen; }
		public int		getValOff(short ord) throws IllegalArgumentException 	{ return verifyPrmIdx(ord).valOff; }

		public short	getParmAdtCat(short ord)	throws IllegalArgumentException	{ return verifyPrmIdx(ord).adtCat; }
		/**
		 * Uses the category code as an array index, so a code outside the array's range throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public String	getParmAdtCatName(short ord) throws IllegalArgumentException{ return XDSAdt.nexFBA_AdtCat[verifyPrmIdx(ord).adtCat]; }
		
		public short	getParmMdsAdt(short ord)	throws IllegalArgumentException	{ return verifyPrmIdx(ord).mdsAdt; }
		/**
		 * Uses the MDS type code as an array index into the name table, with the same range rule
		 * as getParmAdtCatName.
		 */
		public String	getParmMdsAdtName(short ord) throws IllegalArgumentException{ return XDSAdt.nexFBA_MdsAdt[verifyPrmIdx(ord).mdsAdt]; }

		public short	getParmNtvAdt(short ord) throws IllegalArgumentException	{ return verifyPrmIdx(ord).ntvAdt; }
		public int		getParmJavaAdt(short ord) throws IllegalArgumentException	{ return verifyPrmIdx(ord).javaAdt; }
		
		public int		getParmSuppJavaAdt(short ord) throws IllegalArgumentException{ return verifyPrmIdx(ord).suppJavaAdt; }
		public int		getParmPropJavaAdt(short ord) throws IllegalArgumentException{ return verifyPrmIdx(ord).propJavaAdt; }

		public int		getParmTypeJDBC(short ord) throws IllegalArgumentException	{ return verifyPrmIdx(ord).typeJDBC; }
		
		public int		getParmMapByte(short ord) throws IllegalArgumentException 	{ return verifyPrmIdx(ord).mapByte; }
 		public byte		getParmMapBit(short ord) throws IllegalArgumentException 	{ return verifyPrmIdx(ord).mapBit; }

		/**
		 * These flag queries read options only and never touch pBuf, so they work before the
		 * buffer is prepared.
		 */
		public boolean 	isNullable(short ord) throws IllegalArgumentException		{ return (verifyPrmIdx(ord).options & PVAL_NULL) != 0; }
		public boolean 	isVarying(short ord) throws IllegalArgumentException		{ return (verifyPrmIdx(ord).options & PVAL_VARY) != 0; }

		public boolean 	isPKcol(short ord) throws IllegalArgumentException			{ return (verifyPrmIdx(ord).options & PVAL_PKDR) != 0; }
		public boolean 	isIDXcol(short ord) throws IllegalArgumentException			{ return (verifyPrmIdx(ord).options & PVAL_IDXR) != 0; }

		public boolean 	isIntervalType(short ord) throws IllegalArgumentException	{ return (verifyPrmIdx(ord).options & PVAL_ITVL) != 0; }
		public boolean 	isVariantType(short ord) throws IllegalArgumentException	{ return (verifyPrmIdx(ord).options & PVAL_EVDT) != 0; }
		public boolean 	isMdsUdtEdtType(short ord) throws IllegalArgumentException	{ return (verifyPrmIdx(ord).options & PVAL_UEDT) != 0; }

		/**
		 * Returns 0 for a NULL value, the 2-byte prefix for a varying one, else the declared
		 * length.
		 */
		public short		getCurrValLen(short ord) throws IllegalArgumentException{ return retCurrValLen(verifyPrmIdx(ord)); }
	   	public boolean 		isNull(short ord) throws IllegalArgumentException	{ return retIsNull(verifyPrmIdx(ord)); }
 		/**
 		 * Sets only the null bit and leaves the stored value bytes as they are; a parameter
 		 * without PVAL_NULL throws IllegalArgumentException.
 		 */
 		public void 		setNull(short ord) throws IllegalArgumentException 	{ setToNull(verifyPrmIdx(ord)); }
 		
 		/*
 		 * Public Get Java DataType Value from native runtime buffer parameter with Java Data Type Conversions
 		 * 
 		 */


 		public boolean getBoolean(short ord)	throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException        	{ return accBool(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_BOOL, "boolean")); }
 		public void putBoolean(short ord, boolean aval) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException        	{ setBool(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_BOOL, "boolean"), aval ); }

 		public byte getByte(short ord) throws IllegalStateException, IllegalArgumentException, ArithmeticException,  UnsupportedOperationException           { return accByte(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_BYTE, "byte")); }
 		public void putByte(short ord, byte aval) throws IllegalStateException, IllegalArgumentException, ArithmeticException,  UnsupportedOperationException { setByte(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_BYTE, "byte"), aval ); }

 		public short getShort(short ord) throws IllegalStateException, IllegalArgumentException, ArithmeticException,  UnsupportedOperationException        { return accShort(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_INT2, "short")); }
 		public void putShort(short ord, short aval) throws IllegalStateException, IllegalArgumentException, ArithmeticException,  UnsupportedOperationException  { setShort(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_INT2, "short"), aval ); }

 		public int getInt(short ord) throws IllegalStateException, IllegalArgumentException, ArithmeticException,  UnsupportedOperationException        { return accInt(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_INT4, "int")); };
 		public void putInt(short ord, int aval) throws IllegalStateException, IllegalArgumentException, ArithmeticException,  UnsupportedOperationException { setInt(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_INT4, "int"), aval ); }

 		public long getLong(short ord) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException 		{ return accLong(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_LONG, "long")); }
 		public void putLong(short ord, long aval) throws IllegalStateException, IllegalArgumentException, ArithmeticException,  UnsupportedOperationException { setLong(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_LONG, "long"), aval ); }

 		public float getFloat(short ord) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException 	{ return accFloat(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_SFLT, "float")); }
 		public void putFloat(short ord, float aval) throws IllegalStateException, IllegalArgumentException, ArithmeticException,  UnsupportedOperationException  { setFloat(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_SFLT, "float"), aval ); }

 		public double getDouble(short ord) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException { return accDouble(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_DFLT, "double")); }
 		public void putDouble(short ord, double aval) throws IllegalStateException, IllegalArgumentException, ArithmeticException,  UnsupportedOperationException { setDouble(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_DFLT, "double"), aval ); }

 		/**
 		 * The acq form builds the interval from the scratch encDtg without a native read, while
 		 * the get form below first refreshes encDtg from the buffer.
 		 */
 		public MDSIntervalYYMM acqIntervalYYMM(short ord)  throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException		{ return acqIvYM(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_IVYM, "INTERVAL_YYMM")); }
 		public MDSIntervalYYMM getIntervalYYMM(short ord)  throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException, MDSException		{ return accIvYM(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_IVYM, "INTERVAL_YYMM")); }
 		public void putIntervalYYMM(short ord, MDSIntervalYYMM aval) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException, MDSException { setIvYM(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_IVYM, "INTERVAL_YY"), aval ); }

 		public MDSIntervalDDTM acqIntervalDDTM(short ord)  throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException 		{ return  acqIvDT(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_IVDT, "INTERVAL_DDTM")); }
 		public MDSIntervalDDTM getIntervalDDTM(short ord)  throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException, MDSException 		{ return  accIvDT(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_IVDT, "INTERVAL_DDTM")); }
 		public void putIntervalDDTM(short ord, MDSIntervalDDTM aval) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException, MDSException { setIvDT(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_IVDT, "INTERVAL_DD"), aval ); }

 		public String getString(short ord) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException 						{ return accString(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_STRG, "String")); }
 		public void putString(short ord, String aval) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException 			{ setString(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_STRG, "String"), aval); }

 		public byte[] getBytes(short ord) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException 						{ return accByteArray(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_BARY, "byte[]")); }
 		public void putBytes(short ord, byte[] aval) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException 				{ setByteArray(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_BARY, "byte[]"), aval); }

 		public BigDecimal getBigDecimal(short ord) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException, MDSException 	{ return accBigDecimal(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_BIGD, "BigDecimal")); }
 		public void putBigDecimal(short ord, BigDecimal aval) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException, MDSException { setBigDecimal(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_BIGD, "BigDecimal"), aval); }

 		public BigDecimal getBigInteger(short ord) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException, MDSException 	{ return accBigInteger(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_BIGI, "BigInteger")); }
 		public void putBigInteger(short ord, BigDecimal aval) throws java.lang.IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException, MDSException { setBigInteger(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_BIGI, "BigInteger"), aval); }

 		/**
 		 * The caller's Calendar is changed by these date/time calls, because its fields are
 		 * cleared or set while converting.
 		 */
 		public java.sql.Date getDate(short ord, Calendar cal) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException, MDSException 	{ return accSqlDate(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_DATE, "SqlDate"), cal); }
 		public void putDate(short ord, java.sql.Date aval, Calendar cal) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException, MDSException { setSqlDate(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_DATE, "SqlDate"), aval, cal); }

 		public java.sql.Time getTime(short ord, Calendar cal) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException, MDSException 	{ return accSqlTime(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_TIME, "SqlTime"), cal); }
 		public void putTime(short ord, java.sql.Time aval, Calendar cal) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException, MDSException { setSqlTime(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_TIME, "SqlTime"), aval, cal); }

 		public java.sql.Timestamp getTimestamp(short ord, Calendar cal) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException, MDSException 	{ return accSqlTimestamp(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_TSTP, "SqlTimestamp"), cal); }
 		public void putTimestamp(short ord, java.sql.Timestamp aval, Calendar cal) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException, MDSException { setSqlTimestamp(ensurePrmJdt(ord, XDSAdt.nexFBA_JADT_TSTP, "SqlTimestamp"), aval, cal); }
			

 		/*
  		 * Native Parameter buffer handling
  		 * 
  		 */

		protected void preparePBuf() throws IllegalArgumentException {
		  			if (pBuf == null) throw new IllegalArgumentException("RParm pBuf not acquired");

		  			/* Use native byte order */
		  			pBuf.order(ByteOrder.nativeOrder());
		}

		/**
		 * Drops only the Java reference; unlike release, the native descriptor and the parameter
		 * entries are kept.
		 */
		protected void discardPBuf() {
		  			pBuf = null;
		}
		
		/*
		 *					Internal 	Utilities
		 * 
		 */
		
		private MDSPEle verifyPrmIdx(short ord) throws IllegalArgumentException {
					if ((ord < 1) || (ord > peleCnt)) throw new IllegalArgumentException("Parameter Index Ordinal="+ord+" is invalid. Must be in range 1 to "+peleCnt);

					MDSPEle aPvl = peleSet[ord-1];
					// An entry stored in the wrong slot raises IllegalStateException rather than
					// silently returning another parameter.
					if (aPvl.idxNo != ord-1 ) throw new IllegalStateException("Internal MDSPEle index mismatch illogic");

					return peleSet[ord-1];
			}
	   		   	
		/**
		 * Matching is exact: a parameter whose javaAdt is the INT4 id accepts getInt and putInt,
		 * while getLong or getShort on it throw UnsupportedOperationException naming the parameter
		 * and its 1-based ordinal.
		 */
		private MDSPEle ensurePrmJdt(short ord, int jadt, String jadtId) throws IllegalArgumentException, IllegalStateException, UnsupportedOperationException {
					MDSPEle aPvl = verifyPrmIdx(ord);
					if (aPvl.javaAdt != jadt) throw new UnsupportedOperationException(" JAVA Data Type="+jadtId+" not supported for Parameter="+aPvl.name+" Ordinal="+(aPvl.idxNo+1));
					return aPvl;
		}

		private native void remove(int ntvDsc) throws IllegalStateException;
		private native void reset(int ntvDsc) throws IllegalStateException;
		
	   	/**
	   	 * A NULL value has length 0 even if it is varying; a varying value is read from the 2-byte
	   	 * prefix at valOff; any other value reports its declared valLen.
	   	 */
	   	private short retCurrValLen(MDSPEle apvl) throws IllegalStateException {
	    			short curLen;
	    			if  ((apvl.options & MDSRParm.PVAL_NULL) != 0) {
	    						if (retIsNull(apvl)) {
	    									return 0;
	    						}
	    			}
	    			if  ((apvl.options & MDSRParm.PVAL_VARY) != 0) {
	    							curLen = pBuf.getShort(apvl.valOff);
	    						} else {
	    									curLen = apvl.valLen;
	    						}
	    			return curLen;
	    }
	    
		/**
		 * Non-nullable parameters are never NULL and their null-map byte is not read. Example:
		 * mapByte 3 and mapBit 0x04 with the byte at 3 equal to 0x05 gives true.
		 */
		private boolean retIsNull(MDSPEle apvl) {
	  					if  ((apvl.options & MDSRParm.PVAL_NULL) == 0) return false;
	  					
	  					byte nullByte = pBuf.get(apvl.mapByte);
	  					return (nullByte & apvl.mapBit) != 0;
	  	}
	  	
		/**
		 * Read-modify-write of one byte so that other parameters' bits in the same byte survive,
		 * e.g. 0x01 with mapBit 0x04 becomes 0x05.
		 */
		private void setToNull(MDSPEle apvl) throws IllegalArgumentException {
	  					if  ((apvl.options & MDSRParm.PVAL_NULL) == 0) throw new IllegalArgumentException("Parameter does not support NULL");
	  					
	  					byte nullByte = pBuf.get(apvl.mapByte);
	  					nullByte = (byte) (nullByte | apvl.mapBit);
	  					pBuf.put(apvl.mapByte, nullByte);
 		}
		
	  	/**
	  	 * Clears only this parameter's bit, e.g. 0x05 with mapBit 0x04 becomes 0x01; every setter
	  	 * calls it after storing the value.
	  	 */
	  	private void setToNotNull(MDSPEle apvl) throws IllegalArgumentException {
  					if  ((apvl.options & MDSRParm.PVAL_NULL) == 0) throw new IllegalArgumentException("Parameter does not support NULL");
  					
  					byte nullByte = pBuf.get(apvl.mapByte);
  					nullByte = (byte) (nullByte & ~apvl.mapBit);
  					pBuf.put(apvl.mapByte, nullByte);
 		}
		
		/*
		 * Native parameter value transfer
		 * 
		 */
		
	    private native byte[] returnByteArray(int ntvDsc, short idxNo) throws IllegalStateException;
 		private native void replaceByteArray(int ntvDsc, short idxNo, byte[] aval) throws IllegalStateException;

	    private native String returnString(int ntvDsc, short idxNo) throws IllegalStateException;
 		private native void replaceString(int ntvDsc, short idxNo, String aval) throws IllegalStateException;

 		/**
 		 * The decimal calls also receive the entry itself, and after returnBigDec or returnBigInt
 		 * the accessor reads PVAL_DNEG from apvl.options to get the sign.
 		 */
 		private native byte[] returnBigDec(int ntvDsc, MDSPEle apvl, short idxNo) throws IllegalStateException, IllegalArgumentException, MDSException;
		private native void replaceBigDec(int ntvDsc, MDSPEle apvl, short idxNo, int precision, int scale, String digits) throws IllegalStateException, IllegalArgumentException, MDSException;
		
		private native byte[] returnBigInt(int ntvDsc, MDSPEle apvl, short idxNo) throws IllegalStateException, IllegalArgumentException, MDSException;
		private native void replaceBigInt(int ntvDsc, MDSPEle apvl, short idxNo, int precision, String digits) throws IllegalStateException, IllegalArgumentException, MDSException;
			
	 	private native void returnIntvlYY(int ntvDsc, short idxNo, int[] encDtg) throws IllegalStateException, IllegalArgumentException, MDSException;
 		private native void replaceIntvlYY(int ntvDsc, short idxNo, int[] encDtg) throws IllegalStateException, IllegalArgumentException, MDSException;
 		
 		private native void returnIntvlDD(int ntvDsc, short idxNo, int[] encDtg) throws IllegalStateException, IllegalArgumentException, MDSException;
 		private native void replaceIntvlDD(int ntvDsc, short idxNo, int[] encDtg) throws IllegalStateException, IllegalArgumentException, MDSException;

 		private native void returnSqlDate(int ntvDsc, short idxNo, int[] encDtg) throws IllegalStateException, IllegalArgumentException, MDSException;
 		private native void replaceSqlDate(int ntvDsc, short idxNo, int[] encDtg) throws IllegalStateException, IllegalArgumentException, MDSException;

 		private native void returnSqlTime(int ntvDsc, short idxNo, int[] encDtg) throws IllegalStateException, IllegalArgumentException, MDSException;
		private native void replaceSqlTime(int ntvDsc, short idxNo, int[] encDtg) throws IllegalStateException, IllegalArgumentException, MDSException;
		
		private native void returnSqlTimestamp(int ntvDsc, short idxNo, int[] encDtg) throws IllegalStateException, IllegalArgumentException, MDSException;
 		private native void replaceSqlTimestamp(int ntvDsc, short idxNo, int[] encDtg) throws IllegalStateException, IllegalArgumentException, MDSException;
 		

		/*
		 * Java Data Type accessors on the native parameter buffer
		 * 
		 */
		
		private boolean accBool(MDSPEle apvl) throws UnsupportedOperationException {
					boolean aVal;

					/* Handle Null Case */
					if  ((apvl.options & MDSRParm.PVAL_NULL) != 0)  {
							if (retIsNull(apvl)) return false;
					} 

					/* Data Value Retrieval */
					byte aByte = pBuf.get(apvl.valOff);
					aVal = (aByte != 0);

					return aVal;
		}
		
		/**
		 * Stores 1 or 0 in one byte, then clears the null bit; the javaAdt test repeats the check
		 * ensurePrmJdt already made.
		 */
		private void setBool(MDSPEle apvl,boolean aval) throws UnsupportedOperationException {
					/* Data Value Storage */
					if (apvl.javaAdt == XDSAdt.nexFBA_JADT_BOOL) {
								byte aByte = (aval) ? (byte) 1 : (byte) 0;
								pBuf.put(apvl.valOff, aByte);
					}

					/* Handle Null Case */
					if  ((apvl.options & MDSRParm.PVAL_NULL) != 0)  {
							setToNotNull(apvl);
					} 
		}
		
		 /**
		  * Returns the raw byte at valOff, or 0 when the value is NULL.
		  */
		 private byte accByte(MDSPEle apvl) throws ArithmeticException,  UnsupportedOperationException {
					byte aVal;

					/* Handle Null Case */
					if  ((apvl.options & MDSRParm.PVAL_NULL) != 0)  {
							if (retIsNull(apvl)) return 0x0;
					} 

					/* Data Value Retrieval */
					aVal = pBuf.get(apvl.valOff);

					return aVal;
		}
		
		/**
		 * Writes the value before clearing the null bit, so the value is in the buffer by the time
		 * the bit clears.
		 */
		private void setByte(MDSPEle apvl, byte aval) throws ArithmeticException,  UnsupportedOperationException {
					/* Data Value Storage */
					pBuf.put(apvl.valOff, aval);

					/* Handle Null Case */
					if  ((apvl.options & MDSRParm.PVAL_NULL) != 0)  {
							setToNotNull(apvl);
					} 
		}
		
		/**
		 * The unsigned layout holds one byte, widened without sign: 0xFF reads as 255, while a
		 * signed parameter reads a 2-byte short.
		 */
		private short accShort(MDSPEle apvl) throws ArithmeticException,  UnsupportedOperationException {
					short aVal;

					/* Handle Null Case */
					if  ((apvl.options & MDSRParm.PVAL_NULL) != 0)  {
							if (retIsNull(apvl)) return 0;
					} 

					/* Data Value Retrieval */
					if ((apvl.options & MDSRParm.PVAL_SIGN) != 0) aVal = pBuf.getShort(apvl.valOff);
					else aVal = (short) (pBuf.get(apvl.valOff) & 0xFF);

					return aVal;
		}

		/**
		 * The unsigned layout keeps only the low byte, so putShort of 300 stores 44 (300 & 0xFF)
		 * and a later read returns 44.
		 */
		private void setShort(MDSPEle apvl, short aval) throws ArithmeticException,  UnsupportedOperationException {
					if ((apvl.options & MDSRParm.PVAL_SIGN) != 0) pBuf.putShort(apvl.valOff, aval);
					else pBuf.put(apvl.valOff, (byte) (aval & 0xFF));
					
					/* Handle Null Case */
					if  ((apvl.options & MDSRParm.PVAL_NULL) != 0)  {
							setToNotNull(apvl);
					} 
		}
		
		/**
		 * The unsigned layout holds 2 bytes masked to 0..65535, e.g. stored 0xFFFF reads as 65535;
		 * a signed parameter reads 4 bytes.
		 */
		private int accInt(MDSPEle apvl) throws ArithmeticException,  UnsupportedOperationException {
					int aVal;

					/* Handle Null Case */
					if  ((apvl.options & MDSRParm.PVAL_NULL) != 0)  {
							if (retIsNull(apvl)) return 0x0;
					} 

					/* Data Value Retrieval */
					if ((apvl.options & MDSRParm.PVAL_SIGN) != 0) {
					 		aVal = pBuf.getInt(apvl.valOff);
					}
					else {
					 		aVal = pBuf.getShort(apvl.valOff) & 0xFFFF;
					}

					return aVal;
		}
		
		/**
		 * The unsigned layout keeps the low 16 bits, so putInt of 70000 stores 4464 (70000 &
		 * 0xFFFF).
		 */
		private void setInt(MDSPEle apvl,  int aval) throws ArithmeticException,  UnsupportedOperationException {
					/* Data Value Storage */
					if ((apvl.options & MDSRParm.PVAL_SIGN) != 0) {
					 		pBuf.putInt(apvl.valOff, aval);
					}
					else {
					 		pBuf.putShort(apvl.valOff, (short) (aval & 0xFFFF));
					}

					/* Handle Null Case */
					if  ((apvl.options & MDSRParm.PVAL_NULL) != 0)  {
							setToNotNull(apvl);
					} 
		}
		
		/**
		 * The unsigned layout holds 4 bytes masked with 0xFFFFFFFFL, so a stored -1 reads as
		 * 4294967295; a signed parameter reads 8 bytes.
		 */
		private long accLong(MDSPEle apvl) throws ArithmeticException, UnsupportedOperationException {
					long aVal;

					/* Handle Null Case */
					if  ((apvl.options & MDSRParm.PVAL_NULL) != 0)  {
							if (retIsNull(apvl)) return 0;
					} 

					/* Data Value Retrieval */
					if ((apvl.options & MDSRParm.PVAL_SIGN) != 0) {
					 		aVal = pBuf.getLong(apvl.valOff);
					}
					else {
					 		aVal = pBuf.getInt(apvl.valOff) & 0xFFFFFFFFL;
					}

					return aVal;
		}
		
		/**
		 * The unsigned layout keeps the low 32 bits; values above 4294967295 lose their upper bits
		 * without any error.
		 */
		private void setLong(MDSPEle apvl, long aval) throws ArithmeticException,  UnsupportedOperationException {
					/* Data Value Storage */
					if ((apvl.options & MDSRParm.PVAL_SIGN) != 0) {
					 		pBuf.putLong(apvl.valOff, aval);
					}
					else {
					 		pBuf.putInt(apvl.valOff, (int) (aval & 0xFFFFFFFFL));
					}

					/* Handle Null Case */
					if  ((apvl.options & MDSRParm.PVAL_NULL) != 0)  {
							setToNotNull(apvl);
					} 
			}
		
		/**
		 * Reads a 4-byte float at valOff in the buffer's byte order, or 0.0 when the value is
		 * NULL.
		 */
		private float accFloat(MDSPEle apvl) throws ArithmeticException,  UnsupportedOperationException {
					float aVal;

					/* Handle Null Case */
					if  ((apvl.options & MDSRParm.PVAL_NULL) != 0)  {
							if (retIsNull(apvl)) return (float) 0.0;
					} 

					aVal = pBuf.getFloat(apvl.valOff);
					return aVal;
		}
		
		private void setFloat(MDSPEle apvl, float aval) throws ArithmeticException,  UnsupportedOperationException {
			/* Data Value Storage */
			pBuf.putFloat(apvl.valOff, aval);

			/* Handle Null Case */
			if  ((apvl.options & MDSRParm.PVAL_NULL) != 0)  {
					setToNotNull(apvl);
			} 
		}
		
		/**
		 * Reads an 8-byte double at valOff, or 0.0 when the value is NULL.
		 */
		private double accDouble(MDSPEle apvl) throws ArithmeticException,  UnsupportedOperationException {
					double aVal;

					/* Handle Null Case */
					if  ((apvl.options & MDSRParm.PVAL_NULL) != 0)  {
							if (retIsNull(apvl)) return 0.0;
					} 

					aVal = pBuf.getDouble(apvl.valOff);
					return aVal;
		}
		
		private void setDouble(MDSPEle apvl, double aval) throws ArithmeticException,  UnsupportedOperationException {
					/* Data Value Storage */
					pBuf.putDouble(apvl.valOff, aval);

					/* Handle Null Case */
					if  ((apvl.options & MDSRParm.PVAL_NULL) != 0)  {
							setToNotNull(apvl);
					} 
		}
		
		/**
		 * Builds the interval from encDtg[2] as last left by an earlier native transfer; no buffer
		 * read or NULL check happens, so encDtg must hold at least 3 elements.
		 */
		private MDSIntervalYYMM acqIvYM(MDSPEle apvl) throws UnsupportedOperationException	{
			MDSIntervalYYMM aVal = null;
			aVal = new MDSIntervalYYMM(baseRTbl, (short) (apvl.idxNo+1), apvl.encDtg[2]);
			return aVal;
		}

		/**
		 * Native code fills encDtg from the buffer before the interval object is built from it;
		 * the object receives the 1-based ordinal, and a NULL value yields null.
		 */
		private MDSIntervalYYMM accIvYM(MDSPEle apvl) throws IllegalArgumentException, IllegalStateException, MDSException	{
			MDSIntervalYYMM aVal = null;

			/* Handle Null Case */
			if  ((apvl.options & MDSRParm.PVAL_NULL) != 0)  {
						if (retIsNull(apvl)) return null;
			} 
			
			returnIntvlYY(ntvDsc, apvl.idxNo, apvl.encDtg);
			aVal = new MDSIntervalYYMM(baseRTbl, (short) (apvl.idxNo+1), apvl.encDtg);

			return aVal;
		}

		/**
		 * aval must be non-null; it writes its parts into encDtg, native code then copies them
		 * into the buffer, and the null bit is cleared only after both succeed.
		 */
		private void setIvYM(MDSPEle apvl, MDSIntervalYYMM aval) throws IllegalArgumentException, IllegalStateException, MDSException	{
					/* Data Value Storage */
					aval.replace(apvl.encDtg);
					replaceIntvlYY(ntvDsc, apvl.idxNo, apvl.encDtg);

					/* Handle Null Case */
					if  ((apvl.options & MDSRParm.PVAL_NULL) != 0)  {
							setToNotNull(apvl);
					} 
		}

		/**
		 * Same as acqIvYM but reads encDtg[5], so the scratch array must hold at least 6 elements.
		 */
		private MDSIntervalDDTM acqIvDT(MDSPEle apvl) throws UnsupportedOperationException	{
			MDSIntervalDDTM aVal = null;
			aVal = new MDSIntervalDDTM(baseRTbl, (short) (apvl.idxNo+1), apvl.encDtg[5]);
			return aVal;
		}

		/**
		 * Native code fills encDtg before construction, so the returned object reflects the buffer
		 * at this call; NULL yields null.
		 */
		private MDSIntervalDDTM accIvDT(MDSPEle apvl) throws IllegalArgumentException, IllegalStateException, MDSException	{
			MDSIntervalDDTM aVal = null;
			
			/* Handle Null Case */
			if  ((apvl.options & MDSRParm.PVAL_NULL) != 0)  {
						if (retIsNull(apvl)) return null;
			} 

			returnIntvlDD(ntvDsc, apvl.idxNo, apvl.encDtg);
			aVal = new MDSIntervalDDTM(baseRTbl, (short) (apvl.idxNo+1), apvl.encDtg);

			return aVal;
		}
	
		/**
		 * Same order as setIvDT's year-month counterpart: encode into encDtg, store natively, then
		 * clear the null bit.
		 */
		private void setIvDT(MDSPEle apvl, MDSIntervalDDTM aval) throws IllegalArgumentException, IllegalStateException, MDSException	{
					/* Data Value Storage */
					aval.replace(apvl.encDtg);
					replaceIntvlDD(ntvDsc, apvl.idxNo, apvl.encDtg);

					/* Handle Null Case */
					if  ((apvl.options & MDSRParm.PVAL_NULL) != 0)  {
							setToNotNull(apvl);
					} 
		}

		/**
		 * NULL yields null; otherwise the string comes from native code, which reads the buffer
		 * for this descriptor and index.
		 */
		private String accString(MDSPEle apvl) throws UnsupportedOperationException {
					String aVal;

					/* Handle Null Case */
					if  ((apvl.options & MDSRParm.PVAL_NULL) != 0)  {
							if (retIsNull(apvl)) return null;
					} 

					/* Data Value Retrieval */
					aVal = returnString(ntvDsc, apvl.idxNo);
					return aVal;
		}
		
		/**
		 * aval must be non-null. The limit counts Java chars against valLen, so with valLen 10 an
		 * 11-char string throws before anything is written and the null bit stays as it was.
		 */
		private void setString(MDSPEle apvl, String aval) throws IllegalArgumentException, UnsupportedOperationException {
					/* Length Check */
					if (aval.length() > apvl.valLen) {
									throw new IllegalArgumentException("String length for Column="+apvl.name+" too big. valLen="+apvl.valLen+" input length="+aval.length());
					}

		 			/* Data Value Storage */
					replaceString(ntvDsc, apvl.idxNo, aval);

					/* Handle Null Case */
					if  ((apvl.options & MDSRParm.PVAL_NULL) != 0)  {
							setToNotNull(apvl);
					} 
		}

		/**
		 * NULL yields null; otherwise native code returns the stored bytes as a new array
		 * reference.
		 */
		private byte[] accByteArray(MDSPEle apvl) throws UnsupportedOperationException {
					byte[] aVal;

					/* Handle Null Case */
					if  ((apvl.options & MDSRParm.PVAL_NULL) != 0)  {
							if (retIsNull(apvl)) return (byte[]) null;
					} 

					/* Data Value Retrieval */
					aVal = returnByteArray(ntvDsc, apvl.idxNo);
					return aVal;
		}
		
		/**
		 * aval must be non-null; more bytes than valLen throws IllegalArgumentException before the
		 * native write, so a rejected value leaves the buffer and null bit unchanged.
		 */
		private void setByteArray(MDSPEle apvl,  byte[] aval) throws IllegalArgumentException,  UnsupportedOperationException {
					/* Binary (Byte[]array) Length Check */
					if (aval.length > apvl.valLen) {
									throw new IllegalArgumentException("Byte length for Column="+apvl.name+" too big. valLen="+apvl.valLen+" input length="+aval.length);
					}

		 			/* Data Value Storage */
					replaceByteArray(ntvDsc, apvl.idxNo, aval);

					/* Handle Null Case */
					if  ((apvl.options & MDSRParm.PVAL_NULL) != 0)  {
							setToNotNull(apvl);
					} 
		}

		
		/**
		 * NULL reads as BigDecimal.ZERO rather than null, so callers cannot tell NULL from zero
		 * without isNull.
		 */
		private BigDecimal accBigDecimal(MDSPEle apvl) throws IllegalArgumentException, IllegalStateException, ArithmeticException,  UnsupportedOperationException, MDSException {
	    			BigDecimal aVal;

	    			/* Handle Null Case */
					if  ((apvl.options & MDSRParm.PVAL_NULL) != 0)  {
							if (retIsNull(apvl)) return BigDecimal.ZERO;
					} 

					/* Data Value Retrieval; native side flags a negative value via PVAL_DNEG */
					apvl.options = apvl.options & ~MDSRParm.PVAL_DNEG;

					byte[] nVal = returnBigDec(ntvDsc, apvl, apvl.idxNo);
		   			int scale = apvl.decS;

					int signum = ((apvl.options & MDSRParm.PVAL_DNEG) != 0) ? -1 : 1;
			
		    		// The returned bytes are the big-endian magnitude and decS supplies the scale,
		    		// e.g. bytes 0x30 0x39 (12345) with decS 2 and PVAL_DNEG set give -123.45.
		    		aVal = new BigDecimal(new BigInteger(signum, nVal), scale);

	    			return aVal;
	    }
		
		/**
		 * Sends the absolute digits, their count as precision and the value's own scale, and
		 * carries the sign in PVAL_DNEG. The scale is not compared with decS here; it goes to
		 * replaceBigDec unchanged.
		 */
		private void setBigDecimal(MDSPEle apvl, BigDecimal aval) throws IllegalArgumentException, IllegalStateException, ArithmeticException,  UnsupportedOperationException, MDSException {
	    			/* Reset DecNeg */
	    			apvl.options = apvl.options & ~MDSRParm.PVAL_DNEG;

					/* BigDecimal Value Setup */
		  			int	  	dclDecP = apvl.decP;
		  			int		dclDecS = apvl.decS;

		  			// Example: -123.45 has unscaled value -12345, so nval is "12345", curDecP 5,
		  			// curDecS 2, and PVAL_DNEG is set.
		  			String nval  = aval.unscaledValue().abs().toString();
		  			
					int signum = aval.signum();
					if (signum < 0) apvl.options = apvl.options | MDSRParm.PVAL_DNEG;
						
		  			int curDecP = nval.length();
		  			int curDecS	= aval.scale();
					// With declared precision 4, a value with 5 digits such as 123.45 is rejected
					// here before the integer-part check.
					if (curDecP > dclDecP)  	throw new IllegalArgumentException("Value precision="	+ curDecP	+ " exceeds declared precision="	+ dclDecP);
				
					/* Integer / Decimal Scale Check */
					int curIntLen = curDecP - curDecS;
					// Integer-digit check: 123.45 has 3 integer digits, accepted by declared (7,2)
					// whose limit is 5 but rejected by (5,4) whose limit is 1. Values with no
					// integer digits, such as 0.05 (curIntLen -1), and zero skip this check.
					if (curIntLen > 0 && ! nval.equals("0")) {
	    					int dclIntLen = dclDecP - dclDecS;
	    					if (curIntLen > dclIntLen) throw new ArithmeticException("Overflow value="+curIntLen+" maximum="+dclIntLen);
					}

					/* Data Value Storage */
					replaceBigDec(ntvDsc, apvl, apvl.idxNo, curDecP, curDecS, nval);

					/* Handle Null Case */
					if  ((apvl.options & MDSRParm.PVAL_NULL) != 0)  {
							setToNotNull(apvl);
					} 
		}

		/**
		 * NULL reads as BigDecimal.ZERO; otherwise the magnitude bytes and PVAL_DNEG from native
		 * code form a value with scale 0.
		 */
		private BigDecimal accBigInteger(MDSPEle apvl) throws java.lang.IllegalArgumentException, IllegalStateException, ArithmeticException,  UnsupportedOperationException, MDSException {
			BigDecimal aVal;

			/* Handle Null Case */
			if  ((apvl.options & MDSRParm.PVAL_NULL) != 0)  {
					if (retIsNull(apvl)) return BigDecimal.ZERO;
			} 

			/* Data Value Retrieval */
			apvl.options = apvl.options & ~MDSRParm.PVAL_DNEG;

			byte[] nVal = returnBigInt(ntvDsc, apvl, apvl.idxNo);

			int signum = ((apvl.options & MDSRParm.PVAL_DNEG) != 0) ? -1 : 1;
	
			aVal = new BigDecimal(new BigInteger(signum, nVal), 0);

			return aVal;
		}
			
		/**
		 * The sign test uses aval itself, so -0.5 is rejected even though its integer part is 0.
		 * No precision check against decP happens on this side.
		 */
		private void setBigInteger(MDSPEle apvl, BigDecimal aval) throws java.lang.IllegalArgumentException, IllegalStateException, ArithmeticException,  UnsupportedOperationException, MDSException {
	    			/* Reset DecNeg */
	    			apvl.options = apvl.options & ~MDSRParm.PVAL_DNEG;

					/* BigDecimal Value Setup */
		  			String nval  = aval.toBigInteger().abs().toString();
		  			
		  			int signum = aval.signum();
					// Only non-negative values are accepted. The scale of aval is applied, so
					// only the digits of its integer value reach the native side.
					if (signum < 0 ) 	throw new ArithmeticException("BigInteger vale="+nval+" cannot be negative");

					int curDecP = nval.length();
					
					/* Data Value Storage */
					replaceBigInt(ntvDsc, apvl, apvl.idxNo, curDecP, nval);

					/* Handle Null Case */
					if  ((apvl.options & MDSRParm.PVAL_NULL) != 0)  {
							setToNotNull(apvl);
					} 
		}

		/**
		 * cal must be non-null and is reset by clear(), so the result is midnight of the decoded
		 * day in cal's time zone; the month byte is 1-based and becomes Calendar's 0-based month
		 * by subtracting 1.
		 */
		private java.sql.Date accSqlDate(MDSPEle apvl, Calendar cal) throws java.lang.IllegalArgumentException, IllegalStateException, ArithmeticException,  UnsupportedOperationException, MDSException {
			java.sql.Date	aVal;

			int encVal;
			
 			/* Handle Null Case */
 	    			if  ((apvl.options & MDSRParm.PVAL_NULL) != 0)  {
 	    									if (retIsNull(apvl)) return null;
 			}

 	  		 /* Data Value Retrieval; encoded as year << 16 | month << 8 | day */
 	  			apvl.options = apvl.options & ~MDSRParm.PVAL_DNEG;
 	  			returnSqlDate(ntvDsc, apvl.idxNo, apvl.encDtg);
 	  			encVal = apvl.encDtg[0];
 	  			
 	    		cal.clear();
 	   			cal.set(encVal >>> 16, ((encVal >>> 8) & 0xFF) - 1, encVal & 0xFF );
 	   			aVal = new java.sql.Date(cal.getTime().getTime());

 	    			return aVal;
 	      }

		/**
		 * Uses cal to split aval into fields in cal's time zone; Calendar's 0-based month is
		 * stored 1-based, matching the subtraction in accSqlDate. cal keeps aval's time
		 * afterwards.
		 */
		private void setSqlDate(MDSPEle apvl, java.sql.Date aval, Calendar cal) throws java.lang.IllegalArgumentException, IllegalStateException, ArithmeticException,  UnsupportedOperationException, MDSException {
			int encVal;
				
			/* Setup Corrected Value */
			cal.setTime(aval);
			encVal = (cal.get(Calendar.YEAR) << 16) + ((cal.get(Calendar.MONTH)+1) << 8) + cal.get(Calendar.DATE);
			apvl.encDtg[0] = encVal;

  			/* Data Value Set */
 			replaceSqlDate(ntvDsc, apvl.idxNo, apvl.encDtg);

 			/* Handle Null Case */
 	    			if  ((apvl.options & MDSRParm.PVAL_NULL) != 0)  setToNotNull(apvl);			
 		}

		/**
		 * cal is not cleared; the date fields are pinned to the epoch day and milliseconds to 0,
		 * so the Time carries only the decoded time of day, interpreted in cal's time zone.
		 */
		private Time accSqlTime(MDSPEle apvl, Calendar cal) throws java.lang.IllegalArgumentException, IllegalStateException, ArithmeticException,  UnsupportedOperationException, MDSException {
			Time aVal;

	    			int encVal;

	    			/* Handle Null Case */
	    			if  ((apvl.options & MDSRParm.PVAL_NULL) != 0)  {
	    									if (retIsNull(apvl)) return null;
	    			} 

	  			/* Data Value Retrieval; encoded as hour << 16 | minute << 8 | second */
	  			apvl.options = apvl.options & ~MDSRParm.PVAL_DNEG;
	   			returnSqlTime(ntvDsc, apvl.idxNo, apvl.encDtg);
	   			encVal = apvl.encDtg[0];

	    		cal.set(Calendar.YEAR, 1970);
	    		cal.set(Calendar.MONTH, 0);
	    		cal.set(Calendar.DATE, 1);
	    		
	    		cal.set(Calendar.HOUR_OF_DAY, (encVal >>> 16) & 0xFF);
	    		cal.set(Calendar.MINUTE, (encVal >>> 8) & 0xFF);
	    		cal.set(Calendar.SECOND,encVal & 0xFF );
	    		cal.set(Calendar.MILLISECOND, 0);

	 			aVal = new Time(cal.getTime().getTime());
	    			return aVal;
	    }
		
		/**
		 * Hour, minute and second are taken in cal's time zone and packed as hour << 16 | minute
		 * << 8 | second; milliseconds are dropped.
		 */
		private void setSqlTime(MDSPEle apvl, Time aval, Calendar cal) throws java.lang.IllegalArgumentException, IllegalStateException, ArithmeticException,  UnsupportedOperationException, MDSException {
			int encVal;
				
			/* Setup Corrected Value */
			cal.setTime(aval);
			encVal = (cal.get(Calendar.HOUR_OF_DAY) << 16) + ((cal.get(Calendar.MINUTE)<< 8) + cal.get(Calendar.SECOND));
			apvl.encDtg[0] = encVal;

  			/* Data Value Set */
 			replaceSqlTime(ntvDsc, apvl.idxNo, apvl.encDtg);

 			/* Handle Null Case */
 	    			if  ((apvl.options & MDSRParm.PVAL_NULL) != 0)  setToNotNull(apvl);			
		}

		/**
		 * encDtg carries the date in [0], the time in [1], nanoseconds in [2] and, for PVAL_TSTZ,
		 * the zone in [3]. A zero zone code leaves cal's own ZONE_OFFSET in place.
		 */
		private Timestamp accSqlTimestamp(MDSPEle apvl, Calendar cal) throws java.lang.IllegalArgumentException, IllegalStateException, ArithmeticException,  UnsupportedOperationException, MDSException {
			Timestamp aVal;

	    			int encVal;

	    			/* Handle Null Case */
	    			if  ((apvl.options & MDSRParm.PVAL_NULL) != 0)  {
	    									if (retIsNull(apvl)) return null;
	    			} 

	  			/* Data Value Retrieval */
	  			apvl.options = apvl.options & ~MDSRParm.PVAL_DNEG;
	   			returnSqlTimestamp(ntvDsc, apvl.idxNo, apvl.encDtg);
	   			
	   			/* Time zone encoded as (hours + 20) << 8 | (minutes + 60) */
	   			if ((apvl.options & MDSRParm.PVAL_TSTZ) > 0) {
						if ((encVal = apvl.encDtg[3]) != 0) {
								// Example: code 6490 is (25 << 8) + 90, so hours 25 - 20 = 5 and
								// minutes 90 - 60 = 30 give (5 * 60 + 30) * 60000 = 19800000 ms.
								int msecTz = (((encVal >>> 8) - 20) * 60 + ((encVal & 0xFF) - 60)) * 60000;
								if (cal.get(Calendar.ZONE_OFFSET) != msecTz)  
									cal.set(Calendar.ZONE_OFFSET, msecTz);
						}
				}
	   		
	   			encVal = apvl.encDtg[0];
	   			// This set changes only year, month and day, so the time fields are set separately
	   			// below; the month byte is 1-based as in accSqlDate.
	   			cal.set(encVal >>> 16, ((encVal >>> 8) & 0xFF) - 1, encVal & 0xFF );

	   			encVal = apvl.encDtg[1];
	   			cal.set(Calendar.HOUR_OF_DAY, (encVal >>> 16) & 0xFF);
	    		cal.set(Calendar.MINUTE, (encVal >>> 8) & 0xFF);
	    		cal.set(Calendar.SECOND,encVal & 0xFF );
	    		cal.set(Calendar.MILLISECOND, 0);
	    		
	 			aVal = new Timestamp(cal.getTime().getTime());
		 		// setNanos replaces the whole fraction of the second, so encDtg[2] must be within
		 		// 0..999999999 or Timestamp throws IllegalArgumentException.
		 		aVal.setNanos(apvl.encDtg[2]);
	    			
	    			return aVal;
	    }
		
		/**
		 * The zone offset is read from cal before cal.setTime(aval), and only ZONE_OFFSET is used,
		 * not DST_OFFSET. Without PVAL_TSTZ, encDtg[3] keeps whatever value it already held.
		 */
		private void setSqlTimestamp(MDSPEle apvl, Timestamp aval, Calendar cal) throws java.lang.IllegalArgumentException, IllegalStateException, ArithmeticException,  UnsupportedOperationException, MDSException {
			int encVal;

  			int callTz;
  			if ((apvl.options & MDSRParm.PVAL_TSTZ) > 0) {
					if ((callTz = cal.get(Calendar.ZONE_OFFSET)) != 0) {
		  					// Splits the millisecond zone offset into hours and leftover minutes,
		  					// then biases them by +20 and +60 to match the decoding in
		  					// accSqlTimestamp. Example: -18000000 ms gives hhTz -5 and mmTz 0, so
		  					// encVal is (15 << 8) + 60. A zero offset stores 0 in encDtg[3].
		  					int hhTz =  callTz / (1000*60*60);
		  					// Integer division truncates toward zero, so -12600000 ms gives hhTz
		  					// -3 and mmTz -30; the stored code is (17 << 8) + 30, which
		  					// accSqlTimestamp decodes back to -12600000.
		  					int mmTz = (callTz - (hhTz * (1000*60*60))) / (1000*60);
		  					encVal = ((hhTz+20) << 8) + (mmTz+60);
		  					
		  					apvl.encDtg[3] = encVal;
			  		} else {
		  					apvl.encDtg[3] = 0;
			  		}
  			}
  			
			cal.setTime(aval);
			// Date and time fields are taken from cal after setTime, so they are in cal's time
			// zone; nanoseconds come from aval directly, keeping sub-millisecond precision.
			encVal = (cal.get(Calendar.YEAR) << 16) + ((cal.get(Calendar.MONTH)+1) << 8) + cal.get(Calendar.DATE);
			apvl.encDtg[0] = encVal;
           
			encVal = (cal.get(Calendar.HOUR_OF_DAY) << 16) + ((cal.get(Calendar.MINUTE)<< 8) + cal.get(Calendar.SECOND));
			apvl.encDtg[1] = encVal;

			apvl.encDtg[2] = aval.getNanos();
			
  			/* Data Value Set */
 			replaceSqlTimestamp(ntvDsc, apvl.idxNo, apvl.encDtg);

  			/* Handle Null Case */
  			if  ((apvl.options & MDSRParm.PVAL_NULL) != 0)  setToNotNull(apvl);
	  }

}
