package com.ibm.nex.odpp.ccn;

import com.ibm.nex.odpp.NativeProvider;
import com.ibm.nex.odpp.annotation.ConfigurationValue;
import com.ibm.nex.odpp.internal.InitializationOperand;

import java.util.List;

/**
 * An Optim Data Privacy Provider based on CCN RT. This implementation inherits properties common for all Native providers, and implements 
 * implementation-specific properties.
 * 
 */
public class CCNProvider extends NativeProvider {

	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012";
	
	/**
	 * The default names the enum constant by its name, so renaming ISSUER6 in Flags breaks
	 * configurations that omit FLAGS.
	 */
	@ConfigurationValue(name = "FLAGS", required = false, defaultValue = "ISSUER6")
	private Flags flags;
	
	/**
	 * Create an ODPP/CCN instance.
	 */
	public CCNProvider() {
		super("CCN");
	}

	/**
	 * Get the flags.
	 * 
	 * @return the flags.
	 */
	public Flags getFlags() {
		return flags;
	}

	/**
	 * Set the flags.
	 * 
	 * @param flags the flags to set.
	 */
	public void setFlags(Flags flags) {
		if (flags == null) {
			throw new IllegalArgumentException("The argument 'flags' is null");
		}
		this.flags = flags;
	}

	/**
	 * Provide the initialization operands for all the configuration data supplied for
	 * this provider. The operands include data common to all Native Providers, and 
	 * specific to the CCN implementation.
	 * 
	 * @return the list.
	 */
	@Override
	protected List<InitializationOperand> getInitializationOperands() {
		List<InitializationOperand> initializationOperands = super.getInitializationOperands();

		// Operand 4101 with value 0 is always added after the common native operands, whatever the
		// configuration.
		initializationOperands.add(new InitializationOperand(4101, 0));

		// A null flags field sends no 6501 operand at all; setFlags cannot produce null, so this
		// covers a provider whose field was never set.
		if (flags != null) {
			int flagsValue = 0;
			// ISSUER6 maps to 2 and RANDOM to 1; a new constant added to Flags would fall through
			// and send 0.
			if (flags == Flags.ISSUER6) {
				flagsValue = 2;
			} else if (flags == Flags.RANDOM) {
				flagsValue = 1;
			}
			initializationOperands.add(new InitializationOperand(6501, flagsValue));
		}

		return initializationOperands;
	}
}
