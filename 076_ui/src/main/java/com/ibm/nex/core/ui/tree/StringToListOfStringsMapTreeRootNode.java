/*
 * Root of a two-level tree built from a map of strings to string lists: each key becomes a child
 * StringTreeNode and each string in its list a grandchild below it. The map can come from the
 * constructor or the setter, and the two images are applied as the nodes are built. Nothing is
 * cached, so the whole tree is rebuilt from the map on every getChildren call.
 */
package com.ibm.nex.core.ui.tree;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.swt.graphics.Image;

public class StringToListOfStringsMapTreeRootNode extends AbstractTreeRootNode {

	public static final String COPYRIGHT = "\ufffd Copyright Examplesoft Ltd. 2010";

	protected Map<String, List<String>> stringToListOfStringsMap;
	protected Image childImage;
	protected Image grandChildImage;

	public StringToListOfStringsMapTreeRootNode(String name, Map<String, List<String>> stringToListOfStringsMap) {
		super(name);
		this.stringToListOfStringsMap = stringToListOfStringsMap;
	}

	public StringToListOfStringsMapTreeRootNode(String name) {
		super(name);
	}

	public void setStringToListOfStringsMap(Map<String, List<String>> stringToListOfStringsMap) {
		this.stringToListOfStringsMap = stringToListOfStringsMap;
	}

	@Override
	public List<TableTreeRootNode> getChildren() {

		// With no map, returns a fresh empty list and leaves the stored children field untouched.
		if (stringToListOfStringsMap == null) {
			return new ArrayList<TableTreeRootNode>();
		}

		// Replaces the children field on each call, dropping the earlier node objects; for {"a":
		// ["x", "y"]} the result is one node a with children x and y, in the map's iteration
		// order.
		children = new ArrayList<TableTreeRootNode>(stringToListOfStringsMap.size());

		Set<Entry<String, List<String>>> entries = stringToListOfStringsMap.entrySet();

		for (Entry<String, List<String>> entry : entries) {

			StringTreeNode stringTreeNode = new StringTreeNode(this, entry.getKey());
			stringTreeNode.setImage(childImage);

			List<String> values = entry.getValue();
			List<TableTreeRootNode> valueNodes = new ArrayList<TableTreeRootNode>();

			for (String value : values) {
				StringTreeNode valueNode = new StringTreeNode(stringTreeNode, value);
				valueNode.setImage(grandChildImage);
				valueNodes.add(valueNode);
			}

			stringTreeNode.setChildren(valueNodes);
			children.add(stringTreeNode);

		}

		return children;
	}

	public Image getChildImage() {
		return childImage;
	}

	/**
	 * Read only when getChildren next builds nodes, so nodes built earlier keep their old image.
	 */
	public void setChildImage(Image childImage) {
		this.childImage = childImage;
	}

	public Image getGrandChildImage() {
		return grandChildImage;
	}

	public void setGrandChildImage(Image grandChildImage) {
		this.grandChildImage = grandChildImage;
	}

}
