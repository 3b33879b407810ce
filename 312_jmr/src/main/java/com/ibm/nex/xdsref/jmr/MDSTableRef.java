package com.ibm.nex.xdsref.jmr;

/**
 * This class defines a Table in the Metadata repository.
 * 
 *
 */
public class MDSTableRef {
   public static final String COPYRIGHT =
      "\u00a9 Copyright IBM Corp. 2008, 2009";
   
   private MDSInstance        owner;
   
   private String             cidName;
   private String             tblName;
   private short              tblVer;
   
   private short              tblDsCat;
   private short              tblDsType;
   private XDSTypeInCategory  xdsType;
    
   /**
    * Constructor for MDSTableRef
    * 
    * @param owner
    */
   protected MDSTableRef(MDSInstance owner) {
      this.owner   = owner;
      tblVer       = 0;      
      // A category of -1 means not set, and setTblDsType refuses to run until a real category is
      // given.
      tblDsCat     = -1;
      tblDsType    = -1;
      return;
      }
      
   /**
    * Constructor for MDSTableRef with dsCat and dsType.
    * 
    * @param owner
    * @param dsCat
    * @param dsType
    */
   protected MDSTableRef(MDSInstance owner,short dsCat,short dsType) {
      this.owner   = owner;
      tblVer       = 0;      
      tblDsCat     = dsCat;
      tblDsType    = dsType;
      return;
      }
      
   /**
    * validate MDSTableRef object
    * 
    * @throws IllegalArgumentException
    */
   protected void validate() throws IllegalArgumentException {
      // The owning instance must be attached before any field checks are made.
      owner.checkAttached();
      
      if (cidName==null || cidName.length()<1)
         throw (new IllegalArgumentException("Table schema name is invalid"));
      
      if (tblName==null || tblName.length()<1)
         throw (new IllegalArgumentException("Table name is invalid"));
      
      // A version of 0 is the unset value from the constructors; setTblVer only accepts values
      // from mdsMinTblVer to mdsMaxTblVer.
      if (tblVer==0)
         throw (new IllegalArgumentException("Table version is invalid"));
      
      // xdsType is only set by setTblDsType, so a reference built with the category and type
      // constructor still fails here until that setter is called.
      if (xdsType==null)
         throw (new IllegalArgumentException("Table Data Store category="+tblDsCat+" and type="+tblDsType+" are invalid or not supported by MDS"));
      
      return;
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
    * get table schema name
    * 
    * @return String
    */
   public String getCidName() {
      return(cidName);
      }
   
   /**
    * Set table schema name
    * 
    * @param name
    */
   public void setCidName(String name) throws IllegalArgumentException {
      if (name==null) 
         throw (new IllegalArgumentException("Schema Name is required"));
      
      int checkLen = name.length();
      if (checkLen<1 || checkLen>MDSInstance.mdsMaxDsTblCid)
         throw (new IllegalArgumentException("Schema name length="+checkLen+" is invalid. Must be in range 1 to "+MDSInstance.mdsMaxDsTblCid));
      
      cidName = name;
      return;
      }
   
   /**
    * get table name
    * 
    * @return String
    */
   public String getTblName() {
      return(tblName);
      }
   
   /**
    * Set table name
    * 
    * @param name
    */
   public void setTblName(String name) throws IllegalArgumentException {
      if (name==null)
         throw (new IllegalArgumentException("Table Name is required"));
      
      int checkLen = name.length();
      if (checkLen<1 || checkLen>MDSInstance.mdsMaxDsTblName)
         throw (new IllegalArgumentException("Table name length="+checkLen+" is invalid. Must be in range 1 to "+MDSInstance.mdsMaxDsTblName));
      
      tblName = name;
      return;
      }
   
   /**
    * get table version
    * 
    * @return short
    */
   public short getTblVer() {
      return(tblVer);
      }
   
   /**
    * Set table version
    * 
    * @param ver
    */
   public void setTblVer(short ver) throws IllegalArgumentException {
      if (ver<MDSInstance.mdsMinTblVer || ver>MDSInstance.mdsMaxTblVer)
         throw (new IllegalArgumentException("Table version is invalid. Must be in range "+MDSInstance.mdsMinTblVer+" to "+MDSInstance.mdsMaxTblVer));

      tblVer = ver;
      return;
      }
   
   /**
    * get Table Data Store Category
    * 
    * @return short
    */
   public short getTblDsCat() {
      return(tblDsCat);
      }
   
   /**
    * set Table Data Store Category
    * 
    * @param dsCat
    * @throws IllegalArgumentException
    */
   public void setTblDsCat(short dsCat) throws IllegalArgumentException {
      tblDsCat = dsCat;
      // Changing the category clears the resolved type, so setTblDsType must be called again
      // afterward or validate will fail.
      xdsType  = null;
      return;
      }
   
   /**
    * get Table Data Store Type
    * 
    * @return short
    */
   public short getTblDsType() {
      return(tblDsType);
      }
   
   /**
    * Set Table Data Store Type
    * 
    * @param dsType
    * @throws IllegalArgumentException
    */
   public void setTblDsType(short dsType) throws IllegalArgumentException {
      if (tblDsCat==-1)
         throw (new IllegalArgumentException("Data Store Category must be set before Data Store Type can be evaluated"));
      
      tblDsType = dsType;
      
      // The type is resolved from the category and type pair; when resolution fails, tblDsType
      // keeps the new value while xdsType stays null.
      xdsType = XDSCategory.locateMdsTypeForCategoryType(tblDsCat,tblDsType);
      if (xdsType==null)
         throw (new IllegalArgumentException("tblDsCat="+tblDsCat+" dsType="+dsType+" invalid or not currently supported by MDS"));
      
      return;
      }
   
   /**
    * get XDSTypeInCategory Instance
    * 
    * @return XDSTypeInCategory
    */
   public XDSTypeInCategory getXdsType() {
      return(xdsType);
      }
   }
