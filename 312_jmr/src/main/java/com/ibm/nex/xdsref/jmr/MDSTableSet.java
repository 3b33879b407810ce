package com.ibm.nex.xdsref.jmr;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * This class defines a set of related native data store tables.
 * 
 *
 */
public class MDSTableSet {
   public static final String COPYRIGHT =
      "\u00a9 Copyright IBM Corp. 2008, 2009";
   
   private MDSInstance        owner;
   private MDSDiagnostic      mdsDiag;
   
   private String             ctnName;
   private short              dsVer;
   
   private MDSTableRef        tblRef;
   private String             dataDir;
   private String             idxDir;
   private String             charSet;
     
   private int                options;
      
   private short              iId;
   private short              tId;
   
   private short              cntPart;
   private CTSPart[]          ctsPart;

   // Options
   public static final int MCTS_REUSE         = 0x00000001;
   public static final int MCTS_ENCRYPT       = 0x00000002;
   public static final int MCTS_NO_COMPRESS   = 0x00000004;  
   public static final int MCTS_NO_LOG        = 0x00000008;
   public static final int MCTS_NO_LOB_COMPRESS =0x00000010;
   /**
    * Mask of all five option bits that are allowed, from 0x01 through 0x10.
    */
   private static final int MCTS_VOPTS        = 0x0000001f;

   // Data Store Table Partition Type
   public static final int MPAR_ROW       = 0x00000001;
   public static final int MPAR_LOB       = 0x00000002;
   /**
    * Partition type codes, as returned by getType for each partition.
    */
   public static final int MPAR_PKD       = 0x00000003;
   public static final int MPAR_IDX       = 0x00000004;
   
   /**
    * Constructor for MDSTableSet
    * 
    * @param owner
    */
   protected MDSTableSet(MDSInstance owner) {
      this.owner = owner;
      iId        = 0;
      tId        = 0;
      dataDir    = null;
      idxDir     = null;
      
      cntPart    = 0;
      ctsPart    = null;
      return;
      }   
   
   /**
    * Constructor for MDSTableSet with a partition count
    * 
    * @param owner
    * @param parts
    */
   protected MDSTableSet(MDSInstance owner,short parts) {
      this.owner = owner;
      iId        = 0;
      tId        = 0;
      
      cntPart    = parts;
      ctsPart    = new CTSPart[parts];
      return;
      }
   
   public void define() throws IllegalArgumentException,IllegalStateException,MDSException {
      validate();
      
      // Options and charSet are passed at create time; the setters skip or reject changes once tId
      // is non-zero, but create returns only iId, so tId stays at 0 in the code here.
      iId = create(owner.getRefHdl(),ctnName,dsVer,tblRef,charSet,options);
      
      return;
      }
   
   public void remove() throws IllegalArgumentException,IllegalStateException,MDSException {
      validate();
      
      drop(owner.getRefHdl(),ctnName,dsVer,tblRef);
      // The index and table ids are now invalid.
      tId = 0;
      iId = 0;
      return;
      }
   
   /**
    * access - instantiate MDSTableSet resource from JMR
    * 
    * @param tblref
    * @param ctnName
    * @param dsVer
    * @return MDSTableSet description
    * @throws IllegalArgumentException
    * @throws IllegalStateException
    * @throws MDSException
    */
   public static MDSTableSet access(MDSTableRef tblref,String ctnName,short dsVer) 
         throws IllegalArgumentException,IllegalStateException,MDSException {
      if (tblref==null)
         throw (new IllegalArgumentException("Table reference is required"));
      // The attached check comes before the name and version checks, so a detached instance is
      // reported first.
      tblref.getOwner().checkAttached();
      chkCtnName(ctnName);
      MDSInstance.chkDsVer(dsVer);

      tblref.validate();
      
      return (describe(tblref.getOwner().getRefHdl(),ctnName,dsVer,tblref));
      }
   
