package com.ibm.nex.design.dir.ui.explorer;

/**
 * Virtual folder node with no entity type, whose text is the given name.
 */
public class VirtualLoading extends VirtualFolder {

  public final static String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2010";
  
  public VirtualLoading(String name) {
    super(name);
  }  
}
