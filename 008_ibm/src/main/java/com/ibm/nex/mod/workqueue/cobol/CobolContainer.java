package com.ibm.nex.mod.workqueue.cobol;

import com.ibm.nex.mod.fnv.annotation.FNVAnyBranch;
import com.ibm.nex.mod.fnv.annotation.FNVListType;
import com.ibm.nex.mod.fnv.annotation.FNVSerializationRule;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents a COBOL container.
 *
 */
public class CobolContainer extends CobolAbstractField {

	public static final String COPYRIGHT = "\ufffd Copyright Example Holdings 2013";
	
	/**
	 * Null until set; there is no default value.
	 */
	protected String odo;

	/**
	 * Each child is written under the branch matching its runtime class: a nested container gets
	 * beginContainer/endContainer labels and a plain field gets the field label, both keyed by
	 * name. This allows nesting to any depth.
	 */
	@FNVListType(
		any = { 
			@FNVAnyBranch(
				field = "name", 
				label = @FNVSerializationRule(openLabel = "beginContainer", closeLabel = "endContainer", inlined = true), 
				clazz = CobolContainer.class),
			@FNVAnyBranch(
				field = "name", 
				label = @FNVSerializationRule(value = "field", inlined = true), 
				clazz = CobolField.class) 
		}	
	)
	protected List<CobolAbstractField> children = new ArrayList<CobolAbstractField>();
	
	/**
	 * Gets the odo
	 * 
	 * @return The odo
	 */
	public String getOdo() {
		return odo;
	}
	
	/**
	 * Sets the odo
	 * 
	 * @param odo The odo to set
	 */
	public void setOdo(String odo) {
		this.odo = odo;
	}

	/**
	 * Gets the children
	 * 
	 * @return The children
	 */
	public List<CobolAbstractField> getChildren() {
		return children;
	}
	
	/**
	 * Sets the children
	 * 
	 * @param children The children to set
	 */
	public void setChildren(List<CobolAbstractField> children) {
		// Stores the given list as is, so a null argument leaves children null and later calls to
		// getChildren return null.
		this.children = children;
	}
}
