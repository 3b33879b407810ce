package com.ibm.nex.core.ui.editors;

/**
 * The master/details block of the editors: the forms master/details block under the name the
 * editors use; subclasses reach its sash form and details part, and call createContent with the
 * parent composite.
 */
public abstract class MasterDetailsBlock extends org.eclipse.ui.forms.MasterDetailsBlock {
}
