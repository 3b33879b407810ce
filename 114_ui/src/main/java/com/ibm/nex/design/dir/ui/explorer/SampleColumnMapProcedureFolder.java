/*
 * Raw-typed virtual folder that passes AbstractDesignDirectoryVirtualFolder.class as its entity
 * class.
 */
package com.ibm.nex.design.dir.ui.explorer;

public class SampleColumnMapProcedureFolder extends AbstractDesignDirectoryVirtualFolder {

  public final static String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2013";
  
  public SampleColumnMapProcedureFolder(String name) {
    super(name, AbstractDesignDirectoryVirtualFolder.class);
  }

  
}
