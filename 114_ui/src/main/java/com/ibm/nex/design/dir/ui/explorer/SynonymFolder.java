package com.ibm.nex.design.dir.ui.explorer;

/**
 * Plain virtual folder for synonyms, with no entity type.
 */
public class SynonymFolder extends VirtualFolder {

  public final static String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2012";
  
  public SynonymFolder(String name) {
    super(name);
  }

}
