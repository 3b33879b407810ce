/*
 * Component interface that looks up a scratch pad provider by name.
 */
package com.ibm.nex.pad.component;

public interface ScratchPadComponent {
	ScratchPadProvider getProvider(String name);
}
