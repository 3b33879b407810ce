package com.ibm.nex.xdsref.jmr;

/**
 * Definition of a Table Primary Key
 * 
 *
 */
public class MDSTableKey {
   public static final String COPYRIGHT =
      "\u00a9 Copyright IBM Corp. 2008, 2009";
   
   private MDSInstance      owner;
   private MDSDiagnostic    mdsDiag;
   
   private MDSTableRef      tblRef;
   private String           name;
   
   private short            cntKey;
   private short[]          keySeq;
   
   private int              options;
   
   private short            tId;
   private short            rowLen;
   
   private short            pId;
      
   private int              pageSize;
   private short            aigAioCnt;
   
   private String           createTime;

   
   public static final int TKEY_PHY   = 0x00000002;
   public static final int TKEY_KEYI  = 0x00040000;
   
   /**
    * Constructor for Primary Key Definition
    * 
    * @param owner     MDSInstance that owns the Key
    * @param keycnt    Number of Key Columns
    * @throws IllegalArgumentException
    */
   protected MDSTableKey(MDSInstance owner,short keycnt) throws IllegalArgumentException {
      // The key column count is fixed here for the life of the object; keySeq is sized from it and
      // every ordinal check uses it, so it must fall between 1 and mdsMaxTblKeyCol.
      if (keycnt<1 || keycnt>MDSInstance.mdsMaxTblKeyCol)
         throw (new IllegalArgumentException("PKD Constructor Key count="+keycnt+" invalid. Value must be in range 1 to "+MDSInstance.mdsMaxTblKeyCol));

      this.owner = owner;
      cntKey     = keycnt;
      keySeq     = new short[keycnt];
      
      // A pId of 0 marks a key that has not been created; define sets it from the native create
      // and remove puts it back to 0.
      pId        = 0;      
      
      return;
      }

   /**
    * define - commit Primary Key resource to JMR
    * 
    * @throws IllegalArgumentException
    * @throws IllegalStateException
    * @throws MDSException
    */
   public void define() throws IllegalArgumentException,IllegalStateException,MDSException {
      // With the keys check on, every key column must have a sequence above 0, so each ordinal
      // from 1 to cntKey has to be set before define.
      validate (true);
      
      pId = create(owner.getRefHdl(),tblRef);
      
      return;
      }
   
   /**
    * remove - remove Primary Key resource from JMR
    * 
    * @throws IllegalArgumentException
    * @throws IllegalStateException
    * @throws MDSException
    */
   public void remove() throws IllegalArgumentException,IllegalStateException,MDSException {
      // Dropping only needs the table reference, so the key column sequences are not checked here.
      validate (false);
      
      // The drop is by name, so setName must have been called before remove.
      drop(owner.getRefHdl(),tblRef,name);
      
      pId = 0;      
      return;
      }
   
