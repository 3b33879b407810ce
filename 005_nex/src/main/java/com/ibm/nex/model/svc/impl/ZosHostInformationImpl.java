package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.SvcPackage;
import com.ibm.nex.model.svc.ZosHostInformation;

import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ZosHostInformationImpl extends SQLObjectImpl implements ZosHostInformation {

	protected static final String HOST_NAME_EDEFAULT = null;

	protected String hostName = HOST_NAME_EDEFAULT;

	protected static final String USER_NAME_EDEFAULT = null;

	protected String userName = USER_NAME_EDEFAULT;

	protected static final String PASSWORD_EDEFAULT = null;

	protected String password = PASSWORD_EDEFAULT;

	protected static final String JOB_NAME_EDEFAULT = null;

	protected String jobName = JOB_NAME_EDEFAULT;

	protected static final String ACCOUNTING_INFORMATION_EDEFAULT = null;

	protected String accountingInformation = ACCOUNTING_INFORMATION_EDEFAULT;

	protected static final String PROGRAMMERS_NAME_EDEFAULT = null;

	protected String programmersName = PROGRAMMERS_NAME_EDEFAULT;

	protected static final char JOB_CLASS_EDEFAULT = '\u0000';

	protected char jobClass = JOB_CLASS_EDEFAULT;

	protected static final char MESSAGE_CLASS_EDEFAULT = '\u0000';

	protected char messageClass = MESSAGE_CLASS_EDEFAULT;

	protected static final String PROGRAM_EDEFAULT = null;

	protected String program = PROGRAM_EDEFAULT;

	protected static final int STATEMENTS_EDEFAULT = 0;

	protected int statements = STATEMENTS_EDEFAULT;

	protected static final int MESSAGES_EDEFAULT = 0;

	protected int messages = MESSAGES_EDEFAULT;

	protected static final String NOTIFY_EDEFAULT = null;

	protected String notify = NOTIFY_EDEFAULT;

	protected static final String SITE_OPTIONS_LIBRARY_EDEFAULT = null;

	protected String siteOptionsLibrary = SITE_OPTIONS_LIBRARY_EDEFAULT;

	protected static final String DATASET_NAME_EDEFAULT = null;

	protected String datasetName = DATASET_NAME_EDEFAULT;

	protected static final boolean USE_DATASET_EDEFAULT = false;

	protected boolean useDataset = USE_DATASET_EDEFAULT;

	protected static final String REQUEST_DATASET_NAME_EDEFAULT = null;

	protected String requestDatasetName = REQUEST_DATASET_NAME_EDEFAULT;

	protected static final boolean USE_REQUEST_DATASET_EDEFAULT = false;

	protected boolean useRequestDataset = USE_REQUEST_DATASET_EDEFAULT;

	protected static final String OUTPUT_DATASET_NAME_EDEFAULT = null;

	protected String outputDatasetName = OUTPUT_DATASET_NAME_EDEFAULT;

	protected static final boolean USE_OUTPUT_DATASET_EDEFAULT = false;

	protected boolean useOutputDataset = USE_OUTPUT_DATASET_EDEFAULT;

	protected static final String CHARACTER_SET_NAME_EDEFAULT = null;

	protected String characterSetName = CHARACTER_SET_NAME_EDEFAULT;

	protected static final String SUB_SYSTEM_EDEFAULT = null;

	protected String subSystem = SUB_SYSTEM_EDEFAULT;

	protected static final String PLAN_NAME_EDEFAULT = null;

	protected String planName = PLAN_NAME_EDEFAULT;

	protected static final String SQL_ID_EDEFAULT = null;

	protected String sqlId = SQL_ID_EDEFAULT;

	protected static final String STEP_LIBRARIES_EDEFAULT = null;

	protected String stepLibraries = STEP_LIBRARIES_EDEFAULT;

	protected ZosHostInformationImpl() {
		super();
	}
	
	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.ZOS_HOST_INFORMATION;
	}

	@Override
	public String getHostName() {
		return hostName;
	}

	@Override
	public void setHostName(String newHostName) {
		String oldHostName = hostName;
		hostName = newHostName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldHostName, hostName));
	}

	@Override
	public String getUserName() {
		return userName;
	}

	@Override
	public void setUserName(String newUserName) {
		String oldUserName = userName;
		userName = newUserName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldUserName, userName));
	}

	@Override
	public String getPassword() {
		return password;
	}

	@Override
	public void setPassword(String newPassword) {
		String oldPassword = password;
		password = newPassword;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldPassword, password));
	}

	@Override
	public String getJobName() {
		return jobName;
	}

	@Override
	public void setJobName(String newJobName) {
		String oldJobName = jobName;
		jobName = newJobName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldJobName, jobName));
	}

	@Override
	public String getAccountingInformation() {
		return accountingInformation;
	}

	@Override
	public void setAccountingInformation(String newAccountingInformation) {
		String oldAccountingInformation = accountingInformation;
		accountingInformation = newAccountingInformation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldAccountingInformation, accountingInformation));
	}

	@Override
	public String getProgrammersName() {
		return programmersName;
	}

	@Override
	public void setProgrammersName(String newProgrammersName) {
		String oldProgrammersName = programmersName;
		programmersName = newProgrammersName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldProgrammersName, programmersName));
	}

	@Override
	public char getJobClass() {
		return jobClass;
	}

	@Override
	public void setJobClass(char newJobClass) {
		char oldJobClass = jobClass;
		jobClass = newJobClass;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldJobClass, jobClass));
	}

	@Override
	public char getMessageClass() {
		return messageClass;
	}

	@Override
	public void setMessageClass(char newMessageClass) {
		char oldMessageClass = messageClass;
		messageClass = newMessageClass;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldMessageClass, messageClass));
	}

	@Override
	public String getProgram() {
		return program;
	}

	@Override
	public void setProgram(String newProgram) {
		String oldProgram = program;
		program = newProgram;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldProgram, program));
	}

	@Override
	public int getStatements() {
		return statements;
	}

	@Override
	public void setStatements(int newStatements) {
		int oldStatements = statements;
		statements = newStatements;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldStatements, statements));
	}

	@Override
	public int getMessages() {
		return messages;
	}

	@Override
	public void setMessages(int newMessages) {
		int oldMessages = messages;
		messages = newMessages;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldMessages, messages));
	}

	@Override
	public String getNotify() {
		return notify;
	}

	@Override
	public void setNotify(String newNotify) {
		String oldNotify = notify;
		notify = newNotify;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldNotify, notify));
	}

	@Override
	public String getSiteOptionsLibrary() {
		return siteOptionsLibrary;
	}

	@Override
	public void setSiteOptionsLibrary(String newSiteOptionsLibrary) {
		String oldSiteOptionsLibrary = siteOptionsLibrary;
		siteOptionsLibrary = newSiteOptionsLibrary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldSiteOptionsLibrary, siteOptionsLibrary));
	}

	@Override
	public String getDatasetName() {
		return datasetName;
	}

	@Override
	public void setDatasetName(String newDatasetName) {
		String oldDatasetName = datasetName;
		datasetName = newDatasetName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldDatasetName, datasetName));
	}

	@Override
	public boolean isUseDataset() {
		return useDataset;
	}

	@Override
	public void setUseDataset(boolean newUseDataset) {
		boolean oldUseDataset = useDataset;
		useDataset = newUseDataset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldUseDataset, useDataset));
	}

	@Override
	public String getRequestDatasetName() {
		return requestDatasetName;
	}

	@Override
	public void setRequestDatasetName(String newRequestDatasetName) {
		String oldRequestDatasetName = requestDatasetName;
		requestDatasetName = newRequestDatasetName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldRequestDatasetName, requestDatasetName));
	}

	@Override
	public boolean isUseRequestDataset() {
		return useRequestDataset;
	}

	@Override
	public void setUseRequestDataset(boolean newUseRequestDataset) {
		boolean oldUseRequestDataset = useRequestDataset;
		useRequestDataset = newUseRequestDataset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldUseRequestDataset, useRequestDataset));
	}

	@Override
	public String getOutputDatasetName() {
		return outputDatasetName;
	}

	@Override
	public void setOutputDatasetName(String newOutputDatasetName) {
		String oldOutputDatasetName = outputDatasetName;
		outputDatasetName = newOutputDatasetName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldOutputDatasetName, outputDatasetName));
	}

	@Override
	public boolean isUseOutputDataset() {
		return useOutputDataset;
	}

	@Override
	public void setUseOutputDataset(boolean newUseOutputDataset) {
		boolean oldUseOutputDataset = useOutputDataset;
		useOutputDataset = newUseOutputDataset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldUseOutputDataset, useOutputDataset));
	}

	@Override
	public String getCharacterSetName() {
		return characterSetName;
	}

	@Override
	public void setCharacterSetName(String newCharacterSetName) {
		String oldCharacterSetName = characterSetName;
		characterSetName = newCharacterSetName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldCharacterSetName, characterSetName));
	}

	@Override
	public String getSubSystem() {
		return subSystem;
	}

	@Override
	public void setSubSystem(String newSubSystem) {
		String oldSubSystem = subSystem;
		subSystem = newSubSystem;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldSubSystem, subSystem));
	}

	@Override
	public String getPlanName() {
		return planName;
	}

	@Override
	public void setPlanName(String newPlanName) {
		String oldPlanName = planName;
		planName = newPlanName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldPlanName, planName));
	}

	@Override
	public String getSqlId() {
		return sqlId;
	}

	@Override
	public void setSqlId(String newSqlId) {
		String oldSqlId = sqlId;
		sqlId = newSqlId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldSqlId, sqlId));
	}

	@Override
	public String getStepLibraries() {
		return stepLibraries;
	}

	@Override
	public void setStepLibraries(String newStepLibraries) {
		String oldStepLibraries = stepLibraries;
		stepLibraries = newStepLibraries;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldStepLibraries, stepLibraries));
	}

	// Feature IDs 8 to 31 are the attributes declared by this class; others go to the superclass.
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 8:
				return getHostName();
			case 9:
				return getUserName();
			case 10:
				return getPassword();
			case 11:
				return getJobName();
			case 12:
				return getAccountingInformation();
			case 13:
				return getProgrammersName();
			case 14:
				return new Character(getJobClass());
			case 15:
				return new Character(getMessageClass());
			case 16:
				return getProgram();
			case 17:
				return new Integer(getStatements());
			case 18:
				return new Integer(getMessages());
			case 19:
				return getNotify();
			case 20:
				return getSiteOptionsLibrary();
			case 21:
				return getDatasetName();
			case 22:
				return isUseDataset() ? Boolean.TRUE : Boolean.FALSE;
			case 23:
				return getRequestDatasetName();
			case 24:
				return isUseRequestDataset() ? Boolean.TRUE : Boolean.FALSE;
			case 25:
				return getOutputDatasetName();
			case 26:
				return isUseOutputDataset() ? Boolean.TRUE : Boolean.FALSE;
			case 27:
				return getCharacterSetName();
			case 28:
				return getSubSystem();
			case 29:
				return getPlanName();
			case 30:
				return getSqlId();
			case 31:
				return getStepLibraries();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 8:
				setHostName((String)newValue);
				return;
			case 9:
				setUserName((String)newValue);
				return;
			case 10:
				setPassword((String)newValue);
				return;
			case 11:
				setJobName((String)newValue);
				return;
			case 12:
				setAccountingInformation((String)newValue);
				return;
			case 13:
				setProgrammersName((String)newValue);
				return;
			case 14:
				setJobClass(((Character)newValue).charValue());
				return;
			case 15:
				setMessageClass(((Character)newValue).charValue());
				return;
			case 16:
				setProgram((String)newValue);
				return;
			case 17:
				setStatements(((Integer)newValue).intValue());
				return;
			case 18:
				setMessages(((Integer)newValue).intValue());
				return;
			case 19:
				setNotify((String)newValue);
				return;
			case 20:
				setSiteOptionsLibrary((String)newValue);
				return;
			case 21:
				setDatasetName((String)newValue);
				return;
			case 22:
				setUseDataset(((Boolean)newValue).booleanValue());
				return;
			case 23:
				setRequestDatasetName((String)newValue);
				return;
			case 24:
				setUseRequestDataset(((Boolean)newValue).booleanValue());
				return;
			case 25:
				setOutputDatasetName((String)newValue);
				return;
			case 26:
				setUseOutputDataset(((Boolean)newValue).booleanValue());
				return;
			case 27:
				setCharacterSetName((String)newValue);
				return;
			case 28:
				setSubSystem((String)newValue);
				return;
			case 29:
				setPlanName((String)newValue);
				return;
			case 30:
				setSqlId((String)newValue);
				return;
			case 31:
				setStepLibraries((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 8:
				setHostName(HOST_NAME_EDEFAULT);
				return;
			case 9:
				setUserName(USER_NAME_EDEFAULT);
				return;
			case 10:
				setPassword(PASSWORD_EDEFAULT);
				return;
			case 11:
				setJobName(JOB_NAME_EDEFAULT);
				return;
			case 12:
				setAccountingInformation(ACCOUNTING_INFORMATION_EDEFAULT);
				return;
			case 13:
				setProgrammersName(PROGRAMMERS_NAME_EDEFAULT);
				return;
			case 14:
				setJobClass(JOB_CLASS_EDEFAULT);
				return;
			case 15:
				setMessageClass(MESSAGE_CLASS_EDEFAULT);
				return;
			case 16:
				setProgram(PROGRAM_EDEFAULT);
				return;
			case 17:
				setStatements(STATEMENTS_EDEFAULT);
				return;
			case 18:
				setMessages(MESSAGES_EDEFAULT);
				return;
			case 19:
				setNotify(NOTIFY_EDEFAULT);
				return;
			case 20:
				setSiteOptionsLibrary(SITE_OPTIONS_LIBRARY_EDEFAULT);
				return;
			case 21:
				setDatasetName(DATASET_NAME_EDEFAULT);
				return;
			case 22:
				setUseDataset(USE_DATASET_EDEFAULT);
				return;
			case 23:
				setRequestDatasetName(REQUEST_DATASET_NAME_EDEFAULT);
				return;
			case 24:
				setUseRequestDataset(USE_REQUEST_DATASET_EDEFAULT);
				return;
			case 25:
				setOutputDatasetName(OUTPUT_DATASET_NAME_EDEFAULT);
				return;
			case 26:
				setUseOutputDataset(USE_OUTPUT_DATASET_EDEFAULT);
				return;
			case 27:
				setCharacterSetName(CHARACTER_SET_NAME_EDEFAULT);
				return;
			case 28:
				setSubSystem(SUB_SYSTEM_EDEFAULT);
				return;
			case 29:
				setPlanName(PLAN_NAME_EDEFAULT);
				return;
			case 30:
				setSqlId(SQL_ID_EDEFAULT);
				return;
			case 31:
				setStepLibraries(STEP_LIBRARIES_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 8:
				return HOST_NAME_EDEFAULT == null ? hostName != null : !HOST_NAME_EDEFAULT.equals(hostName);
			case 9:
				return USER_NAME_EDEFAULT == null ? userName != null : !USER_NAME_EDEFAULT.equals(userName);
			case 10:
				return PASSWORD_EDEFAULT == null ? password != null : !PASSWORD_EDEFAULT.equals(password);
			case 11:
				return JOB_NAME_EDEFAULT == null ? jobName != null : !JOB_NAME_EDEFAULT.equals(jobName);
			case 12:
				return ACCOUNTING_INFORMATION_EDEFAULT == null ? accountingInformation != null : !ACCOUNTING_INFORMATION_EDEFAULT.equals(accountingInformation);
			case 13:
				return PROGRAMMERS_NAME_EDEFAULT == null ? programmersName != null : !PROGRAMMERS_NAME_EDEFAULT.equals(programmersName);
			case 14:
				return jobClass != JOB_CLASS_EDEFAULT;
			case 15:
				return messageClass != MESSAGE_CLASS_EDEFAULT;
			case 16:
				return PROGRAM_EDEFAULT == null ? program != null : !PROGRAM_EDEFAULT.equals(program);
			case 17:
				return statements != STATEMENTS_EDEFAULT;
			case 18:
				return messages != MESSAGES_EDEFAULT;
			case 19:
				return NOTIFY_EDEFAULT == null ? notify != null : !NOTIFY_EDEFAULT.equals(notify);
			case 20:
				return SITE_OPTIONS_LIBRARY_EDEFAULT == null ? siteOptionsLibrary != null : !SITE_OPTIONS_LIBRARY_EDEFAULT.equals(siteOptionsLibrary);
			case 21:
				return DATASET_NAME_EDEFAULT == null ? datasetName != null : !DATASET_NAME_EDEFAULT.equals(datasetName);
			case 22:
				return useDataset != USE_DATASET_EDEFAULT;
			case 23:
				return REQUEST_DATASET_NAME_EDEFAULT == null ? requestDatasetName != null : !REQUEST_DATASET_NAME_EDEFAULT.equals(requestDatasetName);
			case 24:
				return useRequestDataset != USE_REQUEST_DATASET_EDEFAULT;
			case 25:
				return OUTPUT_DATASET_NAME_EDEFAULT == null ? outputDatasetName != null : !OUTPUT_DATASET_NAME_EDEFAULT.equals(outputDatasetName);
			case 26:
				return useOutputDataset != USE_OUTPUT_DATASET_EDEFAULT;
			case 27:
				return CHARACTER_SET_NAME_EDEFAULT == null ? characterSetName != null : !CHARACTER_SET_NAME_EDEFAULT.equals(characterSetName);
			case 28:
				return SUB_SYSTEM_EDEFAULT == null ? subSystem != null : !SUB_SYSTEM_EDEFAULT.equals(subSystem);
			case 29:
				return PLAN_NAME_EDEFAULT == null ? planName != null : !PLAN_NAME_EDEFAULT.equals(planName);
			case 30:
				return SQL_ID_EDEFAULT == null ? sqlId != null : !SQL_ID_EDEFAULT.equals(sqlId);
			case 31:
				return STEP_LIBRARIES_EDEFAULT == null ? stepLibraries != null : !STEP_LIBRARIES_EDEFAULT.equals(stepLibraries);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (hostName: ");
		result.append(hostName);
		result.append(", userName: ");
		result.append(userName);
		result.append(", password: ");
		result.append(password == null ? "null" : "****");
		result.append(", jobName: ");
		result.append(jobName);
		result.append(", accountingInformation: ");
		result.append(accountingInformation);
		result.append(", programmersName: ");
		result.append(programmersName);
		result.append(", jobClass: ");
		result.append(jobClass);
		result.append(", messageClass: ");
		result.append(messageClass);
		result.append(", program: ");
		result.append(program);
		result.append(", statements: ");
		result.append(statements);
		result.append(", messages: ");
		result.append(messages);
		result.append(", notify: ");
		result.append(notify);
		result.append(", siteOptionsLibrary: ");
		result.append(siteOptionsLibrary);
		result.append(", datasetName: ");
		result.append(datasetName);
		result.append(", useDataset: ");
		result.append(useDataset);
		result.append(", requestDatasetName: ");
		result.append(requestDatasetName);
		result.append(", useRequestDataset: ");
		result.append(useRequestDataset);
		result.append(", outputDatasetName: ");
		result.append(outputDatasetName);
		result.append(", useOutputDataset: ");
		result.append(useOutputDataset);
		result.append(", characterSetName: ");
		result.append(characterSetName);
		result.append(", subSystem: ");
		result.append(subSystem);
		result.append(", planName: ");
		result.append(planName);
		result.append(", sqlId: ");
		result.append(sqlId);
		result.append(", stepLibraries: ");
		result.append(stepLibraries);
		result.append(')');
		return result.toString();
	}


}
