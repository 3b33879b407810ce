/*
 * Holds the Hadoop connection and load settings of one alias as plain fields and exposes them both
 * through typed getters and setters and through EMF's reflective eGet, eSet, eUnset and eIsSet.
 * The reflective methods switch on feature IDs 9 to 14 and pass every other ID to the superclass.
 * Each reflective case calls the typed accessor, so both routes share the same fields and the same
 * change notification. Each feature's _EDEFAULT constant is at once its starting value, the value
 * eUnset restores, and the value eIsSet compares against.
 */
package com.ibm.nex.model.oim.distributed.load.impl;

import com.ibm.nex.model.oim.distributed.load.HadoopDBAlias;
import com.ibm.nex.model.oim.distributed.load.LoadPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * The implementation of the model object HadoopDBAlias: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class HadoopDBAliasImpl extends AbstractLoadDBAliasImpl implements HadoopDBAlias {

	/**
	 * The String defaults here are all null, so a new alias has no URL, user, password, paths or
	 * parameters until they are set.
	 */
	protected static final String HADOOP_URL_EDEFAULT = null;

	protected String hadoopUrl = HADOOP_URL_EDEFAULT;

	protected static final String HADOOP_USER_ID_EDEFAULT = null;

	protected String hadoopUserId = HADOOP_USER_ID_EDEFAULT;

	protected static final String HADOOP_ENCODED_PASSWORD_EDEFAULT = null;

	protected String hadoopEncodedPassword = HADOOP_ENCODED_PASSWORD_EDEFAULT;

	protected static final String WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT = null;

	protected String workstationPathForTemporaryFiles = WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT;

	/**
	 * A non-null default: a new alias reports a commit frequency of 10000, and eIsSet(13) stays
	 * false until the value changes to something else.
	 */
	protected static final long COMMIT_FREQUENCY_EDEFAULT = 10000L;

	protected long commitFrequency = COMMIT_FREQUENCY_EDEFAULT;

	protected static final String ADDITIONAL_PARAMETERS_EDEFAULT = null;

	protected String additionalParameters = ADDITIONAL_PARAMETERS_EDEFAULT;

	/**
	 * Protected, but reachable from this package, where LoadFactoryImpl.createHadoopDBAlias
	 * constructs instances.
	 */
	protected HadoopDBAliasImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Tells EMF which EClass describes this object, so the feature IDs used below are resolved
		// against HADOOP_DB_ALIAS.
		return LoadPackage.Literals.HADOOP_DB_ALIAS;
	}

	public String getHadoopUrl() {
		return hadoopUrl;
	}

	public void setHadoopUrl(String newHadoopUrl) {
		// The old value is kept before assignment so the SET notification can carry both the old
		// and the new value.
		String oldHadoopUrl = hadoopUrl;
		hadoopUrl = newHadoopUrl;
		// The notification is built only when eNotificationRequired() reports that listeners need
		// it. ID 9 has to match the case used for this feature in eGet, eSet, eUnset and eIsSet.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldHadoopUrl, hadoopUrl));
	}

	public String getHadoopUserId() {
		return hadoopUserId;
	}

	public void setHadoopUserId(String newHadoopUserId) {
		String oldHadoopUserId = hadoopUserId;
		hadoopUserId = newHadoopUserId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldHadoopUserId, hadoopUserId));
	}

	public String getHadoopEncodedPassword() {
		return hadoopEncodedPassword;
	}

	public void setHadoopEncodedPassword(String newHadoopEncodedPassword) {
		String oldHadoopEncodedPassword = hadoopEncodedPassword;
		hadoopEncodedPassword = newHadoopEncodedPassword;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldHadoopEncodedPassword, hadoopEncodedPassword));
	}

	public String getWorkstationPathForTemporaryFiles() {
		return workstationPathForTemporaryFiles;
	}

	public void setWorkstationPathForTemporaryFiles(String newWorkstationPathForTemporaryFiles) {
		String oldWorkstationPathForTemporaryFiles = workstationPathForTemporaryFiles;
		workstationPathForTemporaryFiles = newWorkstationPathForTemporaryFiles;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldWorkstationPathForTemporaryFiles, workstationPathForTemporaryFiles));
	}

	public long getCommitFrequency() {
		return commitFrequency;
	}

	/**
	 * A long feature, so the notification below is built with long old and new values under ID 13.
	 */
	public void setCommitFrequency(long newCommitFrequency) {
		long oldCommitFrequency = commitFrequency;
		commitFrequency = newCommitFrequency;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldCommitFrequency, commitFrequency));
	}

	public String getAdditionalParameters() {
		return additionalParameters;
	}

	public void setAdditionalParameters(String newAdditionalParameters) {
		String oldAdditionalParameters = additionalParameters;
		additionalParameters = newAdditionalParameters;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldAdditionalParameters, additionalParameters));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Each case returns the typed getter's value. commitFrequency comes back boxed as a Long.
		switch (featureID) {
			case 9:
				return getHadoopUrl();
			case 10:
				return getHadoopUserId();
			case 11:
				return getHadoopEncodedPassword();
			case 12:
				return getWorkstationPathForTemporaryFiles();
			case 13:
				return getCommitFrequency();
			case 14:
				return getAdditionalParameters();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Each case casts the untyped value to the feature's type. Case 13 unboxes a Long, so an
		// Integer argument throws ClassCastException and null throws NullPointerException.
		switch (featureID) {
			case 9:
				setHadoopUrl((String)newValue);
				return;
			case 10:
				setHadoopUserId((String)newValue);
				return;
			case 11:
				setHadoopEncodedPassword((String)newValue);
				return;
			case 12:
				setWorkstationPathForTemporaryFiles((String)newValue);
				return;
			case 13:
				setCommitFrequency((Long)newValue);
				return;
			case 14:
				setAdditionalParameters((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Restores the default through the setter, so listeners still get a SET notification.
		// Afterwards eIsSet for the same ID returns false.
		switch (featureID) {
			case 9:
				setHadoopUrl(HADOOP_URL_EDEFAULT);
				return;
			case 10:
				setHadoopUserId(HADOOP_USER_ID_EDEFAULT);
				return;
			case 11:
				setHadoopEncodedPassword(HADOOP_ENCODED_PASSWORD_EDEFAULT);
				return;
			case 12:
				setWorkstationPathForTemporaryFiles(WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT);
				return;
			case 13:
				setCommitFrequency(COMMIT_FREQUENCY_EDEFAULT);
				return;
			case 14:
				setAdditionalParameters(ADDITIONAL_PARAMETERS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// A feature counts as set when it differs from its default. For the null-default strings
		// that means any non-null value. For commitFrequency, explicitly setting 10000 still reads
		// as not set.
		switch (featureID) {
			case 9:
				return HADOOP_URL_EDEFAULT == null ? hadoopUrl != null : !HADOOP_URL_EDEFAULT.equals(hadoopUrl);
			case 10:
				return HADOOP_USER_ID_EDEFAULT == null ? hadoopUserId != null : !HADOOP_USER_ID_EDEFAULT.equals(hadoopUserId);
			case 11:
				return HADOOP_ENCODED_PASSWORD_EDEFAULT == null ? hadoopEncodedPassword != null : !HADOOP_ENCODED_PASSWORD_EDEFAULT.equals(hadoopEncodedPassword);
			case 12:
				return WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT == null ? workstationPathForTemporaryFiles != null : !WORKSTATION_PATH_FOR_TEMPORARY_FILES_EDEFAULT.equals(workstationPathForTemporaryFiles);
			case 13:
				return commitFrequency != COMMIT_FREQUENCY_EDEFAULT;
			case 14:
				return ADDITIONAL_PARAMETERS_EDEFAULT == null ? additionalParameters != null : !ADDITIONAL_PARAMETERS_EDEFAULT.equals(additionalParameters);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, because its fields hold no loaded values.
		if (eIsProxy()) return super.toString();

		// Appends each feature as "name: value" in declaration order after the superclass text. A
		// null field is appended as the text null.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (hadoopUrl: ");
		result.append(hadoopUrl);
		result.append(", hadoopUserId: ");
		result.append(hadoopUserId);
		result.append(", hadoopEncodedPassword: ");
		result.append(hadoopEncodedPassword);
		result.append(", workstationPathForTemporaryFiles: ");
		result.append(workstationPathForTemporaryFiles);
		result.append(", commitFrequency: ");
		result.append(commitFrequency);
		result.append(", additionalParameters: ");
		result.append(additionalParameters);
		result.append(')');
		return result.toString();
	}

}
