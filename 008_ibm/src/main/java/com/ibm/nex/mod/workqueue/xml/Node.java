package com.ibm.nex.mod.workqueue.xml;

import com.google.gson.annotations.SerializedName;
import com.ibm.nex.mod.fnv.annotation.FNVListType;
import com.ibm.nex.mod.fnv.annotation.FNVObjectType;
import com.ibm.nex.mod.fnv.annotation.FNVSerializationRule;

import java.util.ArrayList;
import java.util.List;

/**
 * An XML node of a work item: the path of the repeating node and the elements
 * below it to mask.
 */
public class Node {

	@SerializedName("path")
	private String path;

	/**
	 * Initialized so that addElements works on a new Node. After setElements, later additions go
	 * into the list the caller passed in.
	 */
	@SerializedName("elements")
	@FNVSerializationRule(value = "element", inlined = true)
	@FNVListType(object = @FNVObjectType(field = "name"))
	private List<Element> elements = new ArrayList<Element>();

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public List<Element> getElements() {
		return elements;
	}

	public void setElements(List<Element> elements) {
		this.elements = elements;
	}

	/**
	 * Adds an element, named by the first argument if it is a string.
	 */
	public Element addElements(Object... args) {
		// The element is added before it is named. With no arguments, or a first argument that is
		// not a string, it stays unnamed.
		Element ret = new Element();
		elements.add(ret);
		if ((args.length > 0) && (args[0] instanceof String)) {
			ret.setName((String) args[0]);
		}
		return ret;
	}
}
