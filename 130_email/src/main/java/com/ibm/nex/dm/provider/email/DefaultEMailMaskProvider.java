package com.ibm.nex.dm.provider.email;

import com.ibm.nex.datamask.AbstractDataMaskProvider;
import com.ibm.nex.datamask.DataMaskArgumentException;
import com.ibm.nex.datamask.DataMaskContext;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.DataMaskPropertyException;
import com.ibm.nex.datamask.DefaultMaskWithDataResult;
import com.ibm.nex.datamask.MaskWithDataResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A data masking provider that generates email.
 * 
 */
public class DefaultEMailMaskProvider extends AbstractDataMaskProvider {

	/** Copyright */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/** File header */
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.dm.provider.email/src/main/java/com/ibm/nex/datamask/email/DefaultEMailMaskProvider.java,v 1.20 2008-10-03 12:59:53 jdoe Exp $"; //$NON-NLS-1$

	/** Name of the provider */
	public static final String EMAIL_PROVIDER = "Email Provider";

	/** Minimum valid length of an email address */
	public static final int EMAIL_ADDRESS_MIN_VALID_LENGTH = 3;

	/** Maximum valid length of an email address */
	public static final int EMAIL_ADDRESS_MAX_VALID_LENGTH = 255;

	/** Minimum valid length of the domain name */
	public static final int DOMAIN_NAME_MIN_VALID_LENGTH = 3;

	/** Maximum valid length of the domain name */
	public static final int DOMAIN_NAME_MAX_VALID_LENGTH = 254;

	/** Minimum valid length of the user name */
	public static final int USERNAME_MIN_VALID_LENGTH = 1;

	/** Maximum valid length of the user name */
	public static final int USERNAME_MAX_VALID_LENGTH = 64;

	private static final int EMAIL_ADDRESS_TYPE = 0;

	private static final int DOMAIN_NAME_TYPE = 1;

	/**
	 * Set by validate() on every call and read later by mask() and formatMaskedEmailAddress(), so
	 * one provider instance holds per-call state between those steps.
	 */
	private EMailMaskContext emailMaskContext = null;

	private String domainName;

	private String userName;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getName() {
		return EMAIL_PROVIDER;
	}

