/*
 * NDSAdaptor is an abstract base that holds version, connection-limit and connection-string
 * metadata in protected fields, and declares the native operations that concrete adaptors must
 * supply. The class never assigns any of its fields, so each getter returns zero until a subclass
 * sets it. The operations pass plain int handles along a chain. abind takes an NDSAttachment and
 * returns an int, and the c-methods take an attHdl. cconnect returns an int, and the command,
 * procedure, query and statement methods take a conHdl. Each prepare or execute method returns an
 * int, and the follow-up and free methods then take that handle.
 */
package com.ibm.nex.xdsref.jnr;

import com.ibm.nex.xdsref.jmr.MDSRTbl;

/**
 * Java/NDS Adaptor.
 */
public abstract class NDSAdaptor
{
  /**
   * No code in this class reads either of these constants.
   */
  public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$
  public static final String HEADER = "$Header: $"; //$NON-NLS-1$

  /**
   * NDS reference handle.
   * 
   */
  protected int refHdl;
  /**
   * JNR major version identifier.
   * 
   */
  protected short jnrVerId;
  /**
   * JNR minor version identifier.
   * 
   */
  protected short jnrRelId;
  /**
   * NDS major version identifier.
   * 
   */
  protected short ndsVerId;
  /**
   * NDS minor version identifier.
   * 
   */
  protected short ndsRelId;
  /**
   * NDS total connection limit.
   * 
   */
  protected short ndsMaxCon;
  /**
   * NDS command connection limit.
   * 
   */
  protected short ndsMaxCmdCon;
  /**
   * NDS procedure connection limit.
   * 
   */
  protected short ndsMaxPrcCon;
  /**
   * NDS query connection limit.
   * 
   */
  protected short ndsMaxQryCon;
  /**
   * NDS statement connection limit.
   * 
   */
  protected short ndsMaxStmCon;
  /**
   * NDS connection-string length.
   * 
   */
  protected short ndsLenConStr;
  /**
   * NDS connection-string type.
   * 
   */
  protected short ndsH64ConStr;
  /**
   * NDS user-identifier length.
   * 
   */
  protected short ndsLenConUsr;
  /**
   * NDS user-identifier type.
   * 
   */
  protected short ndsH64ConUsr;
  /**
   * NDS user-password length.
   * 
   */
  protected short ndsLenConPwd;
  /**
   * NDS user-password type.
   * 
   */
  protected short ndsH64ConPwd;

  /**
   * @return the refHdl
   */
  public int getRefHdl()
  {
    // Subclasses must assign this field, because the class declares no constructor or setter for
    // it.
    return this.refHdl;
  }

  /**
   * @return the jnrVerId
   */
  public short getJnrVerId()
  {
    return this.jnrVerId;
  }

  /**
   * @return the jnrRelId
   */
  public short getJnrRelId()
  {
    return this.jnrRelId;
  }

  /**
   * @return the ndsVerId
   */
  public short getNdsVerId()
  {
    return this.ndsVerId;
  }

  /**
   * @return the ndsRelId
   */
  public short getNdsRelId()
  {
    return this.ndsRelId;
  }

  /**
   * @return the ndsMaxCon
   */
  public short getNdsMaxCon()
  {
    return this.ndsMaxCon;
  }

  /**
   * @return the ndsMaxCmdCon
   */
  public short getNdsMaxCmdCon()
  {
    return this.ndsMaxCmdCon;
  }

  /**
   * @return the ndsMaxPrcCon
   */
  public short getNdsMaxPrcCon()
  {
    return this.ndsMaxPrcCon;
  }

  /**
   * @return the ndsMaxQryCon
   */
  public short getNdsMaxQryCon()
  {
    return this.ndsMaxQryCon;
  }

  /**
   * @return the ndsMaxStmCon
   */
  public short getNdsMaxStmCon()
  {
    return this.ndsMaxStmCon;
  }

  /**
   * @return the ndsLenConStr
   */
  public short getNdsLenConStr()
  {
    // The length and type values are shorts, so they are limited to the range -32768 to 32767.
    return this.ndsLenConStr;
  }

  /**
   * @return the ndsH64ConStr
   */
  public short getNdsH64ConStr()
  {
    return this.ndsH64ConStr;
  }

  /**
   * @return the ndsLenConUsr
   */
  public short getNdsLenConUsr()
  {
    return this.ndsLenConUsr;
  }

  /**
   * @return the ndsH64ConUsr
   */
  public short getNdsH64ConUsr()
  {
    return this.ndsH64ConUsr;
  }

  /**
   * @return the ndsLenConPwd
   */
  public short getNdsLenConPwd()
  {
    return this.ndsLenConPwd;
  }

  /**
   * @return the ndsH64ConPwd
   */
  public short getNdsH64ConPwd()
  {
    return this.ndsH64ConPwd;
  }

  /**
   * The category and type accessors are protected, so only subclasses and classes in this package
   * can call them.
   */
  protected abstract short getXdsCat();

  protected abstract String getXdsCatName();

  protected abstract short getXdsType();

  protected abstract String getXdsTypeName();

