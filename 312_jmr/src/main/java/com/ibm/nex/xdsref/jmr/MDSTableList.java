package com.ibm.nex.xdsref.jmr;

import java.util.List;

/**
 * List of tables available through the MDS
 * 
 *
 */
public class MDSTableList {
   public static final String COPYRIGHT =
      "\u00a9 Copyright IBM Corp. 2008, 2009";
   
   private MDSInstance owner;
      
   private MDSTableRef tblRef;

   protected MDSTableList(MDSInstance owner) {
      this.owner = owner;
      return;
      }
         
   /**
    * generate list of MDSTableList objects
    * 
    * @param owner
    * @return List
    * @throws IllegalArgumentException
    * @throws IllegalStateException
    * @throws MDSException
    */
   public static List<MDSTableList>generate(MDSInstance owner) 
         throws IllegalArgumentException,IllegalStateException,MDSException {
      // The instance must be non-null and attached, because its handle is passed to the native
      // list call.
      if (owner==null)
         throw (new IllegalArgumentException("The owner cannot be null"));
      owner.checkAttached();
      
      return getList(owner.getRefHdl());
      }

   // Native Interface Declarations
   private static native List<MDSTableList> getList(int refHdl) 
         throws IllegalArgumentException,IllegalStateException,MDSException;

   /**
    * get MDSInstance
    * 
    * @return MDSInstance
    */
   public MDSInstance getOwner() {
      return(owner);
      }
   
   /**
    * get MDSTableRef (contains |tblName| and |tblVer|)
    * @return MDSTableRef
    */
   public MDSTableRef getTblRef() {
      // This reference is not set by any code in this class, so it is filled in on the objects
      // returned by getList.
      return(tblRef);
      }
   }
