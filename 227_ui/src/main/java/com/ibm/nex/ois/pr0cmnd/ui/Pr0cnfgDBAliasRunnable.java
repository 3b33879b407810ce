package com.ibm.nex.ois.pr0cmnd.ui;

/**
 * Creates the DB alias a processing context describes; the registry task is its subclass.
 */
public class Pr0cnfgDBAliasRunnable extends Pr0cnfgRunnable {
}