	/**
	 * {@inheritDoc}
	 */
	public MaskWithDataResult mask(String value, String data, DataMaskContext context) throws DataMaskException {

		if (data == null) {
			throw new DataMaskArgumentException("Null 'data' argument specified for mask with data");
		}
		
		String replacement = mask(value, context);
		String result = data;
		// A null or empty value has nothing to replace in the data, which is returned unchanged.
		if ((value == null) || (value.length() == 0)) {
			return new DefaultMaskWithDataResult(replacement, result);
		}
		// Pattern.quote makes characters such as '.' or '+' in an address match only themselves.
		Pattern pattern = Pattern.compile(Pattern.quote(value));
		try {
			Matcher m = pattern.matcher(data);
			// quoteReplacement keeps a '$' or '\' in a masked name from being read as a group
			// reference or escape; a failure here (a null replacement) leaves result equal to the
			// unchanged data.
			result = m.replaceAll(Matcher.quoteReplacement(replacement));
		} catch (Exception e) {
			//do not do anything
		}
			
		MaskWithDataResult maskWithDataResult = 
				new DefaultMaskWithDataResult(replacement, result);
			
		return maskWithDataResult;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String mask(String value, DataMaskContext context) throws DataMaskException {
		if (context == null) {
			throw new IllegalArgumentException("The context argument null");
		}

		// validate() both checks the value and stores the parsed domain into the context,
		// overwriting any configured domain name when the value holds one.
		this.validate(value, context);

		domainName = emailMaskContext.getDomainName();

		// A null domain yields a null mask, and a blank domain (set to " " for an empty
		// domain-type value) is returned as is, without a user name.
		if (domainName == null) {
			return null;
		} else if (domainName.trim().length() == 0) {
			return domainName;
		}

		userName = getUserName(emailMaskContext);

		return formatMaskedEmailAddress(userName, domainName);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String random(DataMaskContext context) throws DataMaskException {
		if (context == null) {
			throw new IllegalArgumentException("The context argument null");
		}

		emailMaskContext = (EMailMaskContext) context;
		String domainName = getAndValidateRandomDomainName(emailMaskContext);

		// The domain read back from the context is passed as the value, so mask() validates it
		// again as a domain name.
		return mask(domainName, context);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean validate(String value, DataMaskContext context) throws DataMaskException {
		if (context == null) {
			throw new IllegalArgumentException("The context argument null");
		}
		emailMaskContext = (EMailMaskContext) context;
		validateValue(value);
		validateContext();
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void doDestroy() {
		// do nothing
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void doInit() {
		// do nothing
	}

	private void validateValue(String value) throws DataMaskException {
		if (value == null) {
			// We don't require the input value to determine if this is an
			// email address or a domain name.
			return;
		}

		if (isEmailAddress(value)) {
			// if the incoming data is an email address, the length of
			// the email address must be checked to ensure it is
			// long enough to represent a valid email address.

			if (value.length() < EMAIL_ADDRESS_MIN_VALID_LENGTH)
				throw new DataMaskException("The input email address must be at least three characters.");

			// do not use character class 'dot' \\.
			// 'dot' is only allowed when surrounded by valid characters
			final String dotAtom = "(?:[a-zA-Z0-9_!#$%&'*+/=?^`{|}~-]+(?:\\.?[a-zA-Z0-9_!#$%&'*+/=?^`{|}~-]+)*)";

			final String quotedString = "\"(?:[ \\(\\)\\[\\]\\\\;:,<>\\.a-zA-Z0-9\\._!#$%&'*+/=?^`{|}~-])*\"";

			final String regex = dotAtom + "|" + quotedString;

			String userName;
			String domainName;

			// trim spaces from both ends
			String trimmedValue = value.trim();

			// Only the text before the first '@' is the user name; a second '@' stays in the
			// domain part and then fails the domain pattern.
			userName = trimmedValue.substring(0, trimmedValue.indexOf("@"));

			boolean result = userName.matches(regex);

			int userNameLength = userName.length();

			if ((!result) || (userNameLength < USERNAME_MIN_VALID_LENGTH)
					|| (USERNAME_MAX_VALID_LENGTH < userNameLength)) {

				// A leading '@' gives an empty user name, reported as an invalid address rather
				// than an invalid user name.
				if (userNameLength == 0)
					throw new DataMaskException(String.format("The email address %s is invalid", value));

				throw new DataMaskException(String.format("The user name %s is invalid", userName));
			}

			// The domain is cut from the untrimmed value at the first '@' and trimmed afterwards.
			domainName = value.substring(value.indexOf("@") + 1);

			domainName = domainName.trim();

			validateDomainName(domainName, EMAIL_ADDRESS_TYPE);

		} else {
			// if no '@' was detected then run the incoming string through
			// the domain validation to treat it as a domain name

			validateDomainName(value, DOMAIN_NAME_TYPE);
		}
	}

	private void validateDomainName(String nameOfDomain, int type) throws DataMaskArgumentException, DataMaskException {

		// Mask null domain name as null masked domain
		if (nameOfDomain == null) {
			emailMaskContext.setDomainName(null);
			return;
		}

		// Mask empty domain name as empty masked domain
		String domainName = nameOfDomain.trim();
		// An empty domain is accepted only for a plain domain value; an address such as "bob@"
		// falls through to the pattern and is rejected.
		if ((nameOfDomain == "") || (domainName.length() == 0)) {
			if (type == DOMAIN_NAME_TYPE) {
				// Set the domain name to a blank space
				emailMaskContext.setDomainName(" ");
				return;
			}
		}

		// the domain name must be at least a second level domain
		final String domainRegex = "(?:[a-zA-Z0-9!#$%&'*+/=?^`{|}~-]+(?:\\.[a-zA-Z0-9!#$%&'*+/=?^`{|}~-]+)(?:\\.[a-zA-Z0-9!#$%&'*+/=?^`{|}~-]+)*)";

		boolean result = domainName.matches(domainRegex);

		if ((!result) || (domainName.length() < DOMAIN_NAME_MIN_VALID_LENGTH)
				|| (domainName.length() > DOMAIN_NAME_MAX_VALID_LENGTH)) {

			throw new DataMaskException(String.format("The domain name %s is invalid", domainName));
		}

		// validate domain names are more than 2 characters long
		int domainNameLength = domainName.length();

		if ((domainNameLength < DOMAIN_NAME_MIN_VALID_LENGTH) || (domainNameLength > DOMAIN_NAME_MAX_VALID_LENGTH)) {

			throw new DataMaskArgumentException("The domain name must consist of more than two characters");
		}

		emailMaskContext.setDomainName(domainName);
	}

	private String validateUserName(String currentUserName, EMailMaskContext context) throws DataMaskPropertyException {
		String nameOfUser;

		// Mask empty user name as empty masked user
		if (currentUserName.trim().length() == 0) {
			// A single space marks an empty user; callers compare against this result by
			// reference, so it must stay this literal.
			return " ";
		}

		nameOfUser = currentUserName;

		if (currentUserName.trim().contains(" ")) {
			throw new DataMaskPropertyException("The user name contains an invalid space character");
		} else if (currentUserName.contains("@")) {
			throw new DataMaskPropertyException("The user name contains an invalid '@' character");
		}

		// add any user name prefix if present
		if (context.getUserNamePrefix() != null) {

			// Whenever a prefix is configured, the current name gets the next sequence number
			// appended, e.g. "smith" with sequence 7 becomes "smith7"; each call advances the
			// shared counter.
			nameOfUser = String.format("%s%d", currentUserName.trim(), context.getUserNameSeq());
		}

		return nameOfUser;
	}

	private void validateContext() throws DataMaskException {
		// A separator needs at least two names to stand between.
		if (emailMaskContext.isSeparatorChar() && (emailMaskContext.getNameValueList().size() < 2))
			throw new IllegalArgumentException("Separator character is set but no user names have been supplied");

		if (emailMaskContext.isUseOnlyFirstCharInFirstNameValue() && (emailMaskContext.getNameValueList().size() == 0))
			throw new IllegalArgumentException("Use first character is set but no user names have been supplied");

		// Upper and lower case results are exclusive; only one case conversion may apply.
		if ((emailMaskContext.lowerCaseResult && emailMaskContext.upperCaseResult)) {
			throw new IllegalArgumentException("Cannot simultaneously specify uppercase result and lowercase result");
		}
	}

	private boolean isEmailAddress(String value) {
		if (value.contains("@"))
			return true;
		else
			return false;
	}

	private String getDomainNameFromEmailAddress(String value) {
		return value.substring(value.indexOf("@") + 1);
	}

	private String getAndValidateRandomDomainName(EMailMaskContext emailMaskContext) throws DataMaskException {
		String domainName;

		domainName = emailMaskContext.getDomainName();
		// Stores " " in the context for a blank domain, or the trimmed domain, which is then read
		// back.
		validateDomainName(domainName, DOMAIN_NAME_TYPE);
		domainName = emailMaskContext.getDomainName();

		return domainName;
	}

	private String getUserName(EMailMaskContext context) throws DataMaskException {
		if (context == null) {
			throw new IllegalArgumentException("Null context");
		}

		String nameOfUser = null;
		int numberOfNames = context.getNameValueList().size();

		if (numberOfNames != 0) {
			String currentUserName;
			StringBuffer intermediateName = new StringBuffer();
			char separatorChar = context.getSeparatorChar();

			for (int i = 0; i < numberOfNames; i++) {
				currentUserName = context.getNameValueList().get(i);

				// Mask name value null as null masked user
				if (currentUserName == null) {
					// A null name anywhere in the list masks the whole address as null.
					return currentUserName;
				}

				nameOfUser = validateUserName(currentUserName, context);

				// Mask empty user name as empty masked user
				if (nameOfUser == " ") {
					return nameOfUser;
				}

				if (i == 0) {
					if (context.isUseOnlyFirstCharInFirstNameValue()) {
						// Throws if the first name is empty; only the first name is shortened,
						// e.g. ["John","Smith"] with separator '.' gives "J.Smith".
						intermediateName.append(currentUserName.substring(0, 1));
					} else {
						intermediateName.append(currentUserName);
					}
				} else {
					// The raw name is appended, not the validated one, so the sequence suffix is
					// added only when no name values exist.
					intermediateName.append(currentUserName);
				}

				// add separator character if available and necessary
				if ((numberOfNames > 1) && (i < (numberOfNames - 1)) && (separatorChar != '\0')) {
					intermediateName.append(String.valueOf(separatorChar));
				}
			}

			// validate the length of the constructed email name
			if (intermediateName != null) {
				// The joined name must be 1 to 64 characters, the same range as a parsed user
				// name.
				if ((intermediateName.length() > USERNAME_MAX_VALID_LENGTH)
						|| (intermediateName.length() < USERNAME_MIN_VALID_LENGTH)) {

					throw new DataMaskException(
							"The formatted username length execeeds or is less than the valid username length");
				}

				nameOfUser = intermediateName.toString();
			}

			return nameOfUser;
		}

		// add any user name prefix if present
		String currentUserName = context.getUserNamePrefix();

		if (currentUserName != null) {
			// Without name values the prefix alone forms the user name, suffixed with the sequence
			// number.
			nameOfUser = validateUserName(currentUserName, context);
		}

		return nameOfUser;
	}

	private String formatMaskedEmailAddress(String userName, String domainName) throws DataMaskException {
		String maskedEmailAddress;
		// Mask empty user name as empty masked user
		// or mask blank username as masked blank username
		if ((userName == null) || ((userName.length() == 1) && (userName.contains(" ")))) {
			return userName;
		}

		if (emailMaskContext.upperCaseResult) {
			maskedEmailAddress = String.format("%s@%s", userName, domainName).toUpperCase();
		} else if (emailMaskContext.lowerCaseResult) {
			maskedEmailAddress = String.format("%s@%s", userName, domainName).toLowerCase();
		} else {
			maskedEmailAddress = String.format("%s@%s", userName, domainName);
		}

		// "a@b" is the shortest accepted result at three characters.
		if (maskedEmailAddress.length() < EMAIL_ADDRESS_MIN_VALID_LENGTH) {
			throw new DataMaskException(
					"The resulting masked email address may not be less than three characters long");
		}
		return maskedEmailAddress;
	}

}