   /**
    * get container name.
    * 
    * @return String
    */
   public String getCtnName() {
      return(ctnName);
      }
   
   /**
    * Set container name
    * 
    * @param ctnName
    */
   public void setCtnName(String ctnName) throws IllegalArgumentException {
      chkCtnName(ctnName);
      
      this.ctnName = ctnName;
      return;
      }
   
   /**
    * get data store version
    * 
    * @return short
    */
   public short getDsVer() {
      return(dsVer);
      }
   
   /**
    * Set data store version
    * 
    * @param dsVer
    */
   public void setDsVer(short dsVer) throws IllegalArgumentException {
      MDSInstance.chkDsVer(dsVer);
      this.dsVer = dsVer;
      return;
      }

   /**
    * get reusable option flag
    * 
    * @return boolean
    */
   public boolean isReusable() {
      // default is not reusable
      return ((options&MCTS_REUSE)!=0);
      }

   /**
    * set reusable
    */
   public void setReusable() {
      // Option changes are ignored without any error once a table id exists, unlike the directory
      // and charset setters, which throw.
      if (tId==0)
         options|=MCTS_REUSE;
      return;
      }

   /**
    * get encrypt option flag
    * 
    * @return boolean
    */
   public boolean isEncrypted() {
      return ((options&MCTS_ENCRYPT)!=0);
      }

   /**
    * set encrypted
    * @throws IllegalArgumentException
    */
   public void setEncrypted() throws IllegalArgumentException {
      // Encryption may only be requested when the owning instance allows it; otherwise the call
      // throws even when tId is set.
      if (!owner.getEncrypt())
         throw (new IllegalArgumentException("MDSInstance does not support encryption"));
      
      if (tId==0)
         options|=MCTS_ENCRYPT;
      return;
      }
   
   /**
    * get compress option flag
    * 
    * @return boolean
    */
   public boolean isCompressed() {
      // default is compressed, check for NO_COMPRESS
      return ((options&MCTS_NO_COMPRESS)==0);
      }

   /**
    * set compress option
    */
   public void setCompressed() {
      if (tId==0)
         options&=~MCTS_NO_COMPRESS;
      return;
      }

   /**
    * set uncompressed option
    */
   public void setUncompressed() {
      if (tId==0)
         options|=MCTS_NO_COMPRESS;
      return;
      }

   /**
    * get no log option flag
    * 
    * @return boolean
    */
   public boolean isLogged() {
      // default is logged, check for NO_LOG
       return ((options&MCTS_NO_LOG)==0);
       }

   /**
    * set no log option
    */
   public void setNoLog() {
      if (tId==0)
         options|=MCTS_NO_LOG;
      return;
      }

   /**
    * set log option
    */
   public void setLogged() {
      if (tId==0)
         options&=~MCTS_NO_LOG;
      return;
      }
   
   /**
    * get LOB compress option flag
    * 
    * @return boolean
    */
   public boolean isLobCompressed() {
      // default for LOB data is compressed, check for NO_LOB_COMPRESS
       return ((options&MCTS_NO_LOB_COMPRESS)==0);
       }
   
   /**
    * set LOB compression option
    */
   public void setLobCompressed() {
      if (tId==0)
         options&=~MCTS_NO_LOB_COMPRESS;
      return;
      }
   
   /**
    * set LOB uncompressed option
    */
   public void setLobUncompressed() {
      if (tId==0)
         options|=MCTS_NO_LOB_COMPRESS;
      return;
      }
   
   /**
    * get options
    * 
    * @return int
    */
   public int getOptions() {
      return(options);
      }
   
