package com.ibm.nex.design.dir.model;

/**
 * The column definition of the queries on the archive servers; {@link ArchiveServerObjColumnEnum} names its columns.
 */
public class ArchiveServerColumnDefinition {
}
