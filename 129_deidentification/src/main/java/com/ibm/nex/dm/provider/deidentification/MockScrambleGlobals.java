/*
 * Subclass of ScrambleGlobals that hands out one lazily created shared instance; its two overrides
 * only forward to the superclass.
 */
package com.ibm.nex.dm.provider.deidentification;

public class MockScrambleGlobals extends ScrambleGlobals {

	protected static MockScrambleGlobals instance;
	

	/**
	 * @return Returns the instance.
	 */
	public static MockScrambleGlobals getMockInstance() {
		if (instance == null) {
			instance = new MockScrambleGlobals();
		}
		return instance;
	}

	@Override
	public int locateCharacter(int character) {
		return super.locateCharacter(character);
	}
	
	@Override
	public int getCharacterSetSize(int characterSet) {
		return super.getCharacterSetSize(characterSet);
	}

	/**
	 * Returns the same object as getMockInstance, typed as ScrambleGlobals.
	 */
	public static ScrambleGlobals getInstance() {
		return getMockInstance();
	}
}