   /**
    * set options
    * 
    * @param options
    * @throws IllegalArgumentException
    */
   public void setOptions(int options) throws IllegalArgumentException {
      // At least one valid bit must be present; for example 0x20 alone fails here because it has
      // no valid bits.
      int usedOpts = options&(MCTS_VOPTS);
      if (usedOpts==0)
         throw (new IllegalArgumentException("Input does not specify valid options"));
      
      int unusedOpts = options&(~MCTS_VOPTS);
      // Any bit outside the mask is rejected, for example 0x21; a negative input, with its sign
      // bit set, gives a negative value here and is not caught by the greater-than-zero test.
      if (unusedOpts>0)
         throw (new IllegalArgumentException("Input references unused option bit values"));
      
      // The given bits are added to the current ones rather than replacing them; use UnsetOptions
      // to clear bits.
      this.options|=(options);
      return;
      }
   
   /**
    * unset options
    * 
    * @param options
    * @throws IllegalArgumentException
    */
   public void UnsetOptions(int options) throws IllegalArgumentException {
      int usedOpts = options&(MCTS_VOPTS);
      if (usedOpts==0)
         throw (new IllegalArgumentException("Input does not specify valid options"));
      
      int unusedOpts = options&(~MCTS_VOPTS);
      if (unusedOpts>0)
         throw (new IllegalArgumentException("Input references unused option bit values"));
      
      // Only the given bits are cleared; every other bit is left as it was.
      this.options&=(~options);
      return;
      }
   
   /**
    * get table reference
    * 
    * @return MDSTableRef
    */
   public MDSTableRef getTblRef() {
      return(tblRef);
      }

   /**
    * set table reference
    * 
    * @param tblRef
    * @throws IllegalArgumentException
    */
   public void setTblRef(MDSTableRef tblRef) throws IllegalArgumentException {
      // A null reference is allowed here, but validate rejects it before define, remove or access.
      if (tblRef!=null) {
         tblRef.validate();
         if (owner!=tblRef.getOwner())
            throw (new IllegalArgumentException("Table Ref has different MDSInstance owner"));
         }
      this.tblRef = tblRef;
      return;
      }

   /**
    * get data directory.
    * 
    * @return String
    */
   public String getDataDir() {
      return(dataDir);
      }

   /**
    * set data directory.
    * Setting as a File object ensures that a Directory is being defined.
    *
    * @param datadir
    * @throws IllegalArgumentException
    * @throws IllegalStateException
    */
   public void setDataDir(File datadir) throws IllegalArgumentException,IllegalStateException {
      if (tId!=0)
         throw (new IllegalStateException("MDSTableSet already created dataDir invalid"));
      
      if (datadir==null) {
         dataDir = null;
         return;
         }
      
      String checkName = null;
      try {
         // The canonical path is what gets stored and checked for length, so relative paths and
         // links are resolved first.
         checkName = datadir.getCanonicalPath();
         }
      catch (IOException e) {
         throw new IllegalArgumentException("dataDir canonical path error",e);
         }
      int checkLen = checkName.length();
      if (!datadir.exists())
         throw (new IllegalArgumentException(checkName+" dataDir does not exist"));
      if (!datadir.isDirectory())
         throw (new IllegalArgumentException(checkName+" dataDir is not a Directory"));
      // The length limit applies to the canonical path, which can be longer than the text the
      // caller gave.
      if (checkLen<MDSInstance.mdsMinLocText || checkLen>MDSInstance.mdsMaxLocText)
         throw (new IllegalArgumentException("dataDir text length="+checkLen+
                                             " is invalid. Must be in range "+MDSInstance.mdsMinLocText+" to "+
                                             MDSInstance.mdsMaxLocText));
     
      dataDir = checkName; 
      return;
      }

   /**
    * get index directory
    * 
    * @return String
    */
   public String getIdxDir() {
      return(idxDir);
      }

