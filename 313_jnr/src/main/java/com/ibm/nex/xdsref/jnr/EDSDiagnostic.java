package com.ibm.nex.xdsref.jnr;

/**
 * Java/NDS Extended Data Source Diagnostic model.
 */
public class EDSDiagnostic
{
  public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$
  public static final String HEADER = "$Header: $"; //$NON-NLS-1$

  /**
   * Extended Data Source connection-related error.
   */
  protected static final int EDRD_QUE_NCON = 0;
  /**
   * Extended Data Source command-related error.
   */
  protected static final int EDRD_QUE_NCMD = 1;
  /**
   * Extended Data Source procedure-related error.
   */
  protected static final int EDRD_QUE_NPRC = 2;
  /**
   * Extended Data Source query-related error.
   */
  protected static final int EDRD_QUE_NQRY = 3;
  /**
   * Extended Data Source statement-related error.
   */
  protected static final int EDRD_QUE_NSTM = 4;

  /* non-externalized */
  private NDSAttachment owner;
  /* non-externalized */
  private Object related;

  /* JNR-level identifier */
  private int jnrId;
  /* NEDS_OPT_xxxx options flags */
  private int options;
  
  /* NEDS_FVB_xxxx field validity flags */
  private int validity;

  /* diagnostic ordinal */
  private int diagOrd;
  /* creation timestamp */
  private String createTime;

  /* native-source error value */
  private int ntvErr;
  /* operation error value */
  private int opsErr;
  /* ancillary error value */
  private int[] ancErr;

  /* parse-error line offset */
  private int prsLine;
  /* parse-error row number */
  private int rowNum;
  /* parse-error column number */
  private short colNum;

  /* ANSI-99 SQL State value */
  private String sqlState;

  /* required length of message text */
  private short reqSize;
  /* actual length of message text */
  private short actSize;

  /* diagnostic message text */
  private String msgText;
  /* support-level link/message text */
  private String supText;
  /* server API identifier */
  private String apiName;
  /* server process identifier */
  private String prcName;

  /**
   * EDS diagnostic options.
   */
  /* NEDS_OPT_ERR */
  /**
   * Diagnostic object describes a source error condition.
   */
  public static final int NEDS_OPT_ERR = 0x0001;

  /* NEDS_OPT_WARN */
  /**
   * Diagnostic object describes a source warning condition.
   */
  public static final int NEDS_OPT_WARN = 0x0002;

  /* NEDS_OPT_DATA */
  /**
   * Diagnostic object was generated in a data-range context.
   */
  public static final int NEDS_OPT_DATA = 0x0004;

  /* NEDS_OPT_PARM */
  /**
   * Diagnostic object was generated in a parameter-binding context.
   */
  public static final int NEDS_OPT_PARM = 0x0008;

  /* NEDS_OPT_READ */
  /**
   * Diagnostic object was generated in a storage-retrieval context.
   */
  public static final int NEDS_OPT_READ = 0x0010;

  /**
   * EDS field-validity flags, used to indicate the presence and
   * non-null state of diagnostic fields.
   */
  /* NEDS_FVB_NERRV */
  /**
   * Diagnostic object's ntvErr field is valid.
   */
  public static final int NEDS_FVB_NERRV = 0x00000001;

  /* NEDS_FVB_OERRV */
  /**
   * Diagnostic object's opsErr field is valid.
   */
  public static final int NEDS_FVB_OERRV = 0x00000002;

  /* NEDS_FVB_AERRV */
  /**
   * Diagnostic object's ancErr field is valid.
   */
  public static final int NEDS_FVB_AERRV = 0x00000004;

  /* NEDS_FVB_PLINV */
  /**
   * Diagnostic object's prsLine field is valid.
   */
  public static final int NEDS_FVB_PLINV = 0x00000008;

  /* NEDS_FVB_RNUMV */
  /**
   * Diagnostic object's rowNum field is valid.
   */
  public static final int NEDS_FVB_RNUMV = 0x00000010;

  /* NEDS_FVB_CNUMV */
  /**
   * Diagnostic object's colNum field is valid.
   */
  public static final int NEDS_FVB_CNUMV = 0x00000020;

  /* NEDS_FVB_SQLSV */
  /**
   * Diagnostic object's sqlState field is valid.
   */
  public static final int NEDS_FVB_SQLSV = 0x00000040;

  /* NEDS_FVB_MSGTV */
  /**
   * Diagnostic object's msgText field is valid.
   */
  public static final int NEDS_FVB_MSGTV = 0x00000080;

