package com.ibm.nex.design.dir.ui.explorer;

/**
 * Plain virtual folder for storage profiles, with no entity type.
 */
public class StorageProfileFolder extends VirtualFolder {

  public final static String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2013";

  public StorageProfileFolder(String name) {
    super(name);
  }

}