   /**
    * set index directory.
    * Setting as a File object ensures that a Directory is being defined.
    * 
    * @param idxdir
    * @throws IllegalArgumentException
    * @throws IllegalStateException
    */
   public void setIdxDir(File idxdir) throws IllegalArgumentException,IllegalStateException {
      if (tId!=0)
         throw (new IllegalStateException("MDSTableSet already created, idxDir invalid"));
      
      if (idxdir==null) {
         idxDir = null;
         return;
         }
      
      String checkName = null;
      try {
         checkName = idxdir.getCanonicalPath();      
         }
      catch (IOException e) {
         throw new IllegalArgumentException("idxDir canonical path error",e);
         }
      int checkLen = checkName.length();
      if (!idxdir.exists())
         throw (new IllegalArgumentException(checkName+" idxDir does not exist"));
      if (!idxdir.isDirectory())
         throw (new IllegalArgumentException(checkName+" idxDir is not a Directory"));
      // Same rules as the data directory: it must exist, be a directory, and have a canonical path
      // length between mdsMinLocText and mdsMaxLocText.
      if (checkLen<MDSInstance.mdsMinLocText || checkLen>MDSInstance.mdsMaxLocText)
         throw (new IllegalArgumentException("idxDir text length="+checkLen+
                                             " is invalid. Must be in range "+MDSInstance.mdsMinLocText+" to "+
                                             MDSInstance.mdsMaxLocText));
     
      idxDir = checkName; 
      return;
      }

   /**
    * get character set name.
    * 
    * @return String
    */
   public String getCharSet() {
      return(charSet);
      }

   /**
    * set character set name
    * 
    * @param charset
    * @throws IllegalArgumentException
    * @throws IllegalStateException
    */
   public void setCharSet(Charset charset) throws IllegalArgumentException,IllegalStateException {
      if (tId!=0)
         throw (new IllegalStateException("MDSTableSet already created charSet invalid"));
      
      if (charset==null) {
         charSet = null;
         return;
         }
      
      // Only the canonical name of the Charset is kept, limited to 1 to mdsMaxDsCharSetName
      // characters.
      String checkName = charset.name();
      int checkLen = checkName.length();
      if (checkLen<1 || checkLen>MDSInstance.mdsMaxDsCharSetName)
         throw (new IllegalArgumentException("charset name length="+checkLen+
                                             " is invalid. Must be in range 1 to "+MDSInstance.mdsMaxDsCharSetName));
      charSet = checkName;
      return;
      }
      
   /**
    * get iId
    * 
    * @return short
    */
   public short getIId() {
      return(iId);
      }
   
   /**
    * get MDSInstance owner
    * 
    * @return MDSInstance
    */ 
   public MDSInstance getOwner() {
      return(owner);
      }
   
   /**
    * get MDSDiagnostic object associated with this MDSTableSet
    * 
    * @return MDSDiagnostic
    */
   public MDSDiagnostic getMdsDiag() {
      return(mdsDiag);
      }

   /**
    * get Table Id
    * 
    * @return short
    */
   public short getTId() {
      return(tId);
      }

   /**
    * get partition count
    * 
    * @return short
    */
   public short getCntPart() {
      return(cntPart);
      }
   
   /**
    * get partition directory
    * 
    * @param ord
    * @return String
    * @throws IllegalArgumentException
    */
   public String getPartDir(short ord) throws IllegalArgumentException {
      return(verifyOrd(ord).partDir);
      }
   
   /**
    * get the SSM file pathname
    * 
    * @param ord
    * @return String
    * @throws IllegalArgumentException
    */
   public String getSsmFile(short ord) throws IllegalArgumentException {
      return(verifyOrd(ord).ssmFile);
      }
   
   /**
    * get partition character set name
    * 
    * @param ord
    * @return String
    * @throws IllegalArgumentException
    */
   public String getPartCharSet(short ord) throws IllegalArgumentException {
      return(verifyOrd(ord).partCharSet);
      }
   
   /**
    * get partition creation time
    * 
    * @param ord
    * @return String
    * @throws IllegalArgumentException
    */
   public String getCreateTime(short ord) throws IllegalArgumentException {
      return(verifyOrd(ord).createTime);
      }
   
   /**
    * get partition type {ROW, PKD, LOB, IDX}
    * 
    * @param ord
    * @return int
    * @throws IllegalArgumentException
    */
   public int getType(short ord) throws IllegalArgumentException {
      return(verifyOrd(ord).type);
      }
   
