package com.ibm.nex.mod.logging.dita;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.error.Severity;
import com.ibm.nex.core.error.dita.DefaultMessageManager;
import com.ibm.nex.core.util.logging.DitaMessageNotFoundException;
import com.ibm.nex.mod.logging.Messages;
import com.ibm.nex.mod.logging.ModLoggingConstants;

/**
 * The Class DitaMessageHelper is used to help with DITA messages.
 */
public class DitaMessageHelper implements ModLoggingConstants {
	
	/** The COPYRIGHT. */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$ 
	
	/**
	 * Retrieves a DITA message from the default message manager.
	 *
	 * @param messageSourceId
	 *            the Source ID (e.g., IOQCS, IOQCO, IOUM).
	 * @param messageId
	 *            the numeric component of the message (e.g., 010).
	 * @param errorArguments
	 *            error arguments used to fill in a message template.
	 * @return Text of the DITA message.
	 * @throws DitaMessageNotFoundException
	 *             if a DITA message could not be retrieved (using the Source ID
	 *             and message ID) from the default message manager.
	 */
	public String getDitaMessage(String messageSourceId, int messageId, String...errorArguments) throws DitaMessageNotFoundException {
		// Holds the looked-up text; it stays null until a lookup below succeeds.
		String validatedDitaMessageText = null;
		// Looks the message up by source ID and number; a non-null result is returned as is.
		validatedDitaMessageText = DefaultMessageManager.getDefault().getMessage(messageSourceId, messageId, errorArguments);
		if (validatedDitaMessageText != null) {
			return validatedDitaMessageText;
		}
		
		// Message 1004 reports a missing DITA message; it is not used to report itself.
		if (messageId != 1004) {
			// Builds the "message not found" text from IOQCO 1004, passing the missing number as
			// its only argument.
			validatedDitaMessageText = DefaultMessageManager.getDefault().getMessage("IOQCO", 1004, new String[] {String.valueOf(messageId)}); //$NON-NLS-1$
		}
		// Reached with null when the 1004 lookup itself failed, or when 1004 was the message being
		// looked for.
		if (validatedDitaMessageText != null) {
			// Found text is only ever thrown as the exception message, never returned to the
			// caller.
			throw new DitaMessageNotFoundException(validatedDitaMessageText);
		}
		// Last resort, using the local resource bundle so a missing-message report exists even
		// when the manager has none.
		throw new DitaMessageNotFoundException(MessageFormat.format(Messages.getString("AbstractModLoggable_MessageNotFound"), new String[] {String.valueOf(messageId)})); //$NON-NLS-1$
	}
	
	/**
	 * Gets a formatted DITA message text.
	 *
	 * @param messageSourceId
	 *            the Source ID (e.g., IOQCS, IOQCO, IOUM).
	 * @param messageId
	 *            the numeric component of the message (e.g., 010).
	 * @param severity
	 *            the severity of the message.
	 * @param errorArguments
	 *            error arguments used to fill in a message template.
	 * @return the formatted DITA message.
	 * @throws DitaMessageNotFoundException
	 *             if a DITA message could not be retrieved (using the Source ID
	 *             and message ID) from the default message manager.
	 */
	public String getFormattedDitaMessage(String messageSourceId, int messageId, Severity severity, String...errorArguments) throws DitaMessageNotFoundException {
		// Throws rather than returning null, so the text below is never null.
		String ditaMessageText = getDitaMessage(messageSourceId, messageId, errorArguments);
		// The message must contain a colon; with none, indexOf gives -1 and substring throws
		// StringIndexOutOfBoundsException.
		int indexOfColon = ditaMessageText.indexOf(':');
		// Inserts the severity's first letter just before the first colon, with ERROR's letter
		// used for a null severity. For example "IOQCO1004:" with severity ERROR gives
		// "IOQCO1004E:".
		return new StringBuilder()
			.append(ditaMessageText.substring(0, indexOfColon))
			.append(severity == null ? Severity.ERROR.toString().charAt(0) : severity.toString().charAt(0))
			.append(ditaMessageText.substring(indexOfColon))
			.toString();
	}   
}
