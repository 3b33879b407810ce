/*
 * Stand-in for the installer runtime's localized text service (com.zerog.ia.api.pub, not served by any registry):
 * only the members this project calls.
 */
package com.zerog.ia.api.pub;

public interface I18NAccess {

	/** The text for a $L(bundle,key) reference or a plain key. */
	String getValue(String reference);
}