   /**
    * access - instantiate MDSTableKey resource from JMR
    * 
    * @param tblref
    * @param keyName
    * @return MDSTableKey
    * @throws IllegalArgumentException
    * @throws IllegalStateException
    * @throws MDSException
    */
   public static MDSTableKey access(MDSTableRef tblref,String keyName) 
         throws IllegalArgumentException,IllegalStateException,MDSException {
      if (tblref==null)
         throw (new IllegalArgumentException("Table reference is required"));
      tblref.validate();
      
      // The key is built by the native describe, not by the constructor here, so its fields come
      // from the repository.
      return (describe(tblref.getOwner().getRefHdl(),tblref,keyName));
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
    * get MDSDiagnostic object associated with this MDSTableKey
    * 
    * @return MDSDiagnostic
    */
   public MDSDiagnostic getMdsDiag() {
      return(mdsDiag);
      }
   
   /**
    * get MDSTableRef.
    * 
    * @return MDSTableRef
    */
   public MDSTableRef getTblRef() {
      return(tblRef);
      }

   /**
    * set MDSTableRef
    * 
    * @param tblRef
    * @throws IllegalArgumentException
    */
   public void setTblRef(MDSTableRef tblRef) throws IllegalArgumentException {
      // A null reference is accepted here and only rejected later by validate; a non-null one must
      // be complete and belong to the same MDSInstance as this key.
      if (tblRef!=null) {
         tblRef.validate();
         if (owner!=tblRef.getOwner())
            throw (new IllegalArgumentException("Table Ref has different MDSInstance owner"));
         }
      this.tblRef = tblRef;
      return;
      }
   
   /**
    * Get Primary Key name
    * 
    * @return String
    */
   public String getName() {
      return(name);
      }

   /**
    * Set Primary Key name
    * 
    * @param name
    * @throws IllegalArgumentException
    */
   public void setName(String name) throws IllegalArgumentException {
      if (name==null) 
         throw (new IllegalArgumentException("Primary Key Name is required"));
               
      int checkLen = name.length();
      // The name must be 1 to mdsMaxDsTblKeyName characters long, so an empty string is rejected.
      if (checkLen<1 || checkLen>MDSInstance.mdsMaxDsTblKeyName)
         throw (new IllegalArgumentException("Primary Key name length="+checkLen+" is invalid. Must be in range 1 to "+MDSInstance.mdsMaxDsTblKeyName));
            
      this.name = name;
      return;
      }

   /**
    * get physical key flag
    * 
    * @return boolean
    */
   public boolean isPhysical() {
      return ((options&TKEY_PHY)!=0);
      }
   
   /**
    * set physical key flag
    */
   public void setPhysical() {
      options|=TKEY_PHY;
      return;
      }
   
   /**
    * reset physical key flag
    */
   public void resetPhysical() {
      // Only the physical bit is cleared; any other option bits are kept.
      options&=~TKEY_PHY;
      return;
      }
   
   /**
    * Get key column count
    * 
    * @return short
    */
   public short getCntKey() {
      return(cntKey);
      }
   
   /**
    * Get key column sequence number (ordinal)
    * 
    * @param ord
    * @return short
    * @throws IllegalArgumentException
    */
   public short getKeySeq(short ord) throws IllegalArgumentException {
      verifyOrd(ord);
      // Ordinals are 1-based, so ordinal 1 maps to keySeq[0] and ordinal cntKey to the last slot.
      return (keySeq[ord-1]);
      }
      
   /**
    * Set key column sequence number (ordinal)
    * 
    * @param ord
    * @param keySeq
    */
   public void setKeySeq(short ord,short keySeq) {
      verifyOrd(ord);
      // A sequence of 0 or less still counts as unset, and validate(true) will reject it.
      this.keySeq[ord-1] = keySeq;
      return;
      }
   
   /**
    * get table id
    * 
    * @return short
    */
   public short getTId() {
      return(tId);
      }

   /**
    * get Row Length
    * 
    * @return short
    */
   public short getRowLen() {
      return(rowLen);
      }

   /**
    * get physical identifier
    * 
    * @return  short
    */
   public short getPId() {
      return(pId);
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
    * get page size
    * 
    * @return int
    */
   public int getPageSize() {
      return(pageSize);
      }

   /**
    * get aigAioCnt value
    * 
    * @return  short
    */
   public short getAigAioCnt() {
      return(aigAioCnt);
      }
   
   /**
    * get create time
    * 
    * @return String
    */
   public String getCreateTime() {
      return(createTime);
      }
   
   /**
    * validate MDSTableKey
    * 
    * @param chkKeys
    * @throws IllegalArgumentException
    */
   protected void validate(boolean chkKeys) throws IllegalArgumentException {
      if (tblRef==null)
         throw (new IllegalArgumentException("Table reference is required"));
      
      if (chkKeys) {
         short usedKeys = 0;
         // Counts the slots whose sequence is above 0; for cntKey 3 with one slot left at 0,
         // usedKeys is 2 and define fails.
         for (short i=0; i<cntKey; i++)
            if (keySeq[i]>0)
               usedKeys++;
         if (usedKeys!=cntKey)
            throw (new IllegalArgumentException("Key Sequence columns not properly set. "+cntKey+" key columns specified, but only "+usedKeys+"actually described"));
         }
      
      return;
      }
   
   // verify ordinal
   protected void verifyOrd(short ord) throws IllegalArgumentException {
      // Accepts ordinals from 1 to cntKey only; 0 and negative values are rejected.
      if (ord<1 || ord>cntKey)
         throw(new IllegalArgumentException("Key ordinal="+ord+" is invalid. Must be in range 1 to "+cntKey));
      return;
      }

   // Native Interface Declarations - create Primary Key
   private synchronized native short create(int refHdl,MDSTableRef tblRef) 
         throws IllegalArgumentException,IllegalStateException,MDSException;

   // Native Interface Declarations - drop Primary Key
   private synchronized native void drop(int refHdl,MDSTableRef tblRef,String keyName) 
         throws IllegalArgumentException,IllegalStateException,MDSException;
   
   // Native Interface Declarations - access Primary Key
   private synchronized static native MDSTableKey describe(int refHdl,MDSTableRef tblRef,String keyName) 
         throws IllegalArgumentException,IllegalStateException,MDSException;

   }