  /**
   * IllegalArgumentException and IllegalStateException are unchecked, so naming them in throws
   * clauses here and below only documents them; NDSException is the one callers may have to
   * handle.
   */
  protected abstract int abind(NDSAttachment attachment, int options)
      throws IllegalArgumentException, IllegalStateException, NDSException;

  protected abstract void aunbind(int attHdl, int options)
      throws IllegalArgumentException, IllegalStateException, NDSException;

  /**
   * ancopy, anreturn and antransfer share the same parameter list of attachment handle, ordinal,
   * source index, destination index and count, so how they differ is decided entirely by the
   * implementing subclass.
   */
  protected abstract void ancopy(int attHdl, int ancOrd, int srcIdx, int dstIdx, int count)
        throws IllegalArgumentException, IllegalStateException, NDSException;

  protected abstract void anreturn(int attHdl, int ancOrd, int srcIdx, int dstIdx, int count)
        throws IllegalArgumentException, IllegalStateException, NDSException;

  protected abstract void antransfer(int attHdl, int ancOrd, int srcIdx, int dstIdx, int count)
        throws IllegalArgumentException, IllegalStateException, NDSException;

  /**
   * Credentials, connection string and prefix string arrive as separate Strings along with an
   * options mask, and the attachment handle scopes the new connection.
   */
  protected abstract int cconnect(int attHdl, NDSConnection connection, String userName, String passWord, String conStr, String pfxStr, int options)
      throws IllegalArgumentException, IllegalStateException, NDSException;

  protected abstract void cdisconnect(int attHdl, int conHdl)
      throws IllegalArgumentException, IllegalStateException, NDSException;

  protected abstract void ctxncommit(int attHdl, int conHdl)
      throws IllegalArgumentException, IllegalStateException, NDSException;

  protected abstract void ctxnabort(int attHdl, int conHdl)
      throws IllegalArgumentException, IllegalStateException, NDSException;

  /**
   * EDSDiagnostic's constructor is protected, so an implementation must create the returned
   * objects from within this package or a subclass of EDSDiagnostic.
   */
  protected abstract EDSDiagnostic[] cgetedsdiag(int attHdl, int conHdl, int count)
      throws IllegalArgumentException, IllegalStateException, NDSException;

  /**
   * From here on, methods take a connection handle instead of an attachment handle, so they depend
   * on an int previously returned by cconnect.
   */
  protected abstract int icexecute(int conHdl, NDSCommand command, String cmdStr, int options)
      throws IllegalArgumentException, IllegalStateException, NDSException;

  protected abstract void icfree(int conHdl, int cmdHdl)
      throws IllegalArgumentException, IllegalStateException, NDSException;

  /**
   * pfxStmComp is passed as an int here and in qrprepare and stprepare, alongside each method's
   * own size or parameter inputs.
   */
  protected abstract int spprepare(int conHdl, NDSProcedure procedure, int pfxStmComp, String prmStr, int prmCount)
      throws IllegalArgumentException, IllegalStateException, NDSException;

  protected abstract void spcall(int conHdl, int prcHdl)
      throws IllegalArgumentException, IllegalStateException, NDSException;

  protected abstract void spfree(int conHdl, int prcHdl)
      throws IllegalArgumentException, IllegalStateException, NDSException;

  protected abstract int qrprepare(int conHdl, NDSQuery query, int pfxStmComp, int qrySize)
      throws IllegalArgumentException, IllegalStateException, NDSException;

  /**
   * qropen, qrclose, qrupdate, qrdelete, qrfetch and qrfree all address the query by the pair of
   * connection handle and query handle.
   */
  protected abstract void qropen(int conHdl, int qryHdl)
      throws IllegalArgumentException, IllegalStateException, NDSException;

  protected abstract void qrclose(int conHdl, int qryHdl)
      throws IllegalArgumentException, IllegalStateException, NDSException;

  protected abstract void qrupdate(int conHdl, int qryHdl)
      throws IllegalArgumentException, IllegalStateException, NDSException;

  protected abstract void qrdelete(int conHdl, int qryHdl)
      throws IllegalArgumentException, IllegalStateException, NDSException;

  /**
   * Fetch returns an MDSRTbl from the sibling package, which is the only row-data type this
   * adaptor exposes.
   */
  protected abstract MDSRTbl qrfetch(int conHdl, int qryHdl)
      throws IllegalArgumentException, IllegalStateException, NDSException;

  protected abstract void qrfree(int conHdl, int qryHdl)
      throws IllegalArgumentException, IllegalStateException, NDSException;

  protected abstract int stprepare(int conHdl, NDSStatement statement, int pfxStmComp, int prmCount)
      throws IllegalArgumentException, IllegalStateException, NDSException;

  /**
   * stexecute takes no arguments beyond the two handles, so any statement parameters must already
   * be bound to the handle by the time it is called.
   */
  protected abstract void stexecute(int conHdl, int stmHdl)
      throws IllegalArgumentException, IllegalStateException, NDSException;

  protected abstract void stfree(int conHdl, int stmHdl)
             throws IllegalArgumentException, IllegalStateException, NDSException;
}
