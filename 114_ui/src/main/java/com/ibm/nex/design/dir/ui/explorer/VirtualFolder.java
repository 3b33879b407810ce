package com.ibm.nex.design.dir.ui.explorer;

/**
 * A folder of the design directory explorer that stands for no directory entity. The
 * sequence orders it among its sibling nodes.
 */
public class VirtualFolder {

	private String name;

	/**
	 * Defaults to 0 until set, so folders whose sequence was never set all share the same place in
	 * the order.
	 */
	private int sequence;

	public VirtualFolder(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * The name can change after creation. Any viewer showing the folder must be refreshed to show
	 * the new name.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}
}
