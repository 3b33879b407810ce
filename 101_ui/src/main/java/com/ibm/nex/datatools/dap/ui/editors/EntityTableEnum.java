package com.ibm.nex.datatools.dap.ui.editors;

/**
 * The columns of the entity table of the apply privacy policy panel.
 */
public enum EntityTableEnum {
	ENTITY, ATTRIBUTE, DATATYPE, ENFORCEMENT
}