   /**
    * get space options
    * 
    * @param ord
    * @return int
    * @throws IllegalArgumentException
    */
   public int getSpcOpt(short ord) throws IllegalArgumentException {
      return(verifyOrd(ord).spcOpt);
      }
   
   /**
    * get page size
    * 
    * @param ord
    * @return int
    * @throws IllegalArgumentException
    */
   public int getPageSize(short ord) throws IllegalArgumentException {
      return(verifyOrd(ord).pageSize);
      }
   
   /**
    * get maximum row size
    * @param ord
    * @return short
    * @throws IllegalArgumentException
    */
   public short getMaxRowSize(short ord) throws IllegalArgumentException {
      return(verifyOrd(ord).maxRowSize);
      }
   
   /**
    * get maximum key size
    * @param ord
    * @return short
    * @throws IllegalArgumentException
    */
   public short getMaxKeySize(short ord) throws IllegalArgumentException {
      return(verifyOrd(ord).maxKeySize);
      }
   
   /**
    * validate MDSTableSet object
    * 
    * @throws IllegalArgumentException
    */
   protected void validate() throws IllegalArgumentException {
      owner.checkAttached();
      
      chkCtnName(ctnName);
      
      MDSInstance.chkDsVer(dsVer);
            
      // A charset is required for define and remove, so setCharSet with a non-null value must come
      // first.
      if (charSet==null)
         throw (new IllegalArgumentException("Character Set Name required"));
      
      if (tblRef==null)
         throw (new IllegalArgumentException("Table reference is invalid"));
      
      return;
      }
   
   private synchronized CTSPart verifyOrd(short ord) throws IllegalArgumentException {
      // Partitions use 1-based ordinals; with the no-count constructor cntPart is 0, so every
      // ordinal is rejected.
      if (ord<1 || ord>cntPart)
         throw(new IllegalArgumentException("Part Ordinal="+ord+" is invalid. Must be in range 1 to "+cntPart));

      // The array slots are allocated empty, so a slot that was never filled throws instead of
      // returning null fields.
      if (ctsPart[ord-1]==null)
         throw(new IllegalArgumentException("CTSPart for Ordinal="+ord+" is NULL"));
      
      return(ctsPart[ord-1]);
      }
   
   protected static void chkCtnName(String ctnName) throws IllegalArgumentException {
      if (ctnName==null) 
         throw (new IllegalArgumentException("Container Name is required"));
            
      int checkLen = ctnName.length();
      if (checkLen<MDSInstance.mdsMinCtnName || checkLen>MDSInstance.mdsMaxCtnName)
         throw (new IllegalArgumentException("Container name length="+checkLen+" is invalid. Must be in range "+MDSInstance.mdsMinCtnName+" to "+MDSInstance.mdsMaxCtnName));
            
      return;
      }
   
   // Native Interface Declarations
   private synchronized native short create(int refHdl,String ctnName,short dsVer,MDSTableRef tblRef,String charSet,int options)
         throws IllegalArgumentException,IllegalStateException,MDSException;
   
   private synchronized native void drop(int refHdl,String ctnName,short dsVer,MDSTableRef tblRef)
         throws IllegalArgumentException,IllegalStateException,MDSException;

   private static synchronized native MDSTableSet describe(int refHdl,String ctnName,short dsVer,MDSTableRef tblRef)
         throws IllegalArgumentException,IllegalStateException,MDSException;

   /**
    * Holds the details of one partition; each partition getter reaches it through verifyOrd.
    */
   private class CTSPart {
      private short      ordNo;
      private String     partDir;
      private String     ssmFile;
      private String     partCharSet;
      private String     createTime;
      private int        type;
      private int        spcOpt;  
      private int        pageSize;
      private short      maxRowSize;
      private short      maxKeySize;

      private CTSPart(short ord) {
         ordNo = ord;
         return;
         }
      }
   }
