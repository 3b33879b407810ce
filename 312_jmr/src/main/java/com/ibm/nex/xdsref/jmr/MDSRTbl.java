/*
 * Gives Java code typed, column-by-column access to one row of a table held behind a native
 * descriptor (ntvDsc), and converts between each column's preferred Java type and whatever type a
 * caller supplies or asks for. Columns are MDSVCol records in vcolSet, found by 1-based ordinal or
 * by case-insensitive name through vcolMap. Fixed-width numbers and null bits are read and written
 * straight in the shared ByteBuffer vBuf at each column's valOff and mapByte/mapBit. Strings, byte
 * arrays, decimals, dates, times and intervals pass through native return/replace calls instead,
 * with the column's encDtg array carrying encoded values both ways. A native-data-set table is set
 * up with one of the prepare methods, and prepareVBuf must run once vBuf exists so byte order and
 * the name map are in place before any get or put. Reads require hasRow, which every put and null
 * change sets and clear resets, and release drops the buffer, the descriptor and the column set.
 */
package com.ibm.nex.xdsref.jmr;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Holds the per-row state that all public accessors share. vBuf, vcolSet, loblSet and hasRow are
 * what every get and put works on, while the count fields, rowLen and nullVecLen are only read
 * here through their getters. Instances come only from the protected constructor, so only
 * subclasses or code in the same package choose the RTbl type.
 */
public class MDSRTbl {
  
  public final static String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2008, 2009";
  
  /**
   * Instance that owns this table; it is handed in at construction, returned by getOwner and set
   * to null by release.
   */
  private MDSInstance owner;
  /**
   * Tracks which of source, target or channel use has been validated. The prepare methods validate
   * through it and pass it to the native adapt call, and the isXxxPrepared checks read it.
   */
  private MDSRTblUsage iUsage;
  /**
   * Parameter holders for the source and target sides. When present, their buffers are prepared
   * after adapt and discarded on release. Either may stay null, and every use here checks for that
   * first.
   */
  protected MDSRParm iSParms, iTParms;
  private MDSDiagnostic mdsDiag;
  /**
   * Native descriptor handle passed to every native call. Zero means no descriptor: clear throws
   * on it and release skips remove for it.
   */
  private int ntvDsc;
  private int edsProp;
  
  /**
   * The prepare and release methods throw IllegalArgumentException unless this is RTBL_NDS.
   */
  protected short type;  // RTbl type: RTBL_QRY, RTBL_UPD, RTBL_STM or RTBL_NDS

  /**
   * Table reference behind this row. The EDS capability queries and the IDENTITY-function setters
   * read its XDS type, so it must be set before those are called; release clears it.
   */
  private MDSTableRef tblRef;
  
  private short tId;
  // Currently viewed Table Row Information
  private short rowLen;
  private short nullVecLen;
  /**
   * Fixes the valid ordinal range 1..vcolCnt and the length of vcolSet, and it is not changed
   * afterwards.
   */
  private short vcolCnt;	                         //Number of VCol(s) spawned from TabRef Object
  /**
   * Keys are lowercased column names mapped to zero-based indexes. The map is built by
   * prepareVBuf, so every lookup by name depends on that call having run.
   */
  private HashMap<String, Short> vcolMap;        //Hashmap used to locate Column Names 
  /**
   * Slot i holds the column whose idxNo is i and whose ordinal is i+1; verifyColIdx throws if the
   * two ever disagree.
   */
  private MDSVCol[] vcolSet;                     //Array of MDSVCol we create to track their Info
  /**
   * A LOB column's encDtg[0] is a 1-based position in this array, so the value 1 selects
   * loblSet[0].
   */
  private Object[] loblSet;                      //Array of LOB Objects
                                                 //NULL if no LOB Column
  
  private short cntNullCol;                      //Count of Columns with NULL Support (IS NULL)
  private short cntVaryCol, cntLobCol, cntLobEds;//Count of VARYING and LOB Columns (Col And EDS)
  private short cntVirtCol;                      //Count of Virtual Columns in the currently viewed TabRef
  private short cntSpecCol, cntEvdCol;           // Columns that could have undecoded or Extended Date
  private short cntMueCol;                       // Columns that require NChar Access
  private short cntPkdCol;                       // Columns DEC/NUM Packed with > 31 digits
  
  /**
   * Row image shared with the native side: fixed-width values sit at each column's valOff and null
   * flags at mapByte. prepareVBuf sets it to native byte order, and discardVBuf only drops the
   * Java reference to it.
   */
  private ByteBuffer vBuf;
  /**
   * True once the row holds data. Every put and null change sets it, clear and resetHasRow drop
   * it, and reads through checkColIdx refuse to run while it is false.
   */
  protected boolean hasRow;

  /**
   * Charset name used when a String column is returned as byte[] from getPreferredJavaValue;
   * Charset.forName throws if the name is null or unknown.
   */
  protected String charSet;
  
  /**
   * Set through setQryRowLimit and setStmRowLimit; each can only change before its own side is
   * prepared, and neither accepts a negative value.
   */
  private long qryRowLimit;
  private long stmRowLimit;

  /**
   * setPreferredJavaValue passes this one instance to putDate, putTime and putTimestamp, and those
   * writes call setTime on it, so its time value changes with every such write.
   */
  public final static Calendar DEFAULT_CALENDAR = Calendar.getInstance();  // Shared default calendar for date/time conversions

  // =============== BigDecimal definitions
  private static final BigDecimal bdMaxByteValue  = java.math.BigDecimal.valueOf(Byte.MAX_VALUE);
  /**
   * Inclusive bounds used by setPreferredJavaValue when a BigDecimal is narrowed: a value is
   * rejected when compareTo against the max returns 1 or against the min returns -1, so 127 fits a
   * byte and 128 throws.
   */
  private static final BigDecimal bdMinByteValue  = java.math.BigDecimal.valueOf(Byte.MIN_VALUE);
  private static final BigDecimal bdMaxShortValue = java.math.BigDecimal.valueOf(Short.MAX_VALUE);
  private static final BigDecimal bdMinShortValue = java.math.BigDecimal.valueOf(Short.MIN_VALUE);
  private static final BigDecimal bdMaxIntValue   = java.math.BigDecimal.valueOf(Integer.MAX_VALUE);
  private static final BigDecimal bdMinIntValue   = java.math.BigDecimal.valueOf(Integer.MIN_VALUE);
  private static final BigDecimal bdMaxLongValue  = java.math.BigDecimal.valueOf(Long.MAX_VALUE);
  private static final BigDecimal bdMinLongValue  = java.math.BigDecimal.valueOf(Long.MIN_VALUE);
  /**
   * The float and double bounds are built from the exact binary value of MAX_VALUE, so a
   * BigDecimal just past the largest finite float or double is rejected instead of becoming
   * infinity through floatValue or doubleValue.
   */
  private static final BigDecimal bdMaxFloatValue = new java.math.BigDecimal(Float.MAX_VALUE);
  private static final BigDecimal bdMinFloatValue = new java.math.BigDecimal(-Float.MAX_VALUE);
  private static final BigDecimal bdMaxDoubleValue  = new java.math.BigDecimal(Double.MAX_VALUE);
  private static final BigDecimal bdMinDoubleValue  = new java.math.BigDecimal(-Double.MAX_VALUE);
  /**
   * Results used when a boolean is converted to BigDecimal: true gives one, false gives zero.
   */
  private static final BigDecimal bdZero  = java.math.BigDecimal.valueOf(0L);
  private static final BigDecimal bdOne  = java.math.BigDecimal.valueOf(1L);

  // =============== Column option bits
  public final static int VCOL_NULL = 0x00000001;// Column has NULL indicator
  public final static int VCOL_SIGN = 0x00000002;// Column is Signed Short or Int or Long Data
  public final static int VCOL_VIRT = 0x00000004;// Column is Virtual
  public final static int VCOL_IDNT = 0x00000008;// Column has IDENTITY Attribute
  public final static int VCOL_FCTL = 0x00000010;// Column is a FILE or a FILE_CLOB
  public final static int VCOL_TSTZ = 0x00000020;// Column is TimeStamp with TimeZone
  public final static int VCOL_PLOB = 0x00000040;// Column is a Proprietary Blob Control Structure
  public final static int VCOL_NCHR = 0x00000080;// Column needs Native conversion to UTF-8 and back

  /**
   * setSkip and unsetSkip toggle this bit and then send the whole option word to the native side
   * so both copies agree.
   */
  public final static int VCOL_SKIP = 0x00000100;// Column is to be skipped on a read

  /**
   * Also serves as a per-call sign flag: decimal, integer, date and time reads clear it before
   * their native call, and setBigDecimal sets it for a negative value before replaceBigDec
   * receives the column.
   */
  public final static int VCOL_DNEG = 0x00000200;// Column is Packed Negative
  public final static int VCOL_SPEC = 0x00000400;// Column is DATE with possible special (undecoded) value
  public final static int VCOL_VARY = 0x00000800;// Column is a VARYING Datatype
  public final static int VCOL_LREF = 0x00001000;// Column is a LOCATOR Datatype (LOB)
  public final static int VCOL_PKDR = 0x00002000;// Column is Packed Decimal or Unique
  public final static int VCOL_IDXR = 0x00004000;// Column CAN be used as an INDEX
  public final static int VCOL_CPAD = 0x00008000;// Column CHAR and NCHAR is PAD needing SPACES
  public final static int VCOL_UEDT = 0x00010000;// Column is MDS UDT or EDS UDT
  public final static int VCOL_ITVL = 0x00020000;// Column is INTERVAL
  public final static int VCOL_IPRM = 0x00040000;// Reserved for IN-Parameter
  public final static int VCOL_OPRM = 0x00080000;// Reserved for OUT-Parameter
  public final static int VCOL_EVDT = 0x00100000;// Column is Extended DATE
  public final static int VCOL_LUPD = 0x00200000;// Column Locate Update Indicator
  public final static int VCOL_TECA = 0x00400000;// Column is one of the MDS/EDS technical columns
  
  /**
   * VCOL_RLMM and VCOL_RLMV double as the flags the prepare methods pass to adapt: source passes
   * RLMM, target passes RLMV, and channel passes both.
   */
  public final static int VCOL_RLMJ = 0x00800000;// Column has Male Rule Variations
  public final static int VCOL_RLMM = 0x01000000;// Column has Male Rule Variations
  public final static int VCOL_RLMV = 0x02000000;// Column has Male Rule Variations
  public final static int VCOL_RLML = 0x04000000;// Column has Male Rule Variations
  
  public final static int VCOL_RV28 = 0x08000000;// Column is Rule Variation Column
  public final static int VCOL_RV29 = 0x10000000;// Column is Rule Variation Column
  public final static int VCOL_RV30 = 0x20000000;// Column is Rule Variation Column
  public final static int VCOL_RV31 = 0x40000000;// Column is Rule Variation Column
  public final static int VCOL_RV32 = 0x80000000;// Column is Rule Variation Column
  
  // ===============
  public final static short RTBL_QRY = 0x0001;// Query
  public final static short RTBL_UPD = 0x0002;// Row Update via Locate
  public final static short RTBL_STM = 0x0003;// Statement
  public final static short RTBL_NDS = 0x0004;// Native Data Set
  /**
   * Field identifiers for updateVColInt and updateVColStr: OPTS carries a column's whole option
   * word, IFG carries the IDENTITY function name.
   */
  private final static int RTBL_VFID_OPTS = 0x0003;
  private final static int RTBL_VFID_IFG = 0x005A;
  
  // =============== Table Interface Constructor
  protected MDSRTbl(MDSInstance owner, short type, short loblCnt, short vcolCnt) {
    // vcolSet gets vcolCnt empty slots that must be filled with MDSVCol entries before any column
    // access. loblSet exists only when loblCnt is positive, so a table without LOB columns keeps
    // it null. ntvDsc starts at zero and hasRow false, so clear throws and reads refuse until a
    // descriptor and a row exist.
    this.owner = owner;
    this.ntvDsc = 0;
    this.vBuf = null;
    hasRow = false;
    this.type = type;
    iUsage = new MDSRTblUsage(this);
    this.vcolCnt = vcolCnt;
    vcolSet = new MDSVCol[vcolCnt];
    if (loblCnt > 0) {
      loblSet = new Object[loblCnt];
    }
  }

  // Prepare RTbl for use - one of Source, Target, or Channel
  public void prepareSource() throws IllegalArgumentException, IllegalStateException, MDSException {
    // Order matters: the usage is validated first so an invalid state throws before adapt runs,
    // then adapt at stage 0 configures the native descriptor with the source flag, and only after
    // that is the source parameter buffer prepared.
    if (type != RTBL_NDS) {
      throw new IllegalArgumentException("MDSRTbl type not RTBL_NDS. Prepare is an invalid operation");
    }
    iUsage.validateSource();
    adapt(0, ntvDsc, iUsage, VCOL_RLMM);
    if (iSParms != null) {
      iSParms.preparePBuf();
    }
  }

  public void prepareTarget() throws IllegalArgumentException, IllegalStateException, MDSException {
    if (type != RTBL_NDS) {
      throw new IllegalArgumentException("MDSRTbl type not RTBL_NDS. Prepare is an invalid operation");
    }
    // Same sequence as prepareSource for the target side: validate, adapt with VCOL_RLMV, then
    // prepare the target parameter buffer if there is one.
    iUsage.validateTarget();
    adapt(0, ntvDsc, iUsage, VCOL_RLMV);
    if (iTParms != null) {
      iTParms.preparePBuf();
    }
  }

  public void prepareChannel() throws IllegalArgumentException, IllegalStateException, MDSException {
    if (type != RTBL_NDS) {
      throw new IllegalArgumentException("MDSRTbl type not RTBL_NDS. Prepare is an invalid operation");
    }
    iUsage.validateChannel();
    // A channel uses both sides at once, so adapt receives both flags and both parameter buffers
    // are prepared, source first.
    adapt(0, ntvDsc, iUsage, VCOL_RLMM | VCOL_RLMV);
    if (iSParms != null) {
      iSParms.preparePBuf();
    }
    if (iTParms != null) {
      iTParms.preparePBuf();
    }
  }

  // Release a previously Prepared and Acquired RTbl
  public synchronized void release() throws IllegalArgumentException, IllegalStateException, MDSException {
    // The Java view of the buffer is dropped before the native descriptor is removed, so no
    // accessor can reach memory the native side has let go. Afterwards iUsage, owner, tblRef and
    // vcolSet are null, so prepare checks or column lookups on this object throw
    // NullPointerException; the object is not meant to be used again.
    if (type != RTBL_NDS) {
      throw new IllegalArgumentException("MDSRTbl type not RTBL_NDS");
    }
    discardVBuf();
    if (ntvDsc != 0) {
      remove(ntvDsc);
    }
    tblRef = null;
    owner  = null;
    vcolSet = null;
    iUsage = null;
    if (iSParms != null) {
      iSParms.discardPBuf();
    }
    if (iTParms != null) {
      iTParms.discardPBuf();
    }
    iSParms = null;
    iTParms = null;
  }
  
  // clear RTBL to refresh to default value
  public void clear() throws IllegalArgumentException, IllegalStateException {
    // Needs a live descriptor. reset restores the native row to its defaults, and hasRow drops so
    // reads throw until a put, a null change or setHasRow marks a row again.
    if (ntvDsc == 0) {
      throw new IllegalStateException("No JMR Descriptor active");
    }
    reset(ntvDsc);
    hasRow = false;
  }
  
  /**
   * Lets outside code mark whether vBuf holds a row; reads check only this flag, never the buffer
   * contents.
   */
  public void setHasRow(boolean state) {
    hasRow = state;
  }
  
  public void resetHasRow() {
    hasRow = false;
  }

  /**
   * These three checks gate configuration: row limits, skip flags and IDENTITY functions may only
   * be changed before the matching side is prepared.
   */
  public boolean isSourcePrepared() {
    return iUsage.isSourcePrepared();
  }
  
  public boolean isTargetPrepared() {
    return iUsage.isTargetPrepared();
  }
  
  public boolean isChannelPrepared() {
    return iUsage.isChannelPrepared();
  }
  
  public long getQryRowLimit() {return qryRowLimit;}
  /**
   * Changing the limit after the source side is prepared throws IllegalStateException; zero is
   * accepted and negative values throw IllegalArgumentException.
   */
  public void setQryRowLimit(long qlim) {
    if (isSourcePrepared()) {
      throw new IllegalStateException("RTBL has been prepared");
    }
    if (qlim < 0) {
      throw new IllegalArgumentException("Query Row Limit cannot be negative");
    }
    this.qryRowLimit = qlim;
  }
  
  public long getStmRowLimit() {return stmRowLimit;}
  /**
   * Mirror of setQryRowLimit, guarded by the target side instead of the source side.
   */
  public void setStmRowLimit(long slim) {
    if (isTargetPrepared()) {
      throw new IllegalStateException("RTBL has been prepared");
    }
    if (slim < 0) {
      throw new IllegalArgumentException("Statement Row Limit cannot be negative");
    }
    this.stmRowLimit = slim;
  }
  
  // Direct fields access
  public MDSInstance getOwner() {return owner;}
  public MDSRTblUsage getUsage() {return iUsage;}
  public MDSRParm getSrcSelParms() {return iSParms;}
  public MDSRParm getTarSelParms() {return iTParms;}
  public MDSDiagnostic getMdsDiag() {return mdsDiag;}
  public int getNtvDsc() {return ntvDsc;}
  public int getEdsProp() {return edsProp;}
  /**
   * Each EDS capability check reads through tblRef, so tblRef must be set; the IDENTITY-function
   * setters rely on edsInsertIdentityFunc in the same way.
   */
  public Boolean edsUsesUTF16LE() {return tblRef.getXdsType().edsUsesUtf16LE();}
  
  public Boolean edsInsertSkipsIdentity() {return tblRef.getXdsType().edsInsertSkipsIdentity();}
  public Boolean edsInsertIdentityFunc()  {return tblRef.getXdsType().edsInsertIdentityFunc();}
  
  public String getCharSet() {return charSet;}

  // Direct RTbl Interface
  public short getType() {return type;}                             // Type of RTbl (RTBL_QRY, RTBL_UPD, RTBL_STM, RTBL_NDS)
  public MDSTableRef getTblRef() {return tblRef;}                   // TableRef on which this MDSRTbl is based
  public short getVcolCnt() {return vcolCnt;}                       // vcolCnt set when we defined this MDSRTbl
  public short getTId() {return tId;}                               // TId of the current view
  public short getCntNullCol() {return cntNullCol;}
  public short getCntPkdCol() {return cntPkdCol;}
  public short getCntSpecCol() {return cntSpecCol;}
  public short getCntEvdCol() {return cntEvdCol;}
  public short getCntMueCol() {return cntMueCol;}
  public short getCntVaryCol() {return cntVaryCol;}
  public short getCntLobCol() {return cntLobCol;}
  public short getCntLobEds() {return cntLobEds;}
  public short getCntVirtCol() {return cntVirtCol;}
  public short getRowLen() {return rowLen;}
  public short getNullVecLen() {return nullVecLen;}


  // Column Based Informational methods for verify. Column Ordinal starts at 1 per SQL type Standard