  /* NEDS_FVB_SUPTV */
  /**
   * Diagnostic object's supText field is valid.
   */
  public static final int NEDS_FVB_SUPTV = 0x00000100;

  /* NEDS_FVB_APITV */
  /**
   * Diagnostic object's apiName field is valid.
   */
  public static final int NEDS_FVB_APITV = 0x00000200;

  /* NEDS_FVB_PRCTV */
  /**
   * Diagnostic object's prcName field is valid.
   */
  public static final int NEDS_FVB_PRCTV = 0x00000400;

  /* NEDS_FVB_REQSV */
  /**
   * Diagnostic object's reqSize field is valid.
   */
  public static final int NEDS_FVB_REQSV = 0x00000800;

  /* NEDS_FVB_ACTSV */
  /**
   * Diagnostic object's actSize field is valid.
   */
  public static final int NEDS_FVB_ACTSV = 0x00001000;

  /**
   * A new diagnostic holds only its owner. Every other field keeps its Java default (0 or null),
   * and validity starts at 0, so no field counts as valid until its NEDS_FVB_ bit is set.
   */
  protected EDSDiagnostic(NDSAttachment owner)
  {
    this.owner = owner;
  }

  /**
   * @return the owner
   */
  public NDSAttachment getOwner()
  {
    // The owner is fixed at construction and has no setter.
    return this.owner;
  }

  /**
   * @return the related
   */
  public Object getRelated()
  {
    // No assignment to related appears in this class, so it stays null unless set from within the
    // package.
    return this.related;
  }

  /**
   * @return the jnrId
   */
  public int getJnrId()
  {
    return this.jnrId;
  }

  /**
   * @return the options
   */
  public int getOptions()
  {
    return this.options;
  }

  /**
   * @return the validity
   */
  public int getValidity()
  {
    return this.validity;
  }

  /**
   * @return the diagOrd
   */
  public int getDiagOrd()
  {
    return this.diagOrd;
  }

  /**
   * @return the createTime
   */
  public String getCreateTime()
  {
    return this.createTime;
  }

  /**
   * @return the ntvErr
   */
  public int getNtvErr()
  {
    return this.ntvErr;
  }

  /**
   * @return the opsErr
   */
  public int getOpsErr()
  {
    return this.opsErr;
  }

  /**
   * @return the ancErr
   */
  public int[] getAncErr()
  {
    // The stored array itself is returned, not a copy, so a caller's changes to its elements are
    // visible through this diagnostic. Check NEDS_FVB_AERRV first, because the array may be null.
    return this.ancErr;
  }

  /**
   * @return the prsLine
   */
  public int getPrsLine()
  {
    return this.prsLine;
  }

  /**
   * @return the rowNum
   */
  public int getRowNum()
  {
    return this.rowNum;
  }

  /**
   * @return the colNum
   */
  public short getColNum()
  {
    return this.colNum;
  }

  /**
   * @return the sqlState
   */
  public String getSqlState()
  {
    return this.sqlState;
  }

  /**
   * @return the reqSize
   */
  public short getReqSize()
  {
    return this.reqSize;
  }

  /**
   * @return the actSize
   */
  public short getActSize()
  {
    return this.actSize;
  }

  /**
   * @return the msgText
   */
  public String getMsgText()
  {
    return this.msgText;
  }

  /**
   * @return the supText
   */
  public String getSupText()
  {
    return this.supText;
  }

  /**
   * @return the apiName
   */
  public String getApiName()
  {
    return this.apiName;
  }

  /**
   * @return the prcName
   */
  public String getPrcName()
  {
    return this.prcName;
  }

  /**
   * Test if an option flag is set.
   */
  public boolean isOptionValid(int omask)
  {
    // Returns true when at least one bit of omask is set in options. A mask of 0 always gives
    // false. For example, with options 0x0005 (ERR and DATA), a mask of NEDS_OPT_WARN gives false
    // and NEDS_OPT_WARN | NEDS_OPT_DATA gives true.
    return ((this.options & omask) > 0);
  }

  /**
   * Test if a field is valid.
   */
  public boolean isFieldValid(int vmask)
  {
    // Uses the same any-bit rule as isOptionValid. Getters do not check validity, so an unset
    // field reads as 0 or null; test its NEDS_FVB_ bit before trusting the value.
    return ((this.validity & vmask) > 0);
  }
}
