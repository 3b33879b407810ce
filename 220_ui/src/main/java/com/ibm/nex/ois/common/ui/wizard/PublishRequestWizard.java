/*
 * Concrete wizard that uses its parent's finish pipeline unchanged.
 */
package com.ibm.nex.ois.common.ui.wizard;

public class PublishRequestWizard extends ProcessRequestWizard {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

}