  public String getColName(short ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return aCol.name;}
  /**
   * The column-information accessors below all share one pattern: verifyColIdx checks the ordinal
   * range 1..vcolCnt or resolves the name case-insensitively, throwing IllegalArgumentException on
   * a bad key, then one MDSVCol field is read or written. None of them checks hasRow, so they work
   * before any data is loaded.
   */
  public String getColAltName(short ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return aCol.altName;}
  public String getColAltName(String ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return aCol.altName;}
  public void setColAltName(short ord, String name) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); aCol.altName = name;}
  public void setColAltName(String ord, String name) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); aCol.altName = name;}
  
  public short getColSeqNo(short ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return aCol.seqNo;}
  public short getColSeqNo(String ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return aCol.seqNo;}
  /**
   * Converts the zero-based idxNo back to the 1-based ordinal, so idxNo 0 gives 1. The name
   * overloads of getPreferredJavaValue and setPreferredJavaValue resolve names through this
   * method.
   */
  public short getColOrdinal(String ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); short colIdx = aCol.idxNo; return ++colIdx;}
  public short getColDecP(short ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return aCol.decP;}
  public short getColDecP(String ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return aCol.decP;}
  public short getColDecS(short ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return aCol.decS;}
  public short getColDecS(String ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return aCol.decS;}
  public short getColValLen(short ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return aCol.valLen;}
  public short getColValLen(String ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return aCol.valLen;}
  /**
   * options is the VCOL_ bit word, and each isXxx check below tests exactly one of its bits.
   */
  public int getColOptions(short ord) {MDSVCol aCol=verifyColIdx(ord); return aCol.options;}
  public int getColOptions(String ord) {MDSVCol aCol=verifyColIdx(ord); return aCol.options;}
  public int getValOff(short ord) {MDSVCol aCol=verifyColIdx(ord); return aCol.valOff;}
  public int getValOff(String ord) {MDSVCol aCol=verifyColIdx(ord); return aCol.valOff;}
  public short getColAdtCat(short ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return aCol.adtCat;}
  public short getColAdtCat(String ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return aCol.adtCat;}
  /**
   * The category and adapter type codes are used directly as indexes into the XDSAdt name tables.
   */
  public String getColAdtCatName(short ord) throws IllegalArgumentException {MDSVCol aCol = verifyColIdx(ord); return XDSAdt.nexFBA_AdtCat[aCol.adtCat];}
  public String getColAdtCatName(String ord) throws IllegalArgumentException {MDSVCol aCol = verifyColIdx(ord); return XDSAdt.nexFBA_AdtCat[aCol.adtCat];}
  public short getColMdsAdt(short ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return aCol.mdsAdt;}
  public short getColMdsAdt(String ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return aCol.mdsAdt;}
  public String getColMdsAdtName(short ord) throws IllegalArgumentException {MDSVCol aCol = verifyColIdx(ord); return XDSAdt.nexFBA_MdsAdt[aCol.mdsAdt];}
  public String getColMdsAdtName(String ord) throws IllegalArgumentException {MDSVCol aCol = verifyColIdx(ord); return XDSAdt.nexFBA_MdsAdt[aCol.mdsAdt];}
  public short getColNtvAdt(short ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return aCol.ntvAdt;}
  public short getColNtvAdt(String ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return aCol.ntvAdt;}
  public short getColNtvRNum(short ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return aCol.ntvRNum;}
  public short getColNtvRNum(String ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return aCol.ntvRNum;}
  public int getColJavaAdt(short ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return aCol.javaAdt;}
  public int getColJavaAdt(String ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return aCol.javaAdt;}
  public int getColSuppJavaAdt(short ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return aCol.suppJavaAdt;}
  public int getColSuppJavaAdt(String ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return aCol.suppJavaAdt;}
  public void setColSuppJavaAdt(short ord, int jdt) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); aCol.suppJavaAdt = jdt;}
  public void setColSuppJavaAdt(String ord, int jdt) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); aCol.suppJavaAdt = jdt;}
  public int getColPropJavaAdt(short ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return aCol.propJavaAdt;}
  public int getColPropJavaAdt(String ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return aCol.propJavaAdt;}
  public int getColTypeJDBC(short ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return aCol.typeJDBC;}
  public int getColTypeJDBC(String ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return aCol.typeJDBC;}
  public int getColMapByte(short ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return aCol.mapByte;}
  public int getColMapByte(String ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return aCol.mapByte;}
  public byte getColMapBit(short ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return aCol.mapBit;}
  public byte getColMapBit(String ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return aCol.mapBit;}
  
  /**
   * A column with VCOL_NULL clear never reports null and makes setNull throw.
   */
  public boolean isNullable(short ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return (aCol.options & VCOL_NULL) != 0;}
  public boolean isNullable(String ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return (aCol.options & VCOL_NULL) != 0;}
  
  public boolean isVirtual(short ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return (aCol.options & VCOL_VIRT) != 0;}
  public boolean isVirtual(String ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return (aCol.options & VCOL_VIRT) != 0;}
  
  public boolean isIdentity(short ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return (aCol.options & VCOL_IDNT) != 0;}
  public boolean isIdentity(String ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return (aCol.options & VCOL_IDNT) != 0;}
  
  public boolean isFileAttachment(short ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return (aCol.options & VCOL_FCTL) != 0;}
  public boolean isFileAttachment(String ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return (aCol.options & VCOL_FCTL) != 0;}
  
  public boolean isVarying(short ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return (aCol.options & VCOL_VARY) != 0;}
  public boolean isVarying(String ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return (aCol.options & VCOL_VARY) != 0;}

  public boolean isLob(short ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return (aCol.options & VCOL_LREF) != 0;}
  public boolean isLob(String ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return (aCol.options & VCOL_LREF) != 0;}
  
  public boolean isProprietaryLob(short ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return (aCol.options & VCOL_PLOB) != 0;}
  public boolean isProprietaryLob(String ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return (aCol.options & VCOL_PLOB) != 0;}

  public boolean isEdsVariant(short ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return (aCol.options & VCOL_EVDT) != 0;}
  public boolean isEdsVariant(String ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return (aCol.options & VCOL_EVDT) != 0;}
  
  public boolean isMdsUdtEdt(short ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return (aCol.options & VCOL_UEDT) != 0;}
  public boolean isMdsUdtEdt(String ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return (aCol.options & VCOL_UEDT) != 0;}
  
  public boolean isPKcol(short ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return (aCol.options & VCOL_PKDR) != 0;}
  public boolean isPKcol(String ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return (aCol.options & VCOL_PKDR) != 0;}
  
  public boolean isIDXcol(short ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return (aCol.options & VCOL_IDXR) != 0;}
  public boolean isIDXcol(String ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return (aCol.options & VCOL_IDXR) != 0;}
  
  public boolean isIntervalcol(short ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return (aCol.options & VCOL_ITVL) != 0;}
  public boolean isIntervalcol(String ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return (aCol.options & VCOL_ITVL) != 0;}
  
  public boolean isSkipped(short ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return (aCol.options & VCOL_SKIP) != 0;}
  public boolean isSkipped(String ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); return (aCol.options & VCOL_SKIP) != 0;}
  /**
   * Only a prepared channel blocks this. The bit is set on the local copy first and the whole
   * option word is then sent to the native column, so both sides hold the same flags.
   */
  public void setSkip(short ord) throws IllegalArgumentException, IllegalStateException {
    if (isChannelPrepared()) throw new IllegalStateException("RTBL has been prepared");
    MDSVCol aCol=verifyColIdx(ord); 
    aCol.options |= VCOL_SKIP;
    updateVColInt(ntvDsc, aCol.idxNo, RTBL_VFID_OPTS, aCol.options);
  }
  public void setSkip(String ord) throws IllegalArgumentException, IllegalStateException {
    if (isChannelPrepared()) throw new IllegalStateException("RTBL has been prepared");
    MDSVCol aCol=verifyColIdx(ord); 
    aCol.options |= VCOL_SKIP;
    updateVColInt(ntvDsc, aCol.idxNo, RTBL_VFID_OPTS, aCol.options);
  }
  /**
   * Clears the skip bit and resends the option word, with the same channel-prepared guard as
   * setSkip.
   */
  public void unsetSkip(short ord) throws IllegalArgumentException, IllegalStateException {
    if (isChannelPrepared()) throw new IllegalStateException("RTBL has been prepared");
    MDSVCol aCol=verifyColIdx(ord); 
    aCol.options &= ~VCOL_SKIP;
    updateVColInt(ntvDsc, aCol.idxNo, RTBL_VFID_OPTS, aCol.options);
  }
  public void unsetSkip(String ord) throws IllegalArgumentException, IllegalStateException {
    if (isChannelPrepared()) throw new IllegalStateException("RTBL has been prepared");
    MDSVCol aCol=verifyColIdx(ord); 
    aCol.options &= ~VCOL_SKIP;
    updateVColInt(ntvDsc, aCol.idxNo, RTBL_VFID_OPTS, aCol.options);
  }
  
  /**
   * Checks run in this order: EDS support, a non-null and non-empty name, channel not yet
   * prepared, then the column must carry VCOL_IDNT. Only when all pass is the name sent to the
   * native column under RTBL_VFID_IFG.
   */
  public void setIdentityFunction(short ord, String name) throws IllegalArgumentException, IllegalStateException {
    if (! tblRef.getXdsType().edsInsertIdentityFunc()) throw new IllegalArgumentException("EDS does not support IDENTITY Function");
    if (name == null) throw new IllegalArgumentException("name parameter must be provided");
    if (name.length() < 1) throw new IllegalArgumentException("name parameter is empty");
    if (isChannelPrepared()) throw new IllegalStateException("RTBL has been prepared");
    MDSVCol aCol=verifyColIdx(ord); 
    if ((aCol.options & VCOL_IDNT) == 0) throw new IllegalArgumentException("Column does not have IDENTITY attribute");
    updateVColStr(ntvDsc, aCol.idxNo, RTBL_VFID_IFG, name);
  }
  /**
   * Same checks as the ordinal overload, but the name is validated before EDS support, so a
   * missing name is reported first.
   */
  public void setIdentityFunction(String ord, String name) throws IllegalArgumentException, IllegalStateException {
    if (name == null) throw new IllegalArgumentException("name parameter must be provided");
    if (name.length() < 1) throw new IllegalArgumentException("name parameter is empty");
    if (isChannelPrepared()) throw new IllegalStateException("RTBL has been prepared");
    if (! tblRef.getXdsType().edsInsertIdentityFunc()) throw new IllegalArgumentException("EDS does not support IDENTITY Functions");
    MDSVCol aCol=verifyColIdx(ord); 
    if ((aCol.options & VCOL_IDNT) == 0) throw new IllegalArgumentException("Column does not have IDENTITY attribute");
    updateVColStr(ntvDsc, aCol.idxNo, RTBL_VFID_IFG, name);
  }
  /**
   * Sends null as the function name to clear it; the same guards apply except that there is no
   * name to check.
   */
  public void unsetIdentityFunction(short ord) throws IllegalArgumentException, IllegalStateException {
    if (isChannelPrepared()) throw new IllegalStateException("RTBL has been prepared");
    if (! tblRef.getXdsType().edsInsertIdentityFunc()) throw new IllegalArgumentException("EDS does not support IDENTITY Functions");
    MDSVCol aCol=verifyColIdx(ord); 
    if ((aCol.options & VCOL_IDNT) == 0) throw new IllegalArgumentException("Column does not have IDENTITY attribute");
    updateVColStr(ntvDsc, aCol.idxNo, RTBL_VFID_IFG, null);
  }
  public void unsetIdentityFunction(String ord) throws IllegalArgumentException, IllegalStateException {
    if (isChannelPrepared()) throw new IllegalStateException("RTBL has been prepared");
    if (! tblRef.getXdsType().edsInsertIdentityFunc()) throw new IllegalArgumentException("EDS does not support IDENTITY Functions");
    MDSVCol aCol=verifyColIdx(ord); 
    if ((aCol.options & VCOL_IDNT) == 0) throw new IllegalArgumentException("Column does not have IDENTITY attribute");
    updateVColStr(ntvDsc, aCol.idxNo, RTBL_VFID_IFG, null);
  }
  
  // Table Value access methods for checks. For Column Ordinal parameter START AT 1.
  // To retrieve the current size of a field. ATTENTION: VARYING Returns current size. Others Return valLen
  public short getCurrValLen(short ord) throws IllegalArgumentException {MDSVCol aCol=checkColIdx(ord); return retCurrValLen(aCol);}
  /**
   * Unlike the column-information accessors, these row accessors go through checkColIdx, so they
   * throw IllegalStateException when hasRow is false.
   */
  public short getCurrValLen(String ord) throws IllegalArgumentException {MDSVCol aCol=checkColIdx(ord); return retCurrValLen(aCol);}
  
  // Check if Field in this Row is NULL
  public boolean isNull(short ord) throws IllegalArgumentException {MDSVCol aCol=checkColIdx(ord); return retIsNull(aCol);}
  /**
   * Reads the column's bit in the null vector of vBuf; columns without VCOL_NULL always give
   * false.
   */
  public boolean isNull(String ord) throws IllegalArgumentException {MDSVCol aCol=checkColIdx(ord); return retIsNull(aCol);}
  
  // For Column with NULL capability, request their value to be set to NULL
  public void setNull(short ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); setToNull(aCol);}
  /**
   * Needs only a valid column, not a row. Setting the null bit itself marks hasRow, and a column
   * without VCOL_NULL throws IllegalArgumentException.
   */
  public void setNull(String ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); setToNull(aCol);}

  // The following methods are by Java Data Type. 3 Method signature styles are provided. ATTENTION: Used Column Ordinal parameter style starts at 1.
  //      1. putMethod(short ord, Value to Write)
  //      2. getMethod(short ord) : Parameter Value to return
  //      3. acqMethod(short ord) : to be used on LOBs and Intervals to gain writing access 
  
  public boolean getBoolean(short ord) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException   {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_BOOL, "boolean"); return accBool(aCol);}
  /**
   * Each typed get checks the column, that a row exists, and that the column's javaAdt is exactly
   * the requested type; a put skips the row check because writing creates the row. getInt on a
   * column whose preferred type is long therefore throws UnsupportedOperationException;
   * getPreferredJavaValue is the path that converts.
   */
  public boolean getBoolean(String ord) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException  {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_BOOL, "boolean"); return accBool(aCol);}
  public void putBoolean(short ord, boolean aval) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException  {MDSVCol aCol = ensureColJdt(ord, XDSAdt.nexFBA_JADT_BOOL, "boolean"); setBool(aCol, aval);}
  public void putBoolean(String ord, boolean aval) throws IllegalArgumentException, ArithmeticException, UnsupportedOperationException  {MDSVCol aCol = ensureColJdt(ord, XDSAdt.nexFBA_JADT_BOOL, "boolean"); setBool(aCol, aval);}

  /**
   * For a null column the primitive getters return zero or false instead of throwing, so callers
   * must check isNull to tell a null from a stored zero.
   */
  public byte getByte(short ord) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_BYTE, "byte"); return accByte(aCol);}
  public byte getByte(String ord) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_BYTE, "byte"); return accByte(aCol);}
  public void putByte(short ord, byte aval) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException {MDSVCol aCol = ensureColJdt(ord, XDSAdt.nexFBA_JADT_BYTE, "byte"); setByte(aCol, aval);}
  public void putByte(String ord, byte aval) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException {MDSVCol aCol = ensureColJdt(ord, XDSAdt.nexFBA_JADT_BYTE, "byte"); setByte(aCol, aval);}

  /**
   * short, int and long columns without VCOL_SIGN are stored one width smaller and read back
   * unsigned; see accShort, accInt and accLong for the byte widths.
   */
  public short getShort(short ord) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_INT2, "short"); return accShort(aCol);}
  public short getShort(String ord) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_INT2, "short"); return accShort(aCol);}
  public void putShort(short ord, short aval) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException {MDSVCol aCol = ensureColJdt(ord, XDSAdt.nexFBA_JADT_INT2, "short"); setShort(aCol, aval);}
  public void putShort(String ord, short aval) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException {MDSVCol aCol = ensureColJdt(ord, XDSAdt.nexFBA_JADT_INT2, "short"); setShort(aCol, aval);}
  
  public int getInt(short ord) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_INT4, "int"); return accInt(aCol);}
  public int getInt(String ord) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_INT4, "int"); return accInt(aCol);}
  public void putInt(short ord, int aval) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException {MDSVCol aCol = ensureColJdt(ord, XDSAdt.nexFBA_JADT_INT4, "int"); setInt(aCol, aval);}
  public void putInt(String ord, int aval) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException {MDSVCol aCol = ensureColJdt(ord, XDSAdt.nexFBA_JADT_INT4, "int"); setInt(aCol, aval);}

  public long getLong(short ord) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_LONG, "long"); return accLong(aCol);}
  public long getLong(String ord) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_LONG, "long"); return accLong(aCol);}
  public void putLong(short ord, long aval) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException {MDSVCol aCol = ensureColJdt(ord, XDSAdt.nexFBA_JADT_LONG, "long"); setLong(aCol, aval);}
  public void putLong(String ord, long aval) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException {MDSVCol aCol = ensureColJdt(ord, XDSAdt.nexFBA_JADT_LONG, "long"); setLong(aCol, aval);}

  public float getFloat(short ord) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_SFLT, "float"); return accFloat(aCol);}
  public float getFloat(String ord) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_SFLT, "float"); return accFloat(aCol);}
  public void putFloat(short ord, float aval) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException {MDSVCol aCol = ensureColJdt(ord, XDSAdt.nexFBA_JADT_SFLT, "float"); setFloat(aCol, aval);}
  public void putFloat(String ord, float aval) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException {MDSVCol aCol = ensureColJdt(ord, XDSAdt.nexFBA_JADT_SFLT, "float"); setFloat(aCol, aval);}

  public double getDouble(short ord) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_DFLT, "double"); return accDouble(aCol);}
  public double getDouble(String ord) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_DFLT, "double"); return accDouble(aCol);}
  public void putDouble(short ord, double aval) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException {MDSVCol aCol = ensureColJdt(ord, XDSAdt.nexFBA_JADT_DFLT, "double"); setDouble(aCol, aval);}
  public void putDouble(String ord, double aval) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException {MDSVCol aCol = ensureColJdt(ord, XDSAdt.nexFBA_JADT_DFLT, "double"); setDouble(aCol, aval);}

  /**
   * The acq methods hand back an object to work on in place: the LOB wrapper held in loblSet, or a
   * new interval object given this table and the ordinal. Like the gets, they need a row.
   */
  public MDSBlob acqBlob(short ord) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_BLOB, "BLOB"); return accBlob(aCol);}
  public MDSBlob acqBlob(String ord) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_BLOB, "BLOB"); return accBlob(aCol);}

  public MDSClob acqClob(short ord) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_CLOB, "CLOB"); return accClob(aCol);}
  public MDSClob acqClob(String ord) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_CLOB, "CLOB"); return accClob(aCol);}

  public MDSIntervalYYMM acqIntervalYYMM(short ord) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_IVYM, "INTERVAL_YYMM"); return acqIvYM(aCol);}
  public MDSIntervalYYMM acqIntervalYYMM(String ord) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException  {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_IVYM, "INTERVAL_YYMM"); return acqIvYM(aCol);}
  
  /**
   * Unlike acqIntervalYYMM, this fetches the stored value from the native side first and returns
   * null for a null column.
   */
  public MDSIntervalYYMM getIntervalYYMM(short ord) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException, MDSException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_IVYM, "INTERVAL_YYMM"); return accIvYM(aCol);}
  public MDSIntervalYYMM getIntervalYYMM(String ord) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException, MDSException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_IVYM, "INTERVAL_YYMM"); return accIvYM(aCol);}

  /**
   * Writes the interval's encoded form through setIvYM, which also clears the null bit and marks
   * the row.
   */
  public void putIntervalYYMM(short ord, MDSIntervalYYMM aval) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException, MDSException {MDSVCol aCol = ensureColJdt(ord, XDSAdt.nexFBA_JADT_IVYM, "INTERVAL_YY"); setIvYM(aCol, aval);}
  public void putIntervalYYMM(String ord, MDSIntervalYYMM aval) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException, MDSException {MDSVCol aCol = ensureColJdt(ord, XDSAdt.nexFBA_JADT_IVYM, "INTERVAL_YY"); setIvYM(aCol, aval);}
  
  public MDSIntervalDDTM acqIntervalDDTM(short ord) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_IVDT, "INTERVAL_DDTM"); return acqIvDT(aCol);}
  public MDSIntervalDDTM acqIntervalDDTM(String ord) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException  {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_IVDT, "INTERVAL_DDTM"); return acqIvDT(aCol);}
  
  public MDSIntervalDDTM getIntervalDDTM(short ord) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException, MDSException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_IVDT, "INTERVAL_DDTM"); return accIvDT(aCol);}
  public MDSIntervalDDTM getIntervalDDTM(String ord) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException, MDSException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_IVDT, "INTERVAL_DDTM"); return accIvDT(aCol);}

  public void putIntervalDDTM(short ord, MDSIntervalDDTM aval) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException, MDSException {MDSVCol aCol = ensureColJdt(ord, XDSAdt.nexFBA_JADT_IVDT, "INTERVAL_DD"); setIvDT(aCol, aval);}
  public void putIntervalDDTM(String ord, MDSIntervalDDTM aval) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException, MDSException {MDSVCol aCol = ensureColJdt(ord, XDSAdt.nexFBA_JADT_IVDT, "INTERVAL_DD"); setIvDT(aCol, aval);}

  /**
   * Strings and byte arrays are copied to and from the native side rather than read from vBuf; a
   * put throws IllegalArgumentException when the input is longer than the column's valLen.
   */
  public String getString(short ord) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_STRG, "String"); return accString(aCol);}
  public String getString(String ord) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException{MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_STRG, "String"); return accString(aCol);}
  public void putString(short ord, String aval) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException{MDSVCol aCol = ensureColJdt(ord, XDSAdt.nexFBA_JADT_STRG, "String"); setString(aCol, aval);}
  public void putString(String ord, String aval) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException{MDSVCol aCol = ensureColJdt(ord, XDSAdt.nexFBA_JADT_STRG, "String"); setString(aCol, aval);}

  public byte[] getBytes(short ord) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_BARY, "byte[]"); return accByteArray(aCol);}
  public byte[] getBytes(String ord) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_BARY, "byte[]"); return accByteArray(aCol);}
  public void putBytes(short ord, byte[] aval) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException {MDSVCol aCol = ensureColJdt(ord, XDSAdt.nexFBA_JADT_BARY, "byte[]"); setByteArray(aCol, aval);}
  public void putBytes(String ord, byte[] aval) throws IllegalStateException, IllegalArgumentException, UnsupportedOperationException {MDSVCol aCol = ensureColJdt(ord, XDSAdt.nexFBA_JADT_BARY, "byte[]"); setByteArray(aCol, aval);}

  /**
   * Decimal values cross the native boundary as unsigned digit magnitudes plus a sign flag; a null
   * column reads as BigDecimal.ZERO, not null.
   */
  public BigDecimal getBigDecimal(short ord) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException, MDSException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_BIGD, "BigDecimal"); return accBigDecimal(aCol);}
  public BigDecimal getBigDecimal(String ord) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException, MDSException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_BIGD, "BigDecimal"); return accBigDecimal(aCol);}
  public void putBigDecimal(short ord, BigDecimal aval) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException, MDSException {MDSVCol aCol = ensureColJdt(ord, XDSAdt.nexFBA_JADT_BIGD, "BigDecimal"); setBigDecimal(aCol, aval);}
  public void putBigDecimal(String ord, BigDecimal aval) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException, MDSException {MDSVCol aCol = ensureColJdt(ord, XDSAdt.nexFBA_JADT_BIGD, "BigDecimal"); setBigDecimal(aCol, aval);}

  /**
   * Integer columns also use BigDecimal: reads always come back with scale 0, and a negative put
   * throws ArithmeticException.
   */
  public BigDecimal getBigInteger(short ord) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException, MDSException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_BIGI, "BigInteger"); return accBigInteger(aCol);}
  public BigDecimal getBigInteger(String ord) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException, MDSException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_BIGI, "BigInteger"); return accBigInteger(aCol);}
  public void putBigInteger(short ord, BigDecimal aval) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException, MDSException {MDSVCol aCol = ensureColJdt(ord, XDSAdt.nexFBA_JADT_BIGI, "BigInteger"); setBigInteger(aCol, aval);}
  public void putBigInteger(String ord, BigDecimal aval) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException, MDSException {MDSVCol aCol = ensureColJdt(ord, XDSAdt.nexFBA_JADT_BIGI, "BigInteger"); setBigInteger(aCol, aval);}

  /**
   * The date, time and timestamp calls take a Calendar whose zone controls the conversion, and the
   * call changes that calendar, as accSqlDate and setSqlDate show.
   */
  public java.sql.Date getDate(short ord, Calendar cal) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException, MDSException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_DATE, "SqlDate"); return accSqlDate(aCol, cal);}
  public java.sql.Date getDate(String ord, Calendar cal) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException, MDSException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_DATE, "SqlDate"); return accSqlDate(aCol, cal);}
  public void putDate(short ord, Date aval, Calendar cal) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException, MDSException {MDSVCol aCol = ensureColJdt(ord, XDSAdt.nexFBA_JADT_DATE, "SqlDate"); setSqlDate(aCol, aval, cal);}
  public void putDate(String ord, Date aval, Calendar cal) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException, MDSException {MDSVCol aCol = ensureColJdt(ord, XDSAdt.nexFBA_JADT_DATE, "SqlDate"); setSqlDate(aCol, aval, cal);}

  public java.sql.Time getTime(short ord, Calendar cal) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException, MDSException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_TIME, "SqlTime"); return accSqlTime(aCol, cal);}
  public java.sql.Time getTime(String ord, Calendar cal) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException, MDSException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_TIME, "SqlTime"); return accSqlTime(aCol, cal);}
  public void putTime(short ord, Time aval, Calendar cal) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException, MDSException {MDSVCol aCol = ensureColJdt(ord, XDSAdt.nexFBA_JADT_TIME, "SqlTime"); setSqlTime(aCol, aval, cal);}
  public void putTime(String ord, Time aval, Calendar cal) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException, MDSException {MDSVCol aCol = ensureColJdt(ord, XDSAdt.nexFBA_JADT_TIME, "SqlTime"); setSqlTime(aCol, aval, cal);}

  public java.sql.Timestamp getTimestamp(short ord, Calendar cal) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException, MDSException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_TSTP, "SqlTimestamp"); return accSqlTimestamp(aCol, cal);}
  public java.sql.Timestamp getTimestamp(String ord, Calendar cal) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException, MDSException {MDSVCol aCol = ensureColRowJdt(ord, XDSAdt.nexFBA_JADT_TSTP, "SqlTimestamp"); return accSqlTimestamp(aCol, cal);}
  public void putTimestamp(short ord, Timestamp aval, Calendar cal) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException, MDSException {MDSVCol aCol = ensureColJdt(ord, XDSAdt.nexFBA_JADT_TSTP, "SqlTimestamp"); setSqlTimestamp(aCol, aval, cal);}
  public void putTimestamp(String ord, Timestamp aval, Calendar cal) throws IllegalStateException, IllegalArgumentException, ArithmeticException, UnsupportedOperationException, MDSException {MDSVCol aCol = ensureColJdt(ord, XDSAdt.nexFBA_JADT_TSTP, "SqlTimestamp"); setSqlTimestamp(aCol, aval, cal);}

  /**
   * Returns null for a null column; otherwise it reads with the getter matching the column's
   * preferred Java type and renders the value as text. A preferred type outside the listed ones
   * throws RuntimeException.
   */
  public String getStringValue(short ord) throws MDSException {
    if (isNull(ord) == true) { return null; }
    int type = getColJavaAdt(ord);
    switch(type) {
    case XDSAdt.nexFBA_JADT_BOOL:          return Boolean.toString(getBoolean(ord));
    case XDSAdt.nexFBA_JADT_BYTE:          return Byte.toString(getByte(ord));
    case XDSAdt.nexFBA_JADT_INT2:          return Short.toString(getShort(ord));
    case XDSAdt.nexFBA_JADT_INT4:          return Integer.toString(getInt(ord));
    case XDSAdt.nexFBA_JADT_LONG:         return Long.toString(getLong(ord));
    case XDSAdt.nexFBA_JADT_SFLT:
      Float asfl=getFloat(ord);
      // Float.equals is used so NaN matches itself, which == would not; the infinities get an
      // explicit sign, such as +INFINITY, instead of Float.toString's Infinity.
      if (asfl.equals(Float.NaN)) return (new String("NaN"));
      if (asfl.equals(Float.POSITIVE_INFINITY)) return (new String("+INFINITY"));
      if (asfl.equals(Float.NEGATIVE_INFINITY)) return (new String("-INFINITY"));
      return Float.toString(asfl.floatValue());
    case XDSAdt.nexFBA_JADT_DFLT:
      Double aval=getDouble(ord);
      if (aval.equals(Double.NaN)) return(new String("NaN"));
      if (aval.equals(Double.POSITIVE_INFINITY)) return (new String("+INFINITY"));
      if (aval.equals(Double.NEGATIVE_INFINITY)) return (new String("-INFINITY"));
      return Double.toString(aval.doubleValue());
    // For byte arrays this returns the content as hexadecimal text.
    case XDSAdt.nexFBA_JADT_BARY:      return bytesToHex(getBytes(ord)); 
    case XDSAdt.nexFBA_JADT_STRG:      return getString(ord);
    // toPlainString avoids exponent notation, so a value of 1E+3 is written as 1000.
    case XDSAdt.nexFBA_JADT_BIGD:      return getBigDecimal(ord).toPlainString();
    case XDSAdt.nexFBA_JADT_BIGI:     return getBigInteger(ord).toPlainString();
    // A fresh calendar is passed in for each call, since the conversion mutates it.
    case XDSAdt.nexFBA_JADT_DATE:     return getDate(ord, Calendar.getInstance()).toString();
    case XDSAdt.nexFBA_JADT_TIME:     return getTime(ord, Calendar.getInstance()).toString();
    case XDSAdt.nexFBA_JADT_TSTP:    return getTimestamp(ord, Calendar.getInstance()).toString();
    case XDSAdt.nexFBA_JADT_IVYM:    return getIntervalYYMM(ord).toString();
    case XDSAdt.nexFBA_JADT_IVDT:   return getIntervalDDTM(ord).toString();
    case XDSAdt.nexFBA_JADT_CLOB:    return acqClob(ord).toString();
    case XDSAdt.nexFBA_JADT_BLOB:    return acqBlob(ord).toString();
    default: throw new RuntimeException("Illegal Preferred Java Type");
    }
  }

  /**
   * Each byte is masked to 0..255 and written as two lowercase hex digits, padding a single digit
   * with 0, so the bytes {5, -1} give "05ff". An empty array gives an empty string.
   */
  private static String bytesToHex(byte[] bytes) {
    StringBuffer sb = new StringBuffer(bytes.length * 2);
    for (int i = 0; i < bytes.length; i++) {
      String hexForByte = Integer.toHexString(bytes[i] & 0xFF);
      if (hexForByte.length() == 1) sb.append('0');
      sb.append(hexForByte);
    }
    return sb.toString();
  }
  
  public Object getPreferredJavaValue(String columnName, java.lang.Class<?> clazz) throws MDSException {
    // The name is resolved to its 1-based ordinal first, so an unknown name throws
    // IllegalArgumentException before any value is read.
    return getPreferredJavaValue(getColOrdinal(columnName), clazz);
  }
  
   // Per the column number in the MDSRTbl return the value converted to the requested Java class
   public Object getPreferredJavaValue(short ord, java.lang.Class<?> clazz) throws MDSException {
     // A null column returns null whatever class was asked for, so no case below has to handle a
     // null column value.
     if (isNull(ord) == true) { return null; }

     int preferedJavaType = getColJavaAdt(ord);
     
     // Java type requested by the caller; unknown classes fall back to the preferred type
     int callerJavaType = XDSAdt.returnXdsJAdt(clazz);
     
     // The column's value is always read first with its own preferred getter; each case then
     // converts it to the caller's type, and a pairing a case does not list throws
     // RuntimeException naming the requested class. When both types are equal, the value is
     // returned as read, boxed if primitive.
     String clazzName = clazz.getName();
     
     if (callerJavaType == 0) {
       callerJavaType = preferedJavaType;
     }

     switch(preferedJavaType) {
     case XDSAdt.nexFBA_JADT_BOOL: 
       boolean boolVal = getBoolean(ord);
       // A boolean column converts only to the Boolean wrapper; the primitive result is autoboxed
       // into the returned Object.
       if (preferedJavaType == callerJavaType) return boolVal;
       Boolean BoolVal = boolVal;
       switch(callerJavaType) {
       case XDSAdt.nexFBA_JADT_WBOL:  return BoolVal;
       default: throw new RuntimeException("Illegal Class for boolean=" + clazzName);
       }

     case XDSAdt.nexFBA_JADT_BYTE: 
       byte byteVal = getByte(ord);
       if (preferedJavaType == callerJavaType) return byteVal;
       Byte ByteVal = byteVal;
       switch(callerJavaType) {
       case XDSAdt.nexFBA_JADT_WBYT:   return ByteVal;
       default: throw new RuntimeException("Illegal Class for byte=" + clazzName);
       }

     case XDSAdt.nexFBA_JADT_INT2: 
       short int2Val = getShort(ord);
       if (preferedJavaType == callerJavaType) return int2Val;
       Short Int2Val = int2Val;
       switch(callerJavaType) {
       // Widening from short is exact, and the String and BigDecimal forms carry the same decimal
       // value, so -7 gives "-7".
       case XDSAdt.nexFBA_JADT_INT4:     return Int2Val.intValue();
       case XDSAdt.nexFBA_JADT_LONG:    return Int2Val.longValue();
       case XDSAdt.nexFBA_JADT_SFLT:    return Int2Val.floatValue();
       case XDSAdt.nexFBA_JADT_DFLT:    return Int2Val.doubleValue();
       case XDSAdt.nexFBA_JADT_WIN2:   return Int2Val;
       case XDSAdt.nexFBA_JADT_STRG: return Int2Val.toString();
       case XDSAdt.nexFBA_JADT_BIGD: return new BigDecimal(int2Val);
       default: throw new RuntimeException("Illegal Class for short=" + clazzName);
       }        

     case XDSAdt.nexFBA_JADT_INT4: 
       int int4Val = getInt(ord);
       if (preferedJavaType == callerJavaType) return int4Val;
       Integer Int4Val = int4Val;
       switch(callerJavaType) {
       // Narrowing to short keeps only the low 16 bits with no range check, so 70000 becomes 4464.
       case XDSAdt.nexFBA_JADT_INT2:     return Int4Val.shortValue();
       case XDSAdt.nexFBA_JADT_LONG:    return Int4Val.longValue();
       case XDSAdt.nexFBA_JADT_SFLT:    return Int4Val.floatValue();
       case XDSAdt.nexFBA_JADT_DFLT:    return Int4Val.doubleValue();
       case XDSAdt.nexFBA_JADT_WIN4:  return Int4Val;
       case XDSAdt.nexFBA_JADT_STRG: return Int4Val.toString();
       case XDSAdt.nexFBA_JADT_BIGD: return new BigDecimal(int4Val);
       default: throw new RuntimeException("Illegal Class for int=" + clazzName);
       }
    
     case XDSAdt.nexFBA_JADT_LONG: 
       long longVal = getLong(ord);
       if (preferedJavaType == callerJavaType) return longVal;
       Long LongVal = longVal;
       switch(callerJavaType) {
       case XDSAdt.nexFBA_JADT_INT2:       return LongVal.shortValue();
       case XDSAdt.nexFBA_JADT_INT4:       return LongVal.intValue();
       case XDSAdt.nexFBA_JADT_SFLT:      return LongVal.floatValue();
       case XDSAdt.nexFBA_JADT_DFLT:      return LongVal.doubleValue();
       case XDSAdt.nexFBA_JADT_WIN8:    return LongVal;
       case XDSAdt.nexFBA_JADT_STRG:   return LongVal.toString(); 
       case XDSAdt.nexFBA_JADT_BIGD:   return new BigDecimal(longVal);
       // A long is taken as milliseconds since the epoch when Date, Time or Timestamp is
       // requested.
       case XDSAdt.nexFBA_JADT_DATE:  return new Date(longVal);
       case XDSAdt.nexFBA_JADT_TIME:  return new Time(longVal);
       case XDSAdt.nexFBA_JADT_TSTP: return new Timestamp(longVal);
       default: throw new RuntimeException("Illegal Class for long=" + clazzName);
       }

     case XDSAdt.nexFBA_JADT_SFLT: 
       float sfltVal = getFloat(ord);
       if (preferedJavaType == callerJavaType) return sfltVal;
       Float SfltVal = sfltVal;
       switch(callerJavaType) {
       // Float narrowing follows Java's conversion rules: fractions are truncated toward zero, so
       // 2.9f becomes 2.
       case XDSAdt.nexFBA_JADT_INT2:    return SfltVal.shortValue();
       case XDSAdt.nexFBA_JADT_INT4:    return SfltVal.intValue();
       case XDSAdt.nexFBA_JADT_DFLT:   return SfltVal.doubleValue();
       case XDSAdt.nexFBA_JADT_WSFL: return SfltVal;
       case XDSAdt.nexFBA_JADT_BARY:
         // Produces the IEEE 754 bits in big-endian order: the loop writes the lowest byte at
         // index 3 first, so 1.0f gives 3F 80 00 00, which the byte[] to float case reads back the
         // same way.
         byte[] bytes=new byte[4];
         int value= Float.floatToIntBits(sfltVal);
         for (int index = 3; index >= 0; index--) {
           bytes[index]=(byte) value;
           value = value >>> 8;
         }
         return bytes;
       case XDSAdt.nexFBA_JADT_STRG:   return SfltVal.toString();
       // new BigDecimal(float) keeps the exact binary value, so 0.1f gives
       // 0.100000001490116119384765625 rather than 0.1.
       case XDSAdt.nexFBA_JADT_BIGD:   return new BigDecimal(sfltVal);
       default: throw new RuntimeException("Illegal Class for float=" + clazzName);
       }

     case XDSAdt.nexFBA_JADT_DFLT: 
       double dfltVal = getDouble(ord);
       if (preferedJavaType == callerJavaType) return dfltVal;
       Double DfltVal = dfltVal;
       switch(callerJavaType) {
       case XDSAdt.nexFBA_JADT_INT2:     return DfltVal.shortValue();
       case XDSAdt.nexFBA_JADT_INT4:     return DfltVal.intValue();
       case XDSAdt.nexFBA_JADT_SFLT:    return DfltVal.floatValue();
       case XDSAdt.nexFBA_JADT_WDFL:  return DfltVal;
       case XDSAdt.nexFBA_JADT_BARY:
         // Same big-endian packing, with eight bytes holding the double's 64 bits.
         byte[] bytes=new byte[8];
         long value= Double.doubleToLongBits(DfltVal);
         for (int index = 7; index >= 0; index--) {
           bytes[index]=(byte) value;
           value = value >>> 8;
         }
         return bytes;
       case XDSAdt.nexFBA_JADT_STRG:   return DfltVal.toString();
       case XDSAdt.nexFBA_JADT_BIGD:   return new BigDecimal(dfltVal);
       case XDSAdt.nexFBA_JADT_CLDR:
         Calendar cldrVal=null;
         cldrVal=Calendar.getInstance();
         // clear leaves every field unset, so the calendar starts at 1970-01-01 00:00:00 in its
         // zone; 90.5 seconds then adds 90500 ms, giving 00:01:30.500. The product is cast to int,
         // so it must stay within int range, about 24.8 days of milliseconds.
         cldrVal.clear();
         // Value is taken as seconds
         cldrVal.add(Calendar.MILLISECOND, (int) (dfltVal * 1000));
         return cldrVal;
       default: throw new RuntimeException("Illegal Class for double=" + clazzName);
       }

     case XDSAdt.nexFBA_JADT_BARY:
       byte[] baryVal = getBytes(ord);
       if (preferedJavaType == callerJavaType) return baryVal;
       switch(callerJavaType) {
       case XDSAdt.nexFBA_JADT_INT2:
         // byte[] conversions require the exact width and read the bytes as a big-endian
         // two's-complement number through BigInteger, so {0x01, 0x00} gives 256 and {0xFF, 0xFF}
         // gives -1.
         if (baryVal.length != 2) throw new RuntimeException("Unable to convert byte array that is not 2 bytes");
         return new BigInteger(baryVal).shortValue();

       case XDSAdt.nexFBA_JADT_INT4: 
         if (baryVal.length != 4) throw new RuntimeException("Unable to convert byte array that is not 4 bytes");
         return new BigInteger(baryVal).intValue();

       case XDSAdt.nexFBA_JADT_LONG: 
         if (baryVal.length != 8) throw new RuntimeException("Unable to convert byte array that is not 8 bytes");
         return new BigInteger(baryVal).longValue();

       case XDSAdt.nexFBA_JADT_SFLT: 
         if (baryVal.length != 4) throw new RuntimeException("Unable to convert byte array that is not 4 bytes");
         // The 4 or 8 bytes are taken as raw IEEE 754 bits, matching the packing done in the float
         // and double cases.
         return Float.intBitsToFloat(new BigInteger(baryVal).intValue());

       case XDSAdt.nexFBA_JADT_DFLT: 
         if (baryVal.length != 8) throw new RuntimeException("Unable to convert byte array that is not 8 bytes");
         return Double.longBitsToDouble(new BigInteger(baryVal).longValue());

       case XDSAdt.nexFBA_JADT_STRG:
         // Same lowercase hex text as bytesToHex, two digits per byte.
         StringBuffer stringBuffer = new StringBuffer(baryVal.length * 2);
         for (int i = 0; i < baryVal.length; i++) {
           String hexForByte = Integer.toHexString(baryVal[i] & 0xFF);
           if (hexForByte.length() == 1) stringBuffer.append('0');
           stringBuffer.append(hexForByte);
         }
         return stringBuffer.toString();

       default: throw new RuntimeException("Illegal Class for byte[]=" + clazzName);
       }

     case XDSAdt.nexFBA_JADT_STRG:
       String strgVal = getString(ord);
       if (preferedJavaType == callerJavaType) return strgVal;
    
       switch(callerJavaType) {
       // Boolean.valueOf gives true only for "true" in any letter case; every other string,
       // including "1", gives false.
       case XDSAdt.nexFBA_JADT_BOOL:       return Boolean.valueOf(strgVal);
       case XDSAdt.nexFBA_JADT_WBOL:     return Boolean.valueOf(strgVal);
       // The numeric valueOf calls do not trim, and malformed text throws NumberFormatException
       // straight to the caller.
       case XDSAdt.nexFBA_JADT_BYTE:       return Byte.valueOf(strgVal);
       case XDSAdt.nexFBA_JADT_INT2:       return Short.valueOf(strgVal); 
       case XDSAdt.nexFBA_JADT_WIN2:     return Short.valueOf(strgVal); 
       case XDSAdt.nexFBA_JADT_INT4:       return Integer.valueOf(strgVal); 
       case XDSAdt.nexFBA_JADT_WIN4:    return Integer.valueOf(strgVal); 
       case XDSAdt.nexFBA_JADT_LONG:      return Long.valueOf(strgVal); 
       case XDSAdt.nexFBA_JADT_WIN8:    return Long.valueOf(strgVal); 
       case XDSAdt.nexFBA_JADT_SFLT:      return Float.valueOf(strgVal); 
       case XDSAdt.nexFBA_JADT_WSFL:    return Float.valueOf(strgVal); 
       case XDSAdt.nexFBA_JADT_DFLT:      return Double.valueOf(strgVal); 
       case XDSAdt.nexFBA_JADT_WDFL:    return Double.valueOf(strgVal); 
       case XDSAdt.nexFBA_JADT_BARY: 
         // Encodes the text with the table's charSet, so the resulting bytes depend on that
         // character set.
         return strgVal.getBytes(Charset.forName(getCharSet()));
       case XDSAdt.nexFBA_JADT_BIGD:   return new BigDecimal(strgVal); 
       case XDSAdt.nexFBA_JADT_CLDR:
         Date cdate;
         try {
           // Date.valueOf accepts yyyy-[m]m-[d]d and throws IllegalArgumentException otherwise,
           // which leads to the SimpleDateFormat parse; text neither accepts ends in
           // RuntimeException.
           cdate = Date.valueOf(strgVal);
         } catch (RuntimeException re) {
           SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
           try {
             java.util.Date parsedDate = formater.parse(strgVal);
             cdate = new Date(parsedDate.getTime());
           } catch (ParseException pe) {
             throw new RuntimeException("Can't convert string to calendar");
           }
         }
         Calendar scldr = Calendar.getInstance();
         scldr.setTimeInMillis(cdate.getTime());
         return scldr;
       case XDSAdt.nexFBA_JADT_DATE:
         Date sqldate;
         try {
           // Here the second parse uses slashes, so "2009/03/15" is accepted as well as
           // "2009-03-15".
           sqldate = Date.valueOf(strgVal);
         } catch (RuntimeException re) {
           SimpleDateFormat formater = new SimpleDateFormat("yyyy/MM/dd");
           try {
             java.util.Date parsedDate = formater.parse(strgVal);
             sqldate = new Date(parsedDate.getTime());
           } catch (ParseException pe) {
             throw new RuntimeException("Unable to convert String to Date");
           }
         }     
         return sqldate; 
       case XDSAdt.nexFBA_JADT_TSTP:    
         try{
           // Only the leading yyyy-MM-dd part is parsed, since DateFormat.parse need not consume
           // the whole text, so "2009-03-15 10:20:30" yields midnight of that day in the default
           // zone.
           SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
           java.util.Date date = sdf.parse(strgVal);
           return new Timestamp(date.getTime());
         } catch (Exception e) {
           throw new RuntimeException("Unable to convert String to Timestamp", e); 
         }
       default: throw new RuntimeException("Illegal Class for String=" + clazzName);
       }

     case XDSAdt.nexFBA_JADT_BIGD:
       BigDecimal bigdVal = getBigDecimal(ord);
       if (preferedJavaType == callerJavaType) return bigdVal;
       switch(callerJavaType) {
       // BigDecimal narrowing drops the fraction and keeps the low-order bits, so 123.9 requested
       // as int gives 123.
       case XDSAdt.nexFBA_JADT_INT2:           return bigdVal.shortValue();
       case XDSAdt.nexFBA_JADT_INT4:           return bigdVal.intValue(); 
       case XDSAdt.nexFBA_JADT_LONG:          return bigdVal.longValue(); 
       case XDSAdt.nexFBA_JADT_SFLT:          return bigdVal.floatValue(); 
       case XDSAdt.nexFBA_JADT_DFLT:          return bigdVal.doubleValue(); 
       case XDSAdt.nexFBA_JADT_STRG:       return String.valueOf(bigdVal); 

       case XDSAdt.nexFBA_JADT_WIN2:         return bigdVal.shortValue(); 
       case XDSAdt.nexFBA_JADT_WIN4:        return bigdVal.intValue(); 
       case XDSAdt.nexFBA_JADT_WIN8:        return bigdVal.longValue(); 
       case XDSAdt.nexFBA_JADT_WSFL:        return bigdVal.floatValue(); 
       case XDSAdt.nexFBA_JADT_WDFL:        return bigdVal.doubleValue(); 
    
       default: throw new RuntimeException("Illegal Class for BigDecimal=" + clazzName);
       }

     case XDSAdt.nexFBA_JADT_BIGI:
       // Integer columns come back as BigDecimal with scale 0, so the same narrowing rules apply
       // and the exact-type result is a BigDecimal, not a BigInteger.
       BigDecimal bigiVal = getBigInteger(ord);
       if (preferedJavaType == callerJavaType) return bigiVal;
    
       switch(callerJavaType) {
       case XDSAdt.nexFBA_JADT_INT2:           return bigiVal.shortValue();
       case XDSAdt.nexFBA_JADT_INT4:           return bigiVal.intValue(); 
       case XDSAdt.nexFBA_JADT_LONG:          return bigiVal.longValue(); 
       case XDSAdt.nexFBA_JADT_SFLT:          return bigiVal.floatValue(); 
       case XDSAdt.nexFBA_JADT_DFLT:          return bigiVal.doubleValue(); 
       case XDSAdt.nexFBA_JADT_STRG:       return String.valueOf(bigiVal); 

       case XDSAdt.nexFBA_JADT_WIN2:         return bigiVal.shortValue(); 
       case XDSAdt.nexFBA_JADT_WIN4:        return bigiVal.intValue(); 
       case XDSAdt.nexFBA_JADT_WIN8:        return bigiVal.longValue(); 
       case XDSAdt.nexFBA_JADT_WSFL:        return bigiVal.floatValue(); 
       case XDSAdt.nexFBA_JADT_WDFL:        return bigiVal.doubleValue(); 

       default: throw new RuntimeException("Illegal Class for BigDecimal=" + clazzName);
       }

     case XDSAdt.nexFBA_JADT_DATE:        
       // A fresh Calendar per read keeps the shared DEFAULT_CALENDAR out of the conversion.
       Date dateVal = getDate(ord, Calendar.getInstance());
       if (preferedJavaType == callerJavaType) return dateVal;
       switch(callerJavaType) {
       // The Calendar and long views are built from the Date's epoch milliseconds.
       case XDSAdt.nexFBA_JADT_CLDR:  
         Calendar dcldr = Calendar.getInstance();
         dcldr.setTimeInMillis(dateVal.getTime()); 
         return dcldr;
       case XDSAdt.nexFBA_JADT_STRG:         return dateVal.toString(); 
       case XDSAdt.nexFBA_JADT_LONG:            return dateVal.getTime();
       case XDSAdt.nexFBA_JADT_TSTP:       return new Timestamp(dateVal.getTime());
       default: throw new RuntimeException("Illegal Class for SqlDate=" + clazzName);
       }
  
     case XDSAdt.nexFBA_JADT_TIME:         
       Time timeVal = getTime(ord, Calendar.getInstance());
       if (preferedJavaType == callerJavaType) return timeVal;
       switch(callerJavaType) {
       case XDSAdt.nexFBA_JADT_CLDR:
         Calendar tcldr = Calendar.getInstance();
         tcldr.setTimeInMillis(timeVal.getTime());
         return tcldr;
       case XDSAdt.nexFBA_JADT_STRG:  return timeVal.toString(); 
       case XDSAdt.nexFBA_JADT_LONG:     return timeVal.getTime();
       default: throw new RuntimeException("Illegal Class for SqlTime=" + clazzName);
       }
      
     case XDSAdt.nexFBA_JADT_TSTP:   
       Timestamp tstpVal = getTimestamp(ord, Calendar.getInstance());
       if (preferedJavaType == callerJavaType) return tstpVal;
       switch(callerJavaType) {
       case XDSAdt.nexFBA_JADT_CLDR:
         Calendar scldr = Calendar.getInstance();
         scldr.setTimeInMillis(tstpVal.getTime()); 
         return scldr;
       case XDSAdt.nexFBA_JADT_STRG: 
         return tstpVal.toString(); 
       case XDSAdt.nexFBA_JADT_LONG: 
         return tstpVal.getTime();
       case XDSAdt.nexFBA_JADT_DFLT: 
         // The epoch milliseconds are converted to a double value.
         return (double) tstpVal.getTime();
       default: throw new RuntimeException("Illegal Class for SqlTimestamp=" + clazzName);
       }
          
     case XDSAdt.nexFBA_JADT_CLOB:
       // Handle 2 forms of Java Data types
       if (preferedJavaType == callerJavaType) return acqClob(ord);
       // A CLOB column can also be read as a Reader; an IOException from getReader is rethrown
       // unchecked with its message.
       if (callerJavaType == XDSAdt.nexFBA_JADT_CRDR) {
         try {
           return acqClob(ord).getReader();
         } 
         catch (IOException cio) { throw new RuntimeException("IO Error - acquire MDSCLOB Reader ErrTxt=" + cio.getMessage());}
       }
       throw new RuntimeException("Illegal Class for MDSClob=" + clazzName);

     case XDSAdt.nexFBA_JADT_BLOB:
       // Handle 2 forms of Java Data types
       if (preferedJavaType == callerJavaType) return acqBlob(ord);
       // A BLOB column can also be read as an InputStream, with IOException rethrown unchecked in
       // the same way.
       if (callerJavaType == XDSAdt.nexFBA_JADT_BIST) {
         try {
           return acqBlob(ord).getInputStream();
         } catch (IOException cio) { throw new RuntimeException("IO Error - acquire MDS BLOB InputStream ErrTxt=" + cio.getMessage());}
       }
       throw new RuntimeException("Illegal Class for MDSBlob=" + clazzName);

     case XDSAdt.nexFBA_JADT_IVYM:
       // Handle 2 forms of Java Data types
       if (preferedJavaType == callerJavaType) return getIntervalYYMM(ord);
       // Interval columns convert only to String, through the interval object's own toString.
       if (callerJavaType == XDSAdt.nexFBA_JADT_STRG) {
         MDSIntervalYYMM tempYYMM = getIntervalYYMM(ord);
         return tempYYMM.toString();
       } else {
         throw new RuntimeException("Illegal Class for MDSIntervalYYMM=" + clazzName);
       }

     case XDSAdt.nexFBA_JADT_IVDT:
       // Handle 2 forms of Java Data types
       if (preferedJavaType == callerJavaType) return getIntervalDDTM(ord);
       if (callerJavaType == XDSAdt.nexFBA_JADT_STRG) {
         MDSIntervalDDTM tempDDTM = getIntervalDDTM(ord);
         return tempDDTM.toString();
       } else {
         throw new RuntimeException("Illegal Class for MDSIntervalDDTM=" + clazzName);
       }

     default:
       throw new RuntimeException("Illegal Preferred Java Type");
     }  // End of Switch
   }
   
   public void setPreferredJavaValue(String columnName, Object value) throws MDSException, java.io.IOException, SQLException {
     setPreferredJavaValue(getColOrdinal(columnName), value);
  }
   
   // Per the column number in the MDSRTbl set this value, converted from the class of the given value
   public void setPreferredJavaValue(short ord, Object value) throws MDSException, java.io.IOException, SQLException {
     // Null means SQL NULL: setNull throws IllegalArgumentException if the column lacks VCOL_NULL,
     // and no value is written.
     if (value == null) { setNull(ord); return; }

     // Preferred Java type of the column
     int preferedJavaType = getColJavaAdt(ord);
     // Java type of the caller's value; unknown classes fall back to the preferred type
     Class<?> clazz = value.getClass();
     // The caller type comes from the value's runtime class, which for an object is never a
     // primitive class, and each case treats the primitive and wrapper codes alike. Each case
     // converts into the column's preferred type, range-checks any narrowing, then calls the
     // matching put, which needs no existing row.
     String clazzName = clazz.getName();
     int callerJavaType = XDSAdt.returnXdsJAdt(clazz);
     if (callerJavaType == 0) {
       callerJavaType = preferedJavaType;
     }

     switch(preferedJavaType) {
     case XDSAdt.nexFBA_JADT_BOOL:
       boolean boolVal;
       switch(callerJavaType) {
       case XDSAdt.nexFBA_JADT_BOOL:     boolVal=(Boolean) value; break;
       case XDSAdt.nexFBA_JADT_WBOL:   boolVal=(Boolean) value; break;
       case XDSAdt.nexFBA_JADT_BYTE:     boolVal=( ((Byte) value).byteValue() != 0) ? true:false; break;
       case XDSAdt.nexFBA_JADT_WBYT:   boolVal=( ((Byte) value).byteValue() != 0) ? true:false; break;
       case XDSAdt.nexFBA_JADT_INT2:     boolVal=( ((Short) value).shortValue() != 0) ? true:false; break;
       case XDSAdt.nexFBA_JADT_WIN2:   boolVal=( ((Short) value).shortValue() != 0) ? true:false; break;
       case XDSAdt.nexFBA_JADT_INT4:     boolVal=( ((Integer) value).intValue() != 0) ? true:false; break;
       case XDSAdt.nexFBA_JADT_WIN4:  boolVal=( ((Integer) value).intValue() != 0) ? true:false; break;
       case XDSAdt.nexFBA_JADT_LONG:    boolVal=( ((Long) value).longValue() != 0L) ? true:false; break;
       case XDSAdt.nexFBA_JADT_WIN8:  boolVal=( ((Long) value).longValue() != 0L) ? true:false; break;
       case XDSAdt.nexFBA_JADT_SFLT:    boolVal=( ((Float) value).floatValue() != 0.0F) ? true:false; break;
       case XDSAdt.nexFBA_JADT_WSFL:  boolVal=( ((Float) value).floatValue() != 0.0F) ? true:false; break;
       case XDSAdt.nexFBA_JADT_DFLT:    boolVal=( ((Double) value).doubleValue() != 0.0) ? true:false; break;
       case XDSAdt.nexFBA_JADT_WDFL:  boolVal=( ((Double) value).doubleValue() != 0.0) ? true:false; break;
       // Trimmed text "0" or "false" gives false and anything else true, so "False", "no" and the
       // empty string all give true.
       case XDSAdt.nexFBA_JADT_STRG: boolVal=!((String) value).trim().equals("0") && !((String) value).trim().equals("false"); break;
       // intValue truncates, so 0.5 gives 0 and therefore false.
       case XDSAdt.nexFBA_JADT_BIGD: boolVal=(((BigDecimal) value).intValue() != 0); break;
       default: throw new RuntimeException("Illegal Class for boolean=" + clazzName);
       }
       putBoolean(ord, boolVal);
       break;

     case XDSAdt.nexFBA_JADT_BYTE: 
       byte byteVal;
       switch(callerJavaType) {
       // true is stored as 1 and false as 0 for every numeric target.
       case XDSAdt.nexFBA_JADT_BOOL:     byteVal=( ((Boolean) value).booleanValue() == true)? (byte) 1:(byte) 0; break;
       case XDSAdt.nexFBA_JADT_WBOL:   byteVal=( ((Boolean) value).booleanValue() == true)? (byte) 1:(byte) 0; break;
       case XDSAdt.nexFBA_JADT_BYTE:     byteVal=(Byte) value; break;
       case XDSAdt.nexFBA_JADT_WBYT:   byteVal=(Byte) value; break;
       case XDSAdt.nexFBA_JADT_INT2:
         // Each narrowing first checks the inclusive target range and throws RuntimeException
         // outside it, so a short of 200 is rejected for a byte column; inside the range the value
         // is cast.
         if (((Short) value).shortValue() > Byte.MAX_VALUE || ((Short) value).shortValue() < Byte.MIN_VALUE) {
           throw new RuntimeException("Short value not in range for byte");
         }
         byteVal=( (Short) value).byteValue(); 
         break;
       case XDSAdt.nexFBA_JADT_WIN2:
         if (((Short) value).shortValue() > Byte.MAX_VALUE || ((Short) value).shortValue() < Byte.MIN_VALUE) {
           throw new RuntimeException("Short value not in range for byte");
         }
         byteVal=( (Short) value).byteValue(); 
         break;
       case XDSAdt.nexFBA_JADT_INT4:
         if (((Integer) value).intValue() > Byte.MAX_VALUE || ((Integer) value).intValue() < Byte.MIN_VALUE) {
           throw new RuntimeException("Integer value not in range for byte");
         }
         byteVal=( ((Integer) value).byteValue()); 
         break;
       case XDSAdt.nexFBA_JADT_WIN4:
         if (((Integer) value).intValue() > Byte.MAX_VALUE || ((Integer) value).intValue() < Byte.MIN_VALUE) {
           throw new RuntimeException("Integer value not in range for byte");
         }
         byteVal=( ((Integer) value).byteValue()); 
         break;
       case XDSAdt.nexFBA_JADT_LONG:
         if ( ((Long) value).longValue() > Byte.MAX_VALUE || ((Long) value).longValue() < Byte.MIN_VALUE) {
           throw new RuntimeException("Long value not in range for byte");
         }
         byteVal=( ((Long) value).byteValue());
         break;
       case XDSAdt.nexFBA_JADT_WIN8:   
         if ( ((Long) value).longValue() > Byte.MAX_VALUE || ((Long) value).longValue() < Byte.MIN_VALUE) {
           throw new RuntimeException("Long value not in range for byte");
         }
         byteVal=( ((Long) value).byteValue());
         break;
       
       case XDSAdt.nexFBA_JADT_SFLT:
         // A fraction passes the check and is truncated, so 127.9f becomes 127; NaN passes too,
         // since both comparisons are false, and converts to 0.
         if (((Float) value).floatValue() > (float) Byte.MAX_VALUE || ((Float) value).floatValue() < (float) Byte.MIN_VALUE) {
           throw new RuntimeException("Float value not in range byte");
         }
         byteVal=( ((Float) value).byteValue()); 
         break;
       case XDSAdt.nexFBA_JADT_WSFL:
         if (((Float) value).floatValue() > (float) Byte.MAX_VALUE || ((Float) value).floatValue() < (float) Byte.MIN_VALUE) {
           throw new RuntimeException("Float value not in range byte");
         }
         byteVal=( ((Float) value).byteValue()); 
         break;
       
       case XDSAdt.nexFBA_JADT_DFLT:
         if (((Double) value).doubleValue() > (double) Byte.MAX_VALUE || ((Double) value).doubleValue() < (double) Byte.MIN_VALUE) {
           throw new RuntimeException("Double value not in range for byte");
         }
         byteVal=( ((Double) value).byteValue()); 
         break;
       case XDSAdt.nexFBA_JADT_WDFL:
         if (((Double) value).doubleValue() > (double) Byte.MAX_VALUE || ((Double) value).doubleValue() < (double) Byte.MIN_VALUE) {
           throw new RuntimeException("Double value not in range for byte");
         }
         byteVal=( ((Double) value).byteValue()); 
         break;
       
       case XDSAdt.nexFBA_JADT_STRG:
         try {
           // parseByte does not trim, so " 5" throws; the NumberFormatException is rethrown as
           // RuntimeException.
           byteVal = Byte.parseByte( (String) value);
         } catch (NumberFormatException nx ) {
           throw new RuntimeException("String value is invalid for conversion to byte");
         }
         break;
       
       case XDSAdt.nexFBA_JADT_BIGD:
         // BigDecimal.compareTo returns exactly -1, 0 or 1, so these tests catch above-max and
         // below-min values: 127.5 compares above 127 and -128.5 below -128, and both are
         // rejected.
         if (((BigDecimal) value).compareTo(bdMaxByteValue) == 1 || ((BigDecimal) value).compareTo(bdMinByteValue) == -1) {
           throw new RuntimeException("BigDecimal value not in range for byte");
         }
         byteVal=( (BigDecimal) value).byteValue(); 
         break;
       
       default: throw new RuntimeException("Illegal Class for byte=" + clazzName);
       }
       putByte(ord, byteVal);
       break;

     case XDSAdt.nexFBA_JADT_INT2: 
       short int2Val;
       switch(callerJavaType) {
       case XDSAdt.nexFBA_JADT_BOOL:     int2Val=( ((Boolean) value).booleanValue() == true)? (short) 1:(short) 0; break;
       case XDSAdt.nexFBA_JADT_WBOL:   int2Val=( ((Boolean) value).booleanValue() == true)? (short) 1:(short) 0; break;
       case XDSAdt.nexFBA_JADT_BYTE:     int2Val=((Byte) value).shortValue(); break;
       case XDSAdt.nexFBA_JADT_WBYT:   int2Val=((Byte) value).shortValue(); break;
       case XDSAdt.nexFBA_JADT_INT2:     int2Val=(Short) value; break;
       case XDSAdt.nexFBA_JADT_WIN2:   int2Val=(Short) value; break;
       case XDSAdt.nexFBA_JADT_INT4:
         // Same pattern for short: ints outside -32768..32767, such as 40000, throw instead of
         // wrapping.
         if (((Integer) value).intValue() > Short.MAX_VALUE || ((Integer) value).intValue() < Short.MIN_VALUE) { 
           throw new RuntimeException("Integer value not in range for short");
         }
         int2Val=( ((Integer) value).shortValue()); 
         break;
       case XDSAdt.nexFBA_JADT_WIN4:
         if (((Integer) value).intValue() > Short.MAX_VALUE || ((Integer) value).intValue() < Short.MIN_VALUE) {
           throw new RuntimeException("Integer value not in range for short");
         }
         int2Val=( ((Integer) value).shortValue());
         break;
       case XDSAdt.nexFBA_JADT_LONG:      
         if ( ((Long) value).longValue() > Short.MAX_VALUE || ((Long) value).longValue() < Short.MIN_VALUE) {
           throw new RuntimeException("Long value not in range for short");
         }
         int2Val=( ((Long) value).shortValue()); 
         break;
       case XDSAdt.nexFBA_JADT_WIN8:   
         if ( ((Long) value).longValue() > Short.MAX_VALUE || ((Long) value).longValue() < Short.MIN_VALUE) {
           throw new RuntimeException("Long value not in range for short");
         }
         int2Val=( ((Long) value).shortValue()); 
         break;
       
       case XDSAdt.nexFBA_JADT_SFLT:
         if (((Float) value).floatValue() > (float) Short.MAX_VALUE || ((Float) value).floatValue() < (float) Short.MIN_VALUE) {
           throw new RuntimeException("Float value not in range for short");
         }
         int2Val=( ((Float) value).shortValue()); 
         break;
       case XDSAdt.nexFBA_JADT_WSFL:
         if (((Float) value).floatValue() > (float) Short.MAX_VALUE || ((Float) value).floatValue() < (float) Short.MIN_VALUE) {
           throw new RuntimeException("Float value not in range for short");
         }
         int2Val=( ((Float) value).shortValue()); 
         break;
       
       case XDSAdt.nexFBA_JADT_DFLT:
         if (((Double) value).doubleValue() > (double) Short.MAX_VALUE || ((Double) value).doubleValue() < (double) Short.MIN_VALUE) {
           throw new RuntimeException("Double value not in range for short");
         }
         int2Val=( ((Double) value).shortValue()); 
         break;
       case XDSAdt.nexFBA_JADT_WDFL:
         if (((Double) value).doubleValue() > (double) Short.MAX_VALUE || ((Double) value).doubleValue() < (double) Short.MIN_VALUE) {
           throw new RuntimeException("Double value not in range for short");
         }
         int2Val=( ((Double) value).shortValue()); 
         break;
      
       case XDSAdt.nexFBA_JADT_STRG:
         try {
           int2Val = Short.parseShort( (String) value);
         }
         catch (NumberFormatException nx ) {
           throw new RuntimeException("String value is invalid for conversion to short");
         }
         break;
      
       case XDSAdt.nexFBA_JADT_BIGD:
         if (((BigDecimal) value).compareTo(bdMaxShortValue) == 1 || ((BigDecimal) value).compareTo(bdMinShortValue) == -1) { 
           throw new RuntimeException("BigDecimal value not in range for short");
         }
         int2Val=( (BigDecimal) value).shortValue(); 
         break;
      
       default: throw new RuntimeException("Illegal Class for short=" + clazzName);
       }
       putShort(ord,int2Val);
       break;

     case XDSAdt.nexFBA_JADT_INT4: 
       int int4Val;
       switch(callerJavaType) {
       case XDSAdt.nexFBA_JADT_BOOL:     int4Val=( ((Boolean) value).booleanValue() == true)? 1:0; break;
       case XDSAdt.nexFBA_JADT_WBOL:   int4Val=( ((Boolean) value).booleanValue() == true)? 1:0; break;
       case XDSAdt.nexFBA_JADT_BYTE:     int4Val=( ((Byte) value).intValue()); break;
       case XDSAdt.nexFBA_JADT_WBYT:   int4Val=( ((Byte) value).intValue()); break;
       case XDSAdt.nexFBA_JADT_INT2:     int4Val=( ((Short) value).intValue()); break;
       case XDSAdt.nexFBA_JADT_WIN2:   int4Val=( ((Short) value).intValue()); break;
       case XDSAdt.nexFBA_JADT_INT4:     int4Val=(Integer) value; break;
       case XDSAdt.nexFBA_JADT_WIN4:  int4Val=(Integer) value; break;
       case XDSAdt.nexFBA_JADT_LONG:      
         // A long such as 3000000000 exceeds Integer.MAX_VALUE and throws rather than wrapping.
         if ( ((Long) value).longValue() > Integer.MAX_VALUE || ((Long) value).longValue() < Integer.MIN_VALUE) { 
           throw new RuntimeException("Long value not in range for integer");
         }
         int4Val=( ((Long) value).intValue());
         break;
       case XDSAdt.nexFBA_JADT_WIN8:  
         if ( ((Long) value).longValue() > Integer.MAX_VALUE || ((Long) value).longValue() < Integer.MIN_VALUE) { 
           throw new RuntimeException("Long value not in range for integer");
         }
         int4Val=( ((Long) value).intValue());
         break;
       
       case XDSAdt.nexFBA_JADT_SFLT:
         if (((Float) value).floatValue() > (float) Integer.MAX_VALUE || ((Float) value).floatValue() < (float) Integer.MIN_VALUE) {
           throw new RuntimeException("Float value not in range for integer");
         }
         int4Val=( ((Float) value).intValue()); 
         break;
       case XDSAdt.nexFBA_JADT_WSFL:
         if (((Float) value).floatValue() > (float) Integer.MAX_VALUE || ((Float) value).floatValue() < (float) Integer.MIN_VALUE) {
           throw new RuntimeException("Float value not in range for integer");
         }
         int4Val=( ((Float) value).intValue()); 
         break;
       
       case XDSAdt.nexFBA_JADT_DFLT:
         if (((Double) value).doubleValue() > (double) Integer.MAX_VALUE || ((Double) value).doubleValue() < (double) Integer.MIN_VALUE) {
           throw new RuntimeException("Double value not in range for integer");
         }
         int4Val=( ((Double) value).intValue()); 
         break;
       case XDSAdt.nexFBA_JADT_WDFL:
         if (((Double) value).doubleValue() > (double) Integer.MAX_VALUE || ((Double) value).doubleValue() < (double) Integer.MIN_VALUE) {
           throw new RuntimeException("Double value not in range for integer");
         }
         int4Val=( ((Double) value).intValue()); 
         break;
       
       case XDSAdt.nexFBA_JADT_STRG:    
         try {
           int4Val = Integer.parseInt( (String) value);
         } 
         catch (NumberFormatException nx ) { 
           throw new RuntimeException("String value is invalid for conversion to integer");
         }
         break;
       
       case XDSAdt.nexFBA_JADT_BIGD:
         if (((BigDecimal) value).compareTo(bdMaxIntValue) == 1 || ((BigDecimal) value).compareTo(bdMinIntValue) == -1) {
           throw new RuntimeException("BigDecimal value not in range for integer");
         }
         int4Val = (((BigDecimal) value).intValue()); 
         break;           
       
       default: throw new RuntimeException("Illegal Class for integer=" + clazzName);
       }
       putInt(ord, int4Val);
       break;

     case XDSAdt.nexFBA_JADT_LONG: 
       long int8Val;
       switch(callerJavaType) {
       // The false branch is a byte 0 widened to long, so the result is 1L or 0L.
       case XDSAdt.nexFBA_JADT_BOOL:     int8Val=( ((Boolean) value).booleanValue() == true)? (long) 1:(byte) 0; break;
       case XDSAdt.nexFBA_JADT_WBOL:   int8Val=( ((Boolean) value).booleanValue() == true)? (long) 1:(byte) 0; break;
       case XDSAdt.nexFBA_JADT_BYTE:     int8Val=( ((Byte) value).longValue()); break;
       case XDSAdt.nexFBA_JADT_WBYT:   int8Val=( ((Byte) value).longValue()); break;
       case XDSAdt.nexFBA_JADT_INT2:     int8Val=( ((Short) value).longValue()); break;
       case XDSAdt.nexFBA_JADT_WIN2:   int8Val=( ((Short) value).longValue()); break;
       case XDSAdt.nexFBA_JADT_INT4:     int8Val=( ((Integer) value).longValue()); break;
       case XDSAdt.nexFBA_JADT_WIN4:  int8Val=( ((Integer) value).longValue()); break;
       case XDSAdt.nexFBA_JADT_LONG:    int8Val=(Long) value; break;
       case XDSAdt.nexFBA_JADT_WIN8:  int8Val=(Long) value; break;
       
       case XDSAdt.nexFBA_JADT_SFLT:
         // (float) Long.MAX_VALUE rounds up to 2^63, so a float equal to 2^63 passes the check and
         // longValue saturates it to Long.MAX_VALUE.
         if (((Float) value).floatValue() > (float) Long.MAX_VALUE || ((Float) value).floatValue() < (float) Long.MIN_VALUE) { 
           throw new RuntimeException("Float value not in range for long");
         }
         int8Val=( ((Float) value).longValue()); 
         break;
       case XDSAdt.nexFBA_JADT_WSFL:
         if (((Float) value).floatValue() > (float) Long.MAX_VALUE || ((Float) value).floatValue() < (float) Long.MIN_VALUE) { 
           throw new RuntimeException("Float value not in range for long");
         }
         int8Val=( ((Float) value).longValue()); 
         break;
       
       case XDSAdt.nexFBA_JADT_DFLT:
         if (((Double) value).doubleValue() > (double) Long.MAX_VALUE || ((Double) value).doubleValue() < (double) Long.MIN_VALUE) { 
           throw new RuntimeException("Double value not in range for long");
         }
         int8Val=( ((Double) value).longValue()); 
         break;
       case XDSAdt.nexFBA_JADT_WDFL:
         if (((Double) value).doubleValue() > (double) Long.MAX_VALUE || ((Double) value).doubleValue() < (double) Long.MIN_VALUE) { 
           throw new RuntimeException("Double value not in range for long");
         }
         int8Val=( ((Double) value).longValue()); 
         break;
      
       case XDSAdt.nexFBA_JADT_STRG:    
         try {
           int8Val = Long.parseLong((String) value);
         } 
         catch(NumberFormatException nx) {
           throw new RuntimeException("String value is invalid for conversion to long");
         }
         break;
      
       case XDSAdt.nexFBA_JADT_BIGD:
         if (((BigDecimal) value).compareTo(bdMaxLongValue) == 1 || ((BigDecimal) value).compareTo(bdMinLongValue) == -1) { 
           throw new RuntimeException("BigDecimal value not in range for long");
         }
         int8Val = ((BigDecimal) value).longValue();
         break;
      
       default: throw new RuntimeException("Illegal Class for long=" + clazzName);
       }
       putLong(ord, int8Val);
      break;

     case XDSAdt.nexFBA_JADT_SFLT: 
       Float sfltVal;
       switch(callerJavaType) {
       case XDSAdt.nexFBA_JADT_BOOL:     sfltVal=( ((Boolean) value).booleanValue() == true)? (float) 1:(float) 0; break;
       case XDSAdt.nexFBA_JADT_WBOL:   sfltVal=( ((Boolean) value).booleanValue() == true)? (float) 1:(float) 0;	break;
       case XDSAdt.nexFBA_JADT_BYTE:     sfltVal=(((Byte) value).floatValue()); break;
       case XDSAdt.nexFBA_JADT_WBYT:   sfltVal=(((Byte) value).floatValue()); break;
       case XDSAdt.nexFBA_JADT_INT2:     sfltVal=(((Short) value).floatValue()); break;
       case XDSAdt.nexFBA_JADT_WIN2:   sfltVal=(((Short) value).floatValue()); break;
       // Integers go to float with no check, so values beyond 24 bits of precision lose low
       // digits, such as 16777217 becoming 16777216.
       case XDSAdt.nexFBA_JADT_INT4:     sfltVal=(((Integer) value).floatValue()); break;
       case XDSAdt.nexFBA_JADT_WIN4:  sfltVal=(((Integer) value).floatValue()); break;
       case XDSAdt.nexFBA_JADT_LONG:    sfltVal=( ((Long) value).floatValue()); break;
       case XDSAdt.nexFBA_JADT_WIN8:  sfltVal=( ((Long) value).floatValue()); break;
       case XDSAdt.nexFBA_JADT_SFLT:    sfltVal=( ((Float) value).floatValue()); break;
       case XDSAdt.nexFBA_JADT_WSFL:  sfltVal=( ((Float) value).floatValue()); break;
       case XDSAdt.nexFBA_JADT_DFLT:
         // A double is checked against the largest finite float magnitude, so infinities are
         // rejected while NaN passes through as float NaN.
         if (((Double) value).doubleValue() > (double) Float.MAX_VALUE || ((Double) value).doubleValue() < (double) -Float.MAX_VALUE) {
           throw new RuntimeException("Double value not in range for float");
         }
         sfltVal=( ((Double) value).floatValue());  
         break;
       case XDSAdt.nexFBA_JADT_WDFL:
         if (((Double) value).doubleValue() > (double) Float.MAX_VALUE || ((Double) value).doubleValue() < (double) -Float.MAX_VALUE) {
           throw new RuntimeException("Double value not in range for float");
         }
         sfltVal=( ((Double) value).floatValue());  
         break;
      
       case XDSAdt.nexFBA_JADT_STRG:
         try {
           // Float and double text is trimmed before parsing, unlike the integer parses.
           sfltVal = Float.parseFloat(((String) value).trim());
         } catch (NumberFormatException nx) { 
           throw new RuntimeException("String value is invalid for conversion to float");
         }
         break;
      
       case XDSAdt.nexFBA_JADT_BIGD:
         if (((BigDecimal) value).compareTo(bdMaxFloatValue) == 1 || ((BigDecimal) value).compareTo(bdMinFloatValue) == -1) { 
           throw new RuntimeException("BigDecimal value not in range for float");
         }
         sfltVal=( (BigDecimal) value).floatValue();  
         break;          
       default: throw new RuntimeException("Illegal Class for float=" + clazzName);
       }
       putFloat(ord, sfltVal.floatValue());
      break;

     case XDSAdt.nexFBA_JADT_DFLT: 
       double dfltVal;
       switch(callerJavaType) {
       case XDSAdt.nexFBA_JADT_BOOL:     dfltVal=( ((Boolean) value).booleanValue() == true)? (double) 1:(double) 0; break;
       case XDSAdt.nexFBA_JADT_WBOL:   dfltVal=( ((Boolean) value).booleanValue() == true)? (double) 1:(double) 0; break;
       case XDSAdt.nexFBA_JADT_BYTE:     dfltVal=(((Byte) value).doubleValue()); break;
       case XDSAdt.nexFBA_JADT_WBYT:   dfltVal=(((Byte) value).doubleValue()); break;
       case XDSAdt.nexFBA_JADT_INT2:     dfltVal=(((Short) value).doubleValue()); break;
       case XDSAdt.nexFBA_JADT_WIN2:   dfltVal=(((Short) value).doubleValue()); break;
       case XDSAdt.nexFBA_JADT_INT4:     dfltVal=(((Integer) value).doubleValue()); break;
       case XDSAdt.nexFBA_JADT_WIN4:  dfltVal=(((Integer) value).doubleValue()); break;
       case XDSAdt.nexFBA_JADT_LONG:    dfltVal=( ((Long) value).doubleValue()); break;
       case XDSAdt.nexFBA_JADT_WIN8:  dfltVal=( ((Long) value).doubleValue()); break;
       case XDSAdt.nexFBA_JADT_SFLT:    dfltVal=( ((Float) value).doubleValue()); break;
       case XDSAdt.nexFBA_JADT_WSFL:  dfltVal=( ((Float) value).doubleValue()); break;
       case XDSAdt.nexFBA_JADT_DFLT:    dfltVal=( (Double) value).doubleValue(); break;
       case XDSAdt.nexFBA_JADT_WDFL:  dfltVal=( (Double) value).doubleValue(); break;	 
    
       case XDSAdt.nexFBA_JADT_STRG:
         try {
           dfltVal = Double.parseDouble(((String) value).trim());
         } catch (NumberFormatException nx) { 
           throw new RuntimeException("String value is invalid for conversion to Double");
         }
         break;
      
       case XDSAdt.nexFBA_JADT_BIGD:
         if (((BigDecimal) value).compareTo(bdMaxDoubleValue) == 1 || ((BigDecimal) value).compareTo(bdMinDoubleValue) == -1) { 
           throw new RuntimeException("BigDecimal value not in range for double");
         }
         dfltVal =  ((BigDecimal) value).doubleValue();  
         break;          
       default: throw new RuntimeException("Illegal Class for double=" + clazzName);
       }
       putDouble(ord, dfltVal);
       break;

     case XDSAdt.nexFBA_JADT_BARY:
       // The value must be a byte[]; no conversion is attempted, and putBytes enforces the column
       // length.
       byte[] baryVal = (byte[]) value; 
       putBytes(ord, baryVal);
       break;

     case XDSAdt.nexFBA_JADT_STRG:
       String strgVal;
       switch(callerJavaType) {
       case XDSAdt.nexFBA_JADT_BOOL:
         // Booleans become "1" or "0" rather than "true" or "false", matching the boolean parse,
         // which treats "0" as false.
         strgVal=( ((Boolean) value).booleanValue() == true)? "1":"0"; 
       break;
       case XDSAdt.nexFBA_JADT_WBOL:
         strgVal=( ((Boolean) value).booleanValue() == true)? "1":"0"; 
       break;
       case XDSAdt.nexFBA_JADT_BYTE:       
         strgVal =  String.valueOf((Byte) value); 
       break;
       case XDSAdt.nexFBA_JADT_WBYT:       
         strgVal =  String.valueOf((Byte) value); 
       break;
       case XDSAdt.nexFBA_JADT_INT2:      
         strgVal =  String.valueOf((Short) value);  
       break;
       case XDSAdt.nexFBA_JADT_WIN2:      
         strgVal =  String.valueOf((Short) value);  
       break;
       case XDSAdt.nexFBA_JADT_INT4:       
         strgVal =  String.valueOf((Integer) value); 
       break;
       case XDSAdt.nexFBA_JADT_WIN4:       
         strgVal =  String.valueOf((Integer) value); 
       break;
       case XDSAdt.nexFBA_JADT_LONG:       
         strgVal =  String.valueOf((Long) value); 
       break;
       case XDSAdt.nexFBA_JADT_WIN8:       
         strgVal =  String.valueOf((Long) value); 
       break;
       case XDSAdt.nexFBA_JADT_SFLT:      
         strgVal =  String.valueOf((Float) value); 
       break;
       case XDSAdt.nexFBA_JADT_WSFL:      
         strgVal =  String.valueOf((Float) value); 
       break;
       case XDSAdt.nexFBA_JADT_DFLT:     
         strgVal =  String.valueOf((Double) value); 
       break;
       case XDSAdt.nexFBA_JADT_WDFL:     
         strgVal =  String.valueOf((Double) value); 
       break;
       case XDSAdt.nexFBA_JADT_BARY:
         // Byte arrays are stored as their hex text, two characters per byte, so the column needs
         // twice the array length.
         byte[] tbaryVal = (byte[]) value; 
       
         StringBuffer stringBuffer = new StringBuffer(tbaryVal.length * 2);
         for (int i = 0; i < tbaryVal.length; i++) {
           String hexForByte = Integer.toHexString(tbaryVal[i] & 0xFF);
           if (hexForByte.length() == 1) stringBuffer.append('0');
           stringBuffer.append(hexForByte);
         }
         strgVal = stringBuffer.toString();
       
         break;
       case XDSAdt.nexFBA_JADT_STRG:       
         strgVal =  String.valueOf((String) value); 
       break;
       case XDSAdt.nexFBA_JADT_BIGD: 
         strgVal =  String.valueOf((BigDecimal) value); 
       break;
       // Date, Time and Timestamp use their JDBC escape text, such as 2009-03-15 for a Date.
       case XDSAdt.nexFBA_JADT_DATE:      
         strgVal =  String.valueOf((Date) value); 
       break;
       case XDSAdt.nexFBA_JADT_TIME:      
         strgVal =  String.valueOf((Time) value); 
         break;
       case XDSAdt.nexFBA_JADT_TSTP: 
         strgVal =  String.valueOf((Timestamp) value); 
         break;
       default:
         throw new RuntimeException("Illegal Class for String=" + clazzName);
       }
       putString(ord, strgVal);
       break;

     case XDSAdt.nexFBA_JADT_BIGD:
       BigDecimal bigdVal;
       switch(callerJavaType) {
       // Booleans map to the shared one and zero constants.
       case XDSAdt.nexFBA_JADT_BOOL:      bigdVal=( ((Boolean) value).booleanValue() == true)? bdOne:bdZero; break;
       case XDSAdt.nexFBA_JADT_WBOL:    bigdVal=( ((Boolean) value).booleanValue() == true)? bdOne:bdZero; break;
       case XDSAdt.nexFBA_JADT_BYTE:      bigdVal=(java.math.BigDecimal.valueOf( ((Byte) value).byteValue())); break;
       case XDSAdt.nexFBA_JADT_WBYT:    bigdVal=(java.math.BigDecimal.valueOf( ((Byte) value).byteValue())); break;
       case XDSAdt.nexFBA_JADT_INT2:      bigdVal=(java.math.BigDecimal.valueOf( ((Short) value).shortValue())); break;
       case XDSAdt.nexFBA_JADT_WIN2:    bigdVal=(java.math.BigDecimal.valueOf( ((Short) value).shortValue())); break;
       case XDSAdt.nexFBA_JADT_INT4:      bigdVal=(java.math.BigDecimal.valueOf( ((Integer) value).intValue())); break;
       case XDSAdt.nexFBA_JADT_WIN4:   bigdVal=(java.math.BigDecimal.valueOf( ((Integer) value).intValue())); break;
       case XDSAdt.nexFBA_JADT_LONG:     bigdVal=(java.math.BigDecimal.valueOf( ((Long) value).longValue())); break;
       case XDSAdt.nexFBA_JADT_WIN8:   bigdVal=(java.math.BigDecimal.valueOf( ((Long) value).longValue())); break;
       // Float and double pass through their decimal string, so 0.1f becomes exactly 0.1; NaN or
       // infinity makes the BigDecimal constructor throw NumberFormatException.
       case XDSAdt.nexFBA_JADT_SFLT:     bigdVal=(new java.math.BigDecimal( String.valueOf( ((Float) value).floatValue()))); break;
       case XDSAdt.nexFBA_JADT_WSFL:   bigdVal=(new java.math.BigDecimal( String.valueOf( ((Float) value).floatValue()))); break;
       case XDSAdt.nexFBA_JADT_DFLT:     bigdVal=(new java.math.BigDecimal( String.valueOf( ((Double) value).doubleValue()))); break;
       case XDSAdt.nexFBA_JADT_WDFL:   bigdVal=(new java.math.BigDecimal( String.valueOf( ((Double) value).doubleValue()))); break;	 
    
       case XDSAdt.nexFBA_JADT_STRG:  bigdVal=(new java.math.BigDecimal( ((String) value).trim())); break;
       case XDSAdt.nexFBA_JADT_BIGD:  bigdVal=( (BigDecimal) value); break;
       default: throw new RuntimeException("Illegal Class for BigDecimal=" + clazzName);
       }
       putBigDecimal(ord, bigdVal);
       break;

     case XDSAdt.nexFBA_JADT_BIGI:
       // Only the BigInteger or BigDecimal codes are accepted and the value is cast to BigDecimal;
       // zero is allowed, while negatives throw here before the put is tried.
       if (callerJavaType != XDSAdt.nexFBA_JADT_BIGI && callerJavaType != XDSAdt.nexFBA_JADT_BIGD) {
         throw new RuntimeException("Illegal Class for BigInteger=" + clazzName);            
       } 
       BigDecimal bigiVal=( (BigDecimal) value);
       if (bigiVal.compareTo(bdZero) == -1) {
         throw new RuntimeException("BigInteger value=" + bigiVal + " must zero or positive");            
       }
       putBigInteger(ord, bigiVal);
       break;

     case XDSAdt.nexFBA_JADT_DATE:        
       Date dateVal;
       switch(callerJavaType) {
       // Numbers are taken as epoch milliseconds, and a Calendar contributes its instant.
       case XDSAdt.nexFBA_JADT_CLDR: dateVal=new Date(((Calendar) value).getTimeInMillis()); break;
       case XDSAdt.nexFBA_JADT_INT2:      dateVal=new Date( ((Short) value).longValue()); break;
       case XDSAdt.nexFBA_JADT_WIN2:    dateVal=new Date( ((Short) value).longValue()); break;
       case XDSAdt.nexFBA_JADT_INT4:      dateVal=new Date( ((Integer) value).longValue()); break;
       case XDSAdt.nexFBA_JADT_WIN4:   dateVal=new Date( ((Integer) value).longValue()); break;
       case XDSAdt.nexFBA_JADT_LONG:     dateVal=new Date( ((Long) value).longValue()); break;
       case XDSAdt.nexFBA_JADT_WIN8:   dateVal=new Date( ((Long) value).longValue()); break;
       case XDSAdt.nexFBA_JADT_STRG:       
         try {
           dateVal = Date.valueOf((String) value); 
         }
         catch (RuntimeException re) {
           SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd"); 
           try {
             java.util.Date parsedDate = formatter.parse((String) value);
             dateVal = new Date(parsedDate.getTime());
           }
           catch (ParseException pe) {
             throw new RuntimeException("Cannot convert String to SqlDate", pe);
           }
         }
       break;  
       case XDSAdt.nexFBA_JADT_DATE:   
         // The DATE code can arrive for a java.util.Date that is not a java.sql.Date, which is
         // rewrapped through its epoch milliseconds.
         if (value instanceof Date) {
           dateVal=(Date) value; 
         } else {
           dateVal =  new Date( ((java.util.Date) value).getTime()); 
         }
       break;
       default:
       throw new RuntimeException("Illegal Class for SqlDate=" + clazzName);
       }
       // All three date-time puts in this method use DEFAULT_CALENDAR, so the stored fields follow
       // its zone, not one the caller chooses.
       putDate(ord, dateVal, DEFAULT_CALENDAR);
       break;

     case XDSAdt.nexFBA_JADT_TIME:      
       Time timeVal;
       switch(callerJavaType) {
       case XDSAdt.nexFBA_JADT_CLDR: timeVal=new Time(((Calendar) value).getTimeInMillis()); break;
       case XDSAdt.nexFBA_JADT_INT2:      timeVal=new Time( ((Short) value).longValue()); break;
       case XDSAdt.nexFBA_JADT_WIN2:    timeVal=new Time( ((Short) value).longValue()); break;
       case XDSAdt.nexFBA_JADT_INT4:      timeVal=new Time( ((Integer) value).longValue()); break;
       case XDSAdt.nexFBA_JADT_WIN4:   timeVal=new Time( ((Integer) value).longValue()); break;
       case XDSAdt.nexFBA_JADT_LONG:     timeVal=new Time( ((Long) value).longValue()); break;
       case XDSAdt.nexFBA_JADT_WIN8:   timeVal=new Time( ((Long) value).longValue()); break;
       case XDSAdt.nexFBA_JADT_TIME: timeVal=(Time) value; break;
       default: throw new RuntimeException("Illegal Class for SqlTime=" + clazzName);
       }
       putTime(ord, timeVal, DEFAULT_CALENDAR);
       break;

     case XDSAdt.nexFBA_JADT_TSTP: 
      Timestamp tstpVal;
      switch(callerJavaType) {
      case XDSAdt.nexFBA_JADT_CLDR: tstpVal=new Timestamp(((Calendar) value).getTimeInMillis()); break;
      case XDSAdt.nexFBA_JADT_INT2:      tstpVal=new Timestamp( ((Short) value).longValue()); break;
      case XDSAdt.nexFBA_JADT_WIN2:    tstpVal=new Timestamp( ((Short) value).longValue()); break;
      case XDSAdt.nexFBA_JADT_INT4:      tstpVal=new Timestamp( ((Integer) value).longValue()); break;
      case XDSAdt.nexFBA_JADT_WIN4:   tstpVal=new Timestamp( ((Integer) value).longValue()); break;
      case XDSAdt.nexFBA_JADT_LONG:     tstpVal=new Timestamp( ((Long) value).longValue()); break;
      case XDSAdt.nexFBA_JADT_WIN8:   tstpVal=new Timestamp( ((Long) value).longValue()); break; 
      case XDSAdt.nexFBA_JADT_STRG:
        try{
          // As in the read path, only the yyyy-MM-dd prefix is parsed, so the result is midnight
          // of that day.
          SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
          java.util.Date date = sdf.parse((String) value);
          tstpVal = new Timestamp(date.getTime());
          break;
        } catch (Exception e) {
          throw new RuntimeException("Unable to convert String to Timestamp", e); 
        }
      case XDSAdt.nexFBA_JADT_DATE:  tstpVal=new Timestamp( ((Date) value).getTime()); break; 
      case XDSAdt.nexFBA_JADT_TSTP: tstpVal=(Timestamp) value; break;
      default: throw new RuntimeException("Illegal Class for SqlTimestamp=" + clazzName);
      }
      putTimestamp(ord, tstpVal, DEFAULT_CALENDAR);
      break;

    case XDSAdt.nexFBA_JADT_CLOB:
      // Handle 3 forms of Java Data types 
      switch (callerJavaType) {
      case XDSAdt.nexFBA_JADT_CLOB:
        // Writing a LOB goes through acqClob, which needs a row, and fills the column's existing
        // wrapper from an MDSClob, a Reader or a java.sql.Clob.
        acqClob(ord).createMDS((MDSClob) value);
        break;
      case XDSAdt.nexFBA_JADT_CRDR:
        acqClob(ord).createMDS((Reader) value);
        break;
      case XDSAdt.nexFBA_JADT_JCLB:
        acqClob(ord).createMDS((Clob) value);
        break;
      default: throw new RuntimeException("Illegal Class for MDSClob=" + clazzName);
      }
      break;

    case XDSAdt.nexFBA_JADT_BLOB:
      // Handle 3 forms of Java Data types
      switch (callerJavaType) {
        case XDSAdt.nexFBA_JADT_BLOB:
          // The BLOB counterpart accepts an MDSBlob, an InputStream or a java.sql.Blob, again
          // through the wrapper from acqBlob.
          acqBlob(ord).createMDS((MDSBlob) value);
          break;
        case XDSAdt.nexFBA_JADT_BIST:
          acqBlob(ord).createMDS((InputStream) value);
          break;
        case XDSAdt.nexFBA_JADT_JBLB:
          acqBlob(ord).createMDS((Blob) value);
          break;
        default: 
          throw new RuntimeException("Illegal Class for MDSBlob=" + clazzName);
      }
      break;

    case XDSAdt.nexFBA_JADT_IVYM:
      // Handle 2 forms of Java Data types
      if (value instanceof MDSIntervalYYMM) {
        // Interval columns take either an interval object directly or text, which is parsed into a
        // new wrapper from acqIntervalYYMM before being put; acq needs a row, so text input needs
        // one too.
        putIntervalYYMM(ord, (MDSIntervalYYMM) value);
        break;
      }
      if (value instanceof String) {
        MDSIntervalYYMM tempYYMM = acqIntervalYYMM(ord);
        tempYYMM.setFromString((String) value);
        putIntervalYYMM(ord, tempYYMM);
        break;
      }
      throw new RuntimeException("Illegal Class for MDSIntervalYYMM=" + clazzName);
      
    case XDSAdt.nexFBA_JADT_IVDT:
     // Handle 2 forms of Java Data types
    if (value instanceof MDSIntervalDDTM) {
      // Same two accepted forms for day-time intervals, with the same row requirement for text
      // input.
      putIntervalDDTM(ord, (MDSIntervalDDTM) value);
      break;
    }
    if (value instanceof String) {
      MDSIntervalDDTM tempDDTM = acqIntervalDDTM(ord);
      tempDDTM.setFromString((String) value);
      putIntervalDDTM(ord, tempDDTM);
      break;
    }
    throw new RuntimeException("Illegal Class MDSIntervalDDTM=" + clazzName);      
       
     default:
      throw new RuntimeException("Illegal Preferred Java Type");
    }  // End of Switch
  }   
     
  // Commands related to a MDSRTbl vBuf
  protected void prepareVBuf() throws IllegalArgumentException {
    // Must run after vBuf is supplied and vcolSet is filled: multi-byte reads and writes depend on
    // native byte order matching the other side, and every lookup by name uses the map built here.
    if (vBuf == null) { throw new IllegalArgumentException("RTBL vBuf not acquired"); }
    vBuf.order(ByteOrder.nativeOrder());  // Force Processor Expected Endian
    vcolMap = new HashMap<String, Short>();
    // Names are lowercased so lookups ignore case; if two names differ only in case, the later
    // index replaces the earlier in the map.
    for (short i=0; i<vcolCnt; i++) {
      vcolMap.put(vcolSet[i].name.toLowerCase(), i);
    }
  }
  /**
   * Clears the null bit without writing a value; like setNull it marks hasRow and rejects
   * non-nullable columns.
   */
  protected void setNotNull(short ord) throws IllegalArgumentException {MDSVCol aCol=verifyColIdx(ord); setToNotNull(aCol);}
  protected void discardVBuf() {vBuf = null;}   // Only discard Java access storage - do NOT do native operations

  // Column lookups verify the ordinal or name and throw on any error.
  // To make code simpler, many low level methods (get set) accept only the MDSVCol and do not verify the row state!  
  
  
  private MDSVCol verifyColIdx(short ord) throws IllegalArgumentException {
    // Ordinal 0 or anything above vcolCnt throws IllegalArgumentException; with vcolCnt 5, ordinal
    // 5 maps to vcolSet[4].
    if (ord < 1 || ord > vcolCnt) {
      throw new IllegalArgumentException("Column Ordinal=" + ord + " is invalid. Must be in range 1 to " + vcolCnt);
    }

    short idx = ord; idx--;
    MDSVCol aCol = vcolSet[idx];
    // Each slot's idxNo must equal its position; a mismatch throws IllegalStateException instead
    // of returning the wrong column.
    if (aCol.idxNo != idx) {
      throw new IllegalStateException("Internal MDSVCol index mismatch illogic");
    }
    return vcolSet[idx];
  }
  
  // Throw exceptions that can be checked for.
  private MDSVCol verifyColIdx(String ord) throws IllegalArgumentException {
    // Null, empty or overlong names are rejected before the lookup; the upper length bound is
    // MDSInstance.mdsMaxDsTblColName.
    if (ord == null) {
      throw new IllegalArgumentException("Column Name is required");
    }

    int checkLen = ord.length();
    if (checkLen < 1 || checkLen > MDSInstance.mdsMaxDsTblColName) {
      throw new IllegalArgumentException("Column name length=" + checkLen + " is invalid. Must be in range 1 to " + MDSInstance.mdsMaxDsTblColName);
    }

    // The lowercase name is looked up in vcolMap, built by prepareVBuf, and an index at or above
    // vcolCnt is treated as not found.
    Short idx = vcolMap.get(ord.toLowerCase());
    if (idx == null || idx >= vcolCnt) {
      throw new IllegalArgumentException("Column Name=" + ord + " not found");
    } else {
      return vcolSet[idx];
    }
  }
  
  // Implements a simple general return/ set pattern   
  // 1. Located the interesting MDSVCol and Check that this row has data.
  // 2. Verify the data type being used and returns that so copies are made for setting
  // 3. Copy into passed variable.
  
  // Checks for Column Number within range, and that there is a Row.
  private MDSVCol checkColIdx(short ord) throws IllegalArgumentException, IllegalStateException {
    // Adds the row check on top of verifyColIdx: a valid column with no row throws
    // IllegalStateException.
    MDSVCol aCol = verifyColIdx(ord);
    if (hasRow == false) {
      throw new IllegalStateException("MDSRTbl has no Row");
    }
    return aCol;
  }
  private MDSVCol checkColIdx(String ord) throws IllegalArgumentException, IllegalStateException {
    MDSVCol aCol = verifyColIdx(ord);
    if (hasRow == false) {
      throw new IllegalStateException("MDSRTbl has no Row");
    }
    return aCol;
  }

  // Calls verifyCol and then checks that Java Data Type are as Required, returning the VCol
  private MDSVCol ensureColRowJdt(short ord, int jadt, String jadtId) throws IllegalArgumentException, IllegalStateException, UnsupportedOperationException {
    // Read path: column, then row, then exact Java type; the mode text "get" or "put" only appears
    // in the error message.
    MDSVCol aCol = checkColIdx(ord);
    testUnsupported(aCol, jadt, "get", jadtId);
    return aCol;
  }
  private MDSVCol ensureColRowJdt(String ord, int jadt, String jadtId) throws IllegalArgumentException, IllegalStateException, UnsupportedOperationException {
    MDSVCol aCol = checkColIdx(ord);
    testUnsupported(aCol, jadt, "get", jadtId);
    return aCol;
  }
  private MDSVCol ensureColJdt(short ord, int jadt, String jadtId) throws IllegalArgumentException, IllegalStateException, UnsupportedOperationException {
    // Write path: no row check, since each setter marks hasRow itself.
    MDSVCol aCol = verifyColIdx(ord);
    testUnsupported(aCol, jadt, "put", jadtId);
    return aCol;
  }
  private MDSVCol ensureColJdt(String ord, int jadt, String jadtId) throws IllegalArgumentException, IllegalStateException, UnsupportedOperationException {
    MDSVCol aCol = verifyColIdx(ord);
    testUnsupported(aCol, jadt, "put", jadtId);
    return aCol;
  }
  
  private void testUnsupported(MDSVCol acol, int jadt, String mode, String jadtId) throws UnsupportedOperationException {
    // Requires an exact match with the column's preferred javaAdt, with no widening, so putInt on
    // a long column throws.
    if (acol.javaAdt != jadt) {
      throw new UnsupportedOperationException(mode + " JAVA Data Type=" + jadtId + " not supported for Column=" + acol.name + " Ordinal=" + (acol.idxNo+1));
    }
  }

  // Low level ntv method mapped to MDSRTbl from Java
  protected synchronized native void adapt(int stage, int dsc, MDSRTblUsage usage, int flags) throws IllegalStateException, IllegalArgumentException, MDSException;
  /**
   * Native counterparts keyed by the descriptor: adapt configures it for the prepare methods,
   * remove frees it during release, and reset restores the row defaults for clear.
   */
  private   native void remove(int dsc) throws IllegalStateException;
  // Reset RTBL row to its default values
  private native void reset(int dsc) throws IllegalStateException;
  
  /**
   * Push one column attribute to the native descriptor; option is a field id such as
   * RTBL_VFID_OPTS or RTBL_VFID_IFG, and colIdx is the zero-based index.
   */
  private native void updateVColInt(int dsc, short colIdx, int option, int value);
  private native void updateVColStr(int dsc, short colIdx, int option, String value);
  
  /**
   * Value transfer pairs for types not kept directly in vBuf; each takes the zero-based column
   * index, and the decimal, integer and date-time ones exchange encoded values through byte
   * arrays, int arrays or the column object.
   */
  private native byte[] returnByteArray(int dsc, short colId) throws IllegalStateException;
  private native void   replaceByteArray(int dsc, short colId, byte[] value) throws IllegalStateException;

  private native String returnString(int dsc, short colId) throws IllegalStateException;
  private native void   replaceString(int dsc, short colId, String value) throws IllegalStateException;
  
  /**
   * The column object itself is passed, so its VCOL_DNEG flag, cleared or set just before the
   * call, is visible to and can be set by the native side.
   */
  private native byte[] returnBigDec(int dsc, MDSVCol col, short colId) throws IllegalStateException, IllegalArgumentException, MDSException;
  private native void   replaceBigDec(int dsc, MDSVCol col, short colId, int decP, int decS, String value) throws IllegalStateException, IllegalArgumentException, MDSException;

  private native byte[] returnBigInt(int dsc, MDSVCol col, short colId) throws IllegalStateException, IllegalArgumentException, MDSException;
  private native void   replaceBigInt(int dsc, MDSVCol col, short colId, int decP, String value) throws IllegalStateException, IllegalArgumentException, MDSException;

  /**
   * The int[] passed is the column's encDtg, filled by the return calls and read by the replace
   * calls.
   */
  private native void   returnIntvlYY(int dsc, short colId, int[] enc) throws IllegalStateException, IllegalArgumentException, MDSException;
  private native void   replaceIntvlYY(int dsc, short colId, int[] enc) throws IllegalStateException, IllegalArgumentException, MDSException;
  
  private native void   returnIntvlDD(int dsc, short colId, int[] enc) throws IllegalStateException, IllegalArgumentException, MDSException;
  private native void   replaceIntvlDD(int dsc, short colId, int[] enc) throws IllegalStateException, IllegalArgumentException, MDSException;
  
  private native void   returnSqlDate(int dsc, short colId, int[] enc) throws IllegalStateException, IllegalArgumentException, MDSException;
  private native void   replaceSqlDate(int dsc, short colId, int[] enc) throws IllegalStateException, IllegalArgumentException, MDSException;

  private native void   returnSqlTime(int dsc, short colId, int[] enc) throws IllegalStateException, IllegalArgumentException, MDSException;
  private native void   replaceSqlTime(int dsc, short colId, int[] enc) throws IllegalStateException, IllegalArgumentException, MDSException;

  private native void   returnSqlTimestamp(int dsc, short colId, int[] enc) throws IllegalStateException, IllegalArgumentException, MDSException;
  private native void   replaceSqlTimestamp(int dsc, short colId, int[] enc) throws IllegalStateException, IllegalArgumentException, MDSException;

  // Used internally to return current size
  private short retCurrValLen(MDSVCol acol) throws IllegalStateException {
  
    if ( (acol.options & VCOL_NULL) != 0) {
      if (retIsNull(acol)) {
        ;
      }
    }
    short curLen;
    // VARYING columns keep their current length as a short at valOff, read in native byte order;
    // fixed columns report the declared valLen, so a 10-byte column gives 10 whatever it holds.
    if ( (acol.options & VCOL_VARY) != 0) {
      curLen = vBuf.getShort(acol.valOff);
    } else {
      curLen = acol.valLen;
    }
    return curLen;
  }
  
  // Return value of NULL indicator for Column
  private boolean retIsNull(MDSVCol acol) {
    // Non-nullable columns are never null; otherwise the column's bit in the null vector decides,
    // so mapByte 2 with mapBit 0x04 tests bit 2 of byte 2.
    if ( (acol.options & VCOL_NULL) == 0) {
      return false;
    }
    byte nullByte = vBuf.get(acol.mapByte);
    return (nullByte & acol.mapBit) != 0;
  }
  
  // Set Column to NULL
  private void setToNull(MDSVCol acol) throws IllegalArgumentException {
    // Sets only the null bit and leaves the stored value bytes as they were; the getters then
    // return 0, false or null for the column.
    if ( (acol.options & VCOL_NULL) == 0) {
      throw new IllegalArgumentException("Column does not support NULL");
    }
    byte nullByte = vBuf.get(acol.mapByte);
    nullByte |= acol.mapBit;
    vBuf.put(acol.mapByte, nullByte);
    hasRow = true;
  }
  
  // Reset a NULL content indicator for a Column. Called internally when access written to anything.
  private void setToNotNull(MDSVCol acol) throws IllegalArgumentException {
    // Every setter calls this after writing, so a freshly stored value is not hidden behind a
    // stale null bit.
    if ( (acol.options & VCOL_NULL) == 0) {
      throw new IllegalArgumentException("Column does not support NULL");
    }
    byte nullByte = vBuf.get(acol.mapByte);
    nullByte &= ~acol.mapBit;
    vBuf.put(acol.mapByte, nullByte);
    hasRow = true;
  }
  
  // Get and Set Boolean
  private boolean accBool(MDSVCol acol) throws UnsupportedOperationException {
    boolean aVal;
    // A null column reads as false; otherwise any non-zero byte is true.
    if ( (acol.options & VCOL_NULL) != 0 && retIsNull(acol)) {
      aVal = false;
    } else {
      byte aByte = vBuf.get(acol.valOff);
      aVal = (aByte != 0) ? true:false;
    }
    return aVal;
  }
  
  private void setBool(MDSVCol acol, boolean aval) throws UnsupportedOperationException {
    // Stored as one byte, 1 or 0, at valOff.
    byte aByte = (aval == true) ? (byte) 1 : (byte) 0;
    vBuf.put(acol.valOff, aByte);
    if ( (acol.options & VCOL_NULL) != 0) {
      setToNotNull(acol);
    }
    hasRow = true;
  }
  
  // Get/Put Byte
  private byte accByte(MDSVCol acol) throws ArithmeticException, UnsupportedOperationException {
    byte aVal;
    if ( (acol.options & VCOL_NULL) != 0 && retIsNull(acol)) {
      aVal= (byte) 0;
    } else {
      aVal = vBuf.get(acol.valOff);
    }
    return aVal;
  }
  
  private void setByte(MDSVCol acol, byte aval) throws ArithmeticException, UnsupportedOperationException {
    vBuf.put(acol.valOff, aval);
    if ( (acol.options & VCOL_NULL) != 0) {
      setToNotNull(acol);
    }
    hasRow = true;
  }
  
  // Get Short
  // Puts and gets SHORT follow the defined storage
  private short accShort(MDSVCol acol) throws ArithmeticException, UnsupportedOperationException {
    short aVal;
    if ( (acol.options & VCOL_NULL) != 0 && retIsNull(acol)) {
      aVal= (short) 0;
    } else {
      // Signed short columns hold two bytes; unsigned ones hold a single byte masked to 0..255, so
      // a stored 0xC8 reads as 200.
      if ( (acol.options & VCOL_SIGN) != 0) {
        aVal = vBuf.getShort(acol.valOff);
      } else {
        aVal = (short) (vBuf.get(acol.valOff) & 0xff);
      }
    }
    return aVal;
  }
  // Set Short
   private void setShort(MDSVCol acol, short aval) throws ArithmeticException, UnsupportedOperationException {
    if ( (acol.options & VCOL_SIGN) != 0) {
      vBuf.putShort(acol.valOff, aval);
    } else {
      // Unsigned one-byte storage keeps only the low 8 bits, so 300 is written as 44 and reads
      // back as 44.
      vBuf.put(acol.valOff, (byte) (aval & 0xff));
    }
    if ( (acol.options & VCOL_NULL) != 0) {
      setToNotNull(acol);
    }
    hasRow = true;
  }
    
  // Get and Set INT
  private int accInt(MDSVCol acol) throws ArithmeticException, UnsupportedOperationException {
    int aVal;
    if ( (acol.options & VCOL_NULL) != 0 && retIsNull(acol)) {
      aVal= 0;
    } else {
      // Unsigned int columns hold two bytes read as 0..65535, so 0xFFFF gives 65535 rather than
      // -1.
      if ( (acol.options & VCOL_SIGN) != 0) {
        aVal = vBuf.getInt(acol.valOff);
      } else {
        aVal = (int) vBuf.getShort(acol.valOff) & 0xffff;
      }
    }
    return aVal;
  }    
  
   private void setInt(MDSVCol acol, int aval) throws ArithmeticException, UnsupportedOperationException {
    if ( (acol.options & VCOL_SIGN) != 0) {
      vBuf.putInt(acol.valOff, aval);
    } else {
      // Only the low 16 bits are written for unsigned columns, so 70000 is stored as 4464.
      vBuf.putShort(acol.valOff, (short) (aval & 0xffff));
    }
    if ( (acol.options & VCOL_NULL) != 0) {
      setToNotNull(acol);
    }
    hasRow = true;
  }
   
   // Get/Put LONG
   private long accLong(MDSVCol acol) throws ArithmeticException, UnsupportedOperationException {
     long aVal;
     if ( (acol.options & VCOL_NULL) != 0 && retIsNull(acol)) {
       aVal= (long) 0;
     } else {
       // Unsigned long columns hold four bytes masked with 0xffffffffL, so 0xFFFFFFFF reads as
       // 4294967295.
       if ( (acol.options & VCOL_SIGN) != 0) {
         aVal = vBuf.getLong(acol.valOff);
       } else {
         aVal = (long) vBuf.getInt(acol.valOff) & 0xffffffffL;
       }
     }
     return aVal;
   }   
   private void setLong(MDSVCol acol, long aval) throws ArithmeticException, UnsupportedOperationException {
    if ( (acol.options & VCOL_SIGN) != 0) {
      vBuf.putLong(acol.valOff, aval);
    } else {
      // Only the low 32 bits are kept for unsigned columns, so 4294967296 is stored as 0.
      vBuf.putInt(acol.valOff, (int) (aval & 0xffffffffL));
    }
    if ( (acol.options & VCOL_NULL) != 0) {
      setToNotNull(acol);
    }
    hasRow = true;
  }
  
   // Get/Put FLOAT
   private float accFloat(MDSVCol acol) throws ArithmeticException, UnsupportedOperationException {
     float aVal;
     if ( (acol.options & VCOL_NULL) != 0 && retIsNull(acol)) {
       aVal = (float) 0.0;
     } else {
       // Floats and doubles are read and written in native byte order at valOff with no
       // conversion.
       aVal = vBuf.getFloat(acol.valOff);
     }
     return aVal;
   }   
   private void setFloat(MDSVCol acol, float aval) throws ArithmeticException, UnsupportedOperationException {
     vBuf.putFloat(acol.valOff, aval);
     if ( (acol.options & VCOL_NULL) != 0) {
       setToNotNull(acol);
     }
     hasRow = true;
   }
   
   // Get/Put DOUBLE
   private double accDouble(MDSVCol acol) throws ArithmeticException, UnsupportedOperationException {
     double aVal;
     if ( (acol.options & VCOL_NULL) != 0 && retIsNull(acol)) {
       aVal = 0.0;
     } else {
       aVal = vBuf.getDouble(acol.valOff);
     }
     return aVal;
   }
   private void setDouble(MDSVCol acol, double aval) throws ArithmeticException, UnsupportedOperationException {
     vBuf.putDouble(acol.valOff, aval);
     if ( (acol.options & VCOL_NULL) != 0) {
       setToNotNull(acol);
     }
     hasRow = true;
   }
   
   // Get/Put BLOB <- Locator MDS Wrapper Object
   private MDSBlob accBlob(MDSVCol acol) throws UnsupportedOperationException {
     MDSBlob aVal;
     if ( (acol.options & VCOL_NULL) != 0 && retIsNull(acol)) {
       aVal = null;
     } else {
       // encDtg[0] holds a 1-based LOB slot, so 3 reads loblSet[2]; null columns return null
       // instead of the wrapper.
       int aIdx = acol.encDtg[0]; aIdx--;
       aVal = (MDSBlob) loblSet[aIdx];
     }
     return aVal;
   }
   
   private MDSClob accClob(MDSVCol acol) throws UnsupportedOperationException {
     MDSClob aVal;
     if ( (acol.options & VCOL_NULL) != 0 && retIsNull(acol)) {
       aVal = null;
     } else {
       int aIdx = acol.encDtg[0]; aIdx--;
       aVal = (MDSClob) loblSet[aIdx];
     }
     return aVal;
   }
   
  // Access MDSIntervalXxx
  private MDSIntervalYYMM acqIvYM(MDSVCol acol) throws UnsupportedOperationException {
    MDSIntervalYYMM aVal = null;
    // Builds a new interval object for writing from this table, the 1-based ordinal and encDtg[2],
    // without reading the native value.
    aVal = new MDSIntervalYYMM(this, (short) (acol.idxNo + 1), acol.encDtg[2]);
    return aVal;
  }

  private MDSIntervalYYMM accIvYM(MDSVCol acol) throws IllegalArgumentException, IllegalStateException, MDSException {
    MDSIntervalYYMM aVal = null;
    
    if ( (acol.options & VCOL_NULL) != 0 && retIsNull(acol)) {
      aVal = null;
    } else {
      // The native call fills encDtg with the stored interval, and the wrapper is then built from
      // that array.
      returnIntvlYY(ntvDsc, acol.idxNo, acol.encDtg);
      aVal=new MDSIntervalYYMM(this, (short) (acol.idxNo+1), acol.encDtg);
    }
    return aVal;
  }
  
  private void setIvYM(MDSVCol acol, MDSIntervalYYMM aval) throws IllegalArgumentException, IllegalStateException, MDSException {
    // Order matters: the interval first writes its encoded fields into encDtg, then replaceIntvlYY
    // sends them, and only then is the null bit cleared.
    aval.replace(acol.encDtg);
    replaceIntvlYY(ntvDsc, acol.idxNo, acol.encDtg);
    if ( (acol.options & VCOL_NULL) != 0) {
      setToNotNull(acol);
    }
    hasRow = true;
  }
  
  private MDSIntervalDDTM acqIvDT(MDSVCol acol) throws UnsupportedOperationException {
    MDSIntervalDDTM aVal = null;
    // Same as acqIvYM, but encDtg[5] is passed to the day-time interval constructor.
    aVal = new MDSIntervalDDTM(this, (short) (acol.idxNo + 1), acol.encDtg[5]);
    return aVal;
  }
  
  private MDSIntervalDDTM accIvDT(MDSVCol acol) throws IllegalArgumentException, IllegalStateException, MDSException {
    MDSIntervalDDTM aVal = null;
    
    if ( (acol.options & VCOL_NULL) != 0 && retIsNull(acol)) {
      aVal = null;
    } else {
      // Day-time counterpart of accIvYM: the native call fills encDtg and the wrapper is built
      // from it.
      returnIntvlDD(ntvDsc, acol.idxNo, acol.encDtg);
      aVal = new MDSIntervalDDTM(this, (short) (acol.idxNo + 1), acol.encDtg);
    }
    return aVal;
  }
  
  private void setIvDT(MDSVCol acol, MDSIntervalDDTM aval) throws IllegalArgumentException, IllegalStateException, MDSException {
    aval.replace(acol.encDtg);
    replaceIntvlDD(ntvDsc, acol.idxNo, acol.encDtg);
    if ( (acol.options & VCOL_NULL) != 0) {
      setToNotNull(acol);
    }
    hasRow = true;
  }
  
  // Get/Put String
  private String accString(MDSVCol acol) throws UnsupportedOperationException {
    String aVal;
    if ( (acol.options & VCOL_NULL) != 0 && retIsNull(acol)) {
      aVal = null;
    } else {
      // Text is fetched from the native side; vBuf is not read for string values.
      aVal = returnString(ntvDsc, acol.idxNo);
    }
    return aVal;
  }
  
  private void setString(MDSVCol acol, String aval) throws IllegalArgumentException, UnsupportedOperationException {
    // The limit is checked against String.length, counted in UTF-16 code units, before the native
    // copy; with valLen 10, an 11-character string throws.
    if (aval.length() > acol.valLen) {
      throw new IllegalArgumentException("String length for Column=" + acol.name + " too big. valLen=" + acol.valLen + " input length=" + aval.length());
    }
    replaceString(ntvDsc, acol.idxNo, aval);
    if ( (acol.options & VCOL_NULL) != 0) {
      setToNotNull(acol);
    }
    hasRow = true;
  }  
  
  // Get/Put byte[]
  private byte[] accByteArray(MDSVCol acol) throws UnsupportedOperationException {
    byte[] aVal;
    if ( (acol.options & VCOL_NULL) != 0 && retIsNull(acol)) {
      aVal = null;  
    } else {
      aVal = returnByteArray(ntvDsc, acol.idxNo);
    }
    return aVal;
  }
  
  private void setByteArray(MDSVCol acol, byte[] aval) throws IllegalArgumentException, UnsupportedOperationException {
    // Arrays longer than valLen throw before the native copy; shorter ones are passed as they are.
    if (aval.length > acol.valLen) {
      throw new IllegalArgumentException("Byte length for Column=" + acol.name + " too big. valLen=" + acol.valLen + " input length=" + aval.length);
    }
    replaceByteArray(ntvDsc, acol.idxNo, aval);
    if ( (acol.options & VCOL_NULL) != 0) {
      setToNotNull(acol);
    }
    hasRow = true;
  }  
 
  // Get/Put BigDecimal
  private BigDecimal accBigDecimal(MDSVCol acol) throws IllegalArgumentException, IllegalStateException, ArithmeticException, UnsupportedOperationException, MDSException {
    BigDecimal aVal;
    if ( (acol.options & VCOL_NULL) != 0 && retIsNull(acol)) {
      aVal = java.math.BigDecimal.ZERO;  
    } else {
      // The sign flag is cleared so only what returnBigDec leaves in it decides the sign. The
      // magnitude bytes are unsigned and decS becomes the scale, so bytes 0x30 0x39 (12345) with
      // decS 2 give 123.45, or -123.45 if VCOL_DNEG is set after the call; a decS of zero or less
      // gives scale 0.
      acol.options &= ~VCOL_DNEG;
      byte[] nVal = returnBigDec(ntvDsc, acol, acol.idxNo);
      int scale = (acol.decS > 0) ? (int) acol.decS : 0;
      int signum = ((acol.options & VCOL_DNEG) != 0) ? -1: 1;
      aVal = new java.math.BigDecimal(new BigInteger(signum, nVal), scale);
    }
    return aVal;
  }
  
  private void setBigDecimal(MDSVCol acol, BigDecimal aval) throws IllegalArgumentException, IllegalStateException, ArithmeticException, UnsupportedOperationException, MDSException {
    // The value is split into digits, scale and sign: -123.45 gives digits "12345", decP 5, decS 2
    // and VCOL_DNEG set, and the native side receives all of these together with the column.
    acol.options &= ~VCOL_DNEG;
    // Digits only; the scale is passed separately
    String nval = aval.unscaledValue().abs().toString();
    if (aval.signum() < 0) {
      acol.options |= VCOL_DNEG;
    }
    int curDecP = nval.length();
    int curDecS = aval.scale();
    replaceBigDec(ntvDsc, acol, acol.idxNo, curDecP, curDecS, nval);
    if ( (acol.options & VCOL_NULL) != 0) {
      setToNotNull(acol);
    }
    hasRow = true;
  }
  
  private BigDecimal accBigInteger(MDSVCol acol) throws IllegalArgumentException, IllegalStateException, ArithmeticException, UnsupportedOperationException, MDSException {
    BigDecimal aVal;
    if ( (acol.options & VCOL_NULL) != 0 && retIsNull(acol)) {
      aVal = java.math.BigDecimal.ZERO;  
    } else {
      // Same sign handling as accBigDecimal, with the scale fixed at 0.
      acol.options &= ~VCOL_DNEG;
      byte[] nVal = returnBigInt(ntvDsc, acol, acol.idxNo);
      int signum = ((acol.options & VCOL_DNEG) != 0) ? -1: 1;
      aVal = new java.math.BigDecimal(new BigInteger(signum, nVal), 0);
    }
    return aVal;
  }
  
  private void setBigInteger(MDSVCol acol, BigDecimal aval) throws IllegalArgumentException, IllegalStateException, ArithmeticException, UnsupportedOperationException, MDSException {
    // toBigInteger drops any fraction, so 42.9 is sent as "42"; the sign is tested on the original
    // value, so even -0.5 throws ArithmeticException.
    acol.options &= ~VCOL_DNEG;
    // The scale is applied, so only the digits of the integer value are passed
    String nval = aval.toBigInteger().abs().toString();
    if (aval.signum() < 0) {
      throw new ArithmeticException("BigInteger vale=" + nval + " cannot be negative");
    }
    int curDecP = nval.length();
    replaceBigInt(ntvDsc, acol, acol.idxNo, curDecP, nval);
    if ( (acol.options & VCOL_NULL) != 0) {
      setToNotNull(acol);
    }
    hasRow = true;
  }
   
  // Get/Put SQL Date Time Timestamp
  private Date accSqlDate(MDSVCol acol, Calendar cal) throws IllegalArgumentException, IllegalStateException, ArithmeticException, UnsupportedOperationException, MDSException {
    Date aVal;
    if ( (acol.options & VCOL_NULL) != 0 && retIsNull(acol)) {
      aVal = null;
    } else {
      // encDtg[0] packs the date as (year << 16) + (month << 8) + day, so 2009-03-15 is 131662607;
      // the month is 1-based there and made 0-based for Calendar.
      acol.options &= ~VCOL_DNEG;
      returnSqlDate(ntvDsc, acol.idxNo, acol.encDtg);
      int encVal = acol.encDtg[0];
      // clear drops any time and millisecond fields on the caller's calendar, so the Date is
      // midnight of that day in the calendar's zone, and the caller's calendar is left holding
      // this date.
      cal.clear();
      cal.set(encVal >>> 16, ( (encVal >>> 8) & 0xff) - 1, encVal & 0xff);
      aVal = new Date(cal.getTime().getTime());
    }
    return aVal;
  }
  
  private void setSqlDate(MDSVCol acol, Date aval, Calendar cal) throws IllegalArgumentException, IllegalStateException, ArithmeticException, UnsupportedOperationException, MDSException {
    // cal.setTime changes the caller's calendar, and the fields are taken in that calendar's zone,
    // so one instant can give different dates under different zones.
    cal.setTime(aval);
    // Following accounts for just date in the java.sql.date
    int encVal = (cal.get(Calendar.YEAR) << 16) + ( (cal.get(Calendar.MONTH) + 1) << 8) + cal.get(Calendar.DAY_OF_MONTH);
    // The time of day is dropped; only the packed date is sent.
    acol.encDtg[0] = encVal;
    replaceSqlDate(ntvDsc, acol.idxNo, acol.encDtg);
    if ( (acol.options & VCOL_NULL) != 0) {
      setToNotNull(acol);
    }
    hasRow = true;
  }
  
  private Time accSqlTime(MDSVCol acol, Calendar cal) throws IllegalArgumentException, IllegalStateException, ArithmeticException, UnsupportedOperationException, MDSException {
    Time aVal;
    if ( (acol.options & VCOL_NULL) != 0 && retIsNull(acol)) {
      aVal = null;
    } else {
      acol.options &= ~VCOL_DNEG;
      returnSqlTime(ntvDsc, acol.idxNo, acol.encDtg);
      // encDtg[0] packs the time as (hour << 16) + (minute << 8) + second, so 13:45:30 is 863518;
      // the date is pinned to 1970-01-01 and the milliseconds to zero.
      int encVal = acol.encDtg[0];
      // Use HMS
      cal.set(Calendar.YEAR, 1970);
      cal.set(Calendar.MONTH, 0);
      cal.set(Calendar.DAY_OF_MONTH, 1);
      cal.set(Calendar.HOUR_OF_DAY, (encVal >>> 16) & 0xff);
      cal.set(Calendar.MINUTE, (encVal >>> 8) & 0xff);
      cal.set(Calendar.SECOND, (encVal >>> 0) & 0xff);
      cal.set(Calendar.MILLISECOND, 0);
      aVal = new Time(cal.getTime().getTime());
    }
    return aVal;
  }
  
  private void setSqlTime(MDSVCol acol, Time aval, Calendar cal) throws IllegalArgumentException, IllegalStateException, ArithmeticException, UnsupportedOperationException, MDSException {
    // Hour, minute and second are taken in the calendar's zone and packed the way accSqlTime
    // unpacks them; milliseconds are dropped.
    cal.setTime(aval);
    // Following accounts for just Time in the java.sql.time
    int encVal=(cal.get(Calendar.HOUR_OF_DAY) << 16) + ((cal.get(Calendar.MINUTE) << 8) + cal.get(Calendar.SECOND));
    acol.encDtg[0] = encVal;
    replaceSqlTime(ntvDsc, acol.idxNo, acol.encDtg);
    if ( (acol.options & VCOL_NULL) != 0) {
      setToNotNull(acol);
    }
    hasRow = true;
  }
    
  private Timestamp accSqlTimestamp(MDSVCol acol, Calendar cal) throws IllegalArgumentException, IllegalStateException, ArithmeticException, UnsupportedOperationException, MDSException {
    Timestamp aVal;
    if ( (acol.options & VCOL_NULL) != 0 && retIsNull(acol)) {
      aVal = null;
    } else {
      acol.options &= ~VCOL_DNEG;
      returnSqlTimestamp(ntvDsc, acol.idxNo, acol.encDtg);
      int encVal;
      // Handle Time Zone
      if ( (acol.options & VCOL_TSTZ) > 0) {
        // encDtg[3] holds the zone offset with biases of 20 hours and 60 minutes, as ((hours + 20)
        // << 8) + (minutes + 60). 6490 is (25 << 8) + 90, meaning +5:30, which gives 19800000 ms;
        // 0 means no zone.
        encVal  = acol.encDtg[3];
        // no time zone when 0
        if (encVal != 0) {
          int msecTz = ( ( ( (encVal >>> 8) - 20) * 60) + (( (encVal) & 0xff) - 60)) * 60000;
          // Only Set if needed
          if (cal.get(Calendar.ZONE_OFFSET) != msecTz) {
            // The calendar is cloned before its zone is changed so the caller's calendar keeps its
            // own zone; without the clone, when the zone already matches or there is none, the
            // caller's calendar receives the date and time fields set below.
            cal = (Calendar) cal.clone();
            cal.set(Calendar.ZONE_OFFSET, msecTz);
          }
        }
      }
      // encDtg[0] and encDtg[1] use the same packing as accSqlDate and accSqlTime, and every field
      // the result depends on is set explicitly.
      encVal = acol.encDtg[0];
      cal.set(encVal >>> 16, ( (encVal >>> 8) & 0xff) - 1, encVal & 0xff);
      encVal = acol.encDtg[1];
      cal.set(Calendar.HOUR_OF_DAY, (encVal >>> 16) & 0xff);
      cal.set(Calendar.MINUTE, (encVal >>> 8) & 0xff);
      cal.set(Calendar.SECOND, (encVal >>> 0) & 0xff);
      // Milliseconds are zeroed because setNanos supplies the whole fraction from encDtg[2].
      cal.set(Calendar.MILLISECOND, 0);
      aVal = new Timestamp(cal.getTime().getTime());
      aVal.setNanos(acol.encDtg[2]);
    }
    return aVal;
  }
  
  private void setSqlTimestamp(MDSVCol acol, Timestamp aval, Calendar cal) throws IllegalArgumentException, IllegalStateException, ArithmeticException, UnsupportedOperationException, MDSException {
    // Handle Time Zone
    if ( (acol.options & VCOL_TSTZ) > 0) {
      // Only the calendar's ZONE_OFFSET is stored. For -3:30 integer division truncates toward
      // zero, giving hours -3 and minutes -30, encoded as (17 << 8) + 30 = 4382, which
      // accSqlTimestamp decodes back to -210 minutes.
      int callTz = cal.get(Calendar.ZONE_OFFSET);
      acol.encDtg[3] = 0;
      // no time zone when 0
      if (callTz != 0) {
        int hhTz=(callTz / (60 * 1000 * 60));
        int mmTz=((callTz - (hhTz * (60 * 1000 * 60))) / (60 * 1000));
        int encVal=((hhTz + 20) << 8) + ((mmTz + 60));
        acol.encDtg[3] = encVal;
      }
    }
    // The date and time fields are taken in the calendar's zone, and cal.setTime changes the
    // caller's calendar.
    cal.setTime(aval);
    // Following accounts for just date in the java.sql.date
    int encVal = (cal.get(Calendar.YEAR) << 16) + ((cal.get(Calendar.MONTH) + 1) << 8) + cal.get(Calendar.DAY_OF_MONTH);
    acol.encDtg[0] = encVal;
    encVal = (cal.get(Calendar.HOUR_OF_DAY) << 16) + ( (cal.get(Calendar.MINUTE) << 8) + cal.get(Calendar.SECOND));
    acol.encDtg[1] = encVal;
    // Simple Java nanoseconds
    acol.encDtg[2] = aval.getNanos();
    // Slots 0 to 2 are always filled before the native replace; for a column without VCOL_TSTZ,
    // encDtg[3] is left as it was.
    replaceSqlTimestamp(ntvDsc, acol.idxNo, acol.encDtg);
    if ( (acol.options & VCOL_NULL) != 0) {
      setToNotNull(acol);
    }
    hasRow = true;
  }    

  // Private class to anchor column information in RTbl Table. Private. But Accessed from other MDSRTbl code.
  private class MDSVCol {

    /**
     * Kept as given; lookups by name go through the lowercased key in vcolMap, not this field.
     */
    private String name;            // Name of the Column.
    private String altName;          // Alternate name of the Column

    /**
     * Must match the column's slot in vcolSet; it is also the column index passed to every native
     * call.
     */
    private short idxNo;            // Zero based index in column set
    private short seqNo;            // Sequence number within Table Definition
    /**
     * Bit word of VCOL_ flags; VCOL_SKIP and VCOL_DNEG change at run time, while the others
     * describe the column.
     */
    private int options;            // Option bit vector (VCOL_Xxx)
    private short decP;             // Total Number of Decimal Digits
    private short decS;             // If Decimal Packed type - the number of fractional Digits
    /**
     * Upper bound for string and byte-array puts, and the reported current length of non-VARYING
     * columns.
     */
    private short valLen;           // Column Value Length

    private short ntvRNum;          // Native descriptor number
    /**
     * Offset of the value in vBuf; for VARYING columns the current-length short is stored here.
     */
    private int valOff;             // Byte offset of the value in VBuf

    private short adtCat;           // Adt Category
    private short mdsAdt;           // MDS Adapter Adt
    private short ntvAdt;           // Native Adt
    /**
     * Every typed get and put requires this to equal the requested type; getPreferredJavaValue and
     * setPreferredJavaValue convert around it.
     */
    private int javaAdt;        // Java Data Type of the Column
    private int suppJavaAdt;    // Supplemental Java Data Types
    private int propJavaAdt;    // Proprietary Java ADT

    private int typeJDBC;

    /**
     * Together with mapBit it locates the column's null flag; it is only consulted when VCOL_NULL
     * is set.
     */
    private int mapByte;            // Byte offset in VBuf to bit flag
    private byte mapBit;            // Bit flag within a byte to be set

    // Integers to hold LOB indexes, encoded date times, time zone and interval lengths
    //   BLOB CLOB     :Index into loblSet (1 based)
    //   DATE TIME     :Encoded TOD
    //   TIMESTAMP     :Encoded TOD, fraction nSeconds, TimeZone
    //   INTERVAL      :Length (Uses special constructors)

    private int[] encDtg;           // data
    
    /**
     * encDtg starts null, and the date, time, interval and LOB accessors index into it, so it must
     * be given enough slots, up to index 5 for day-time intervals, before those are used.
     */
    private MDSVCol(short idx) {
      idxNo = idx;
      encDtg = null;
    }
  }
}
