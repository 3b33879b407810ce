package com.ibm.nex.datastore.ui.properties;

import com.ibm.nex.core.properties.ObjectProperty;
import com.ibm.nex.ois.common.CharacterSetType;

/**
 * Named context property holding the character set type of a DB alias.
 */
public class CharacterSetTypeProperty extends ObjectProperty<CharacterSetType> {

	public CharacterSetTypeProperty(String name, CharacterSetType value) {
		// The value class is passed because a generic type argument is not kept at runtime.
		super(CharacterSetType.class, name, value);
	}
}
