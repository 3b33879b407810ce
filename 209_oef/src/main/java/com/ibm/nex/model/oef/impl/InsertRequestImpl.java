/*
 * Holds the settings of an insert request as an EMF model object. The settings are plain
 * attributes (file names, a table map name, enum choices and two ints), non-containment references
 * to a table map, report options, currency options and a directory map, a reference list of
 * per-table settings, and two Aging objects this request owns by containment. Each typed setter
 * stores its value and, only when listeners are attached, sends a SET notification carrying the
 * old and new value. The reflective eGet, eSet, eUnset and eIsSet dispatch on OEFPackage feature
 * ids to those accessors and pass any other id to AbstractRequestImpl. Proxies in the
 * non-containment references are resolved lazily on read, and eInverseRemove keeps the two owned
 * Aging fields consistent when EMF detaches a child.
 */
package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.Aging;
import com.ibm.nex.model.oef.AlwaysNeverPromptChoice;
import com.ibm.nex.model.oef.CommitDeleteMethod;
import com.ibm.nex.model.oef.CurrencyOptions;
import com.ibm.nex.model.oef.DeleteBeforeInsertProcessMethod;
import com.ibm.nex.model.oef.DirectoryMap;
import com.ibm.nex.model.oef.InsertProcessMethod;
import com.ibm.nex.model.oef.InsertRequest;
import com.ibm.nex.model.oef.InsertTableSettings;
import com.ibm.nex.model.oef.OEFPackage;
import com.ibm.nex.model.oef.ReportOptions;
import com.ibm.nex.model.oef.TableMap;
import com.ibm.nex.model.oef.YesNoChoice;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>Insert Request</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oef.impl.InsertRequestImpl#getSourceFileName <em>Source File Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.InsertRequestImpl#getControlFileName <em>Control File Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.InsertRequestImpl#getDeleteControlFileIfSuccessful <em>Delete Control File If Successful</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.InsertRequestImpl#getTableMapName <em>Table Map Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.InsertRequestImpl#getLocalTableMap <em>Local Table Map</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.InsertRequestImpl#getAlwaysShowTableMapBeforeExecution <em>Always Show Table Map Before Execution</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.InsertRequestImpl#getInsertMethod <em>Insert Method</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.InsertRequestImpl#getDeleteBeforeInsertMethod <em>Delete Before Insert Method</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.InsertRequestImpl#getCommitDeleteMethod <em>Commit Delete Method</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.InsertRequestImpl#getTableSettings <em>Table Settings</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.InsertRequestImpl#getLockTables <em>Lock Tables</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.InsertRequestImpl#getProcessFileAttachments <em>Process File Attachments</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.InsertRequestImpl#getFunctionAging <em>Function Aging</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.InsertRequestImpl#getGlobalAging <em>Global Aging</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.InsertRequestImpl#getCommitFrequency <em>Commit Frequency</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.InsertRequestImpl#getDiscardRowLimit <em>Discard Row Limit</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.InsertRequestImpl#getDisableTriggers <em>Disable Triggers</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.InsertRequestImpl#getDisableConstraints <em>Disable Constraints</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.InsertRequestImpl#getAlwaysShowCreateBeforeExecution <em>Always Show Create Before Execution</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.InsertRequestImpl#getReportOptions <em>Report Options</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.InsertRequestImpl#getCurrencyOptions <em>Currency Options</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.InsertRequestImpl#getFileAttachmentDirectoryMap <em>File Attachment Directory Map</em>}</li>
 * </ul>
 */
public class InsertRequestImpl extends AbstractRequestImpl implements InsertRequest {
	/**
	 * The default value of the '{@link #getSourceFileName() <em>Source File Name</em>}' attribute.
	 * @see #getSourceFileName()
	 */
	protected static final String SOURCE_FILE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceFileName() <em>Source File Name</em>}' attribute.
	 * @see #getSourceFileName()
	 */
	protected String sourceFileName = SOURCE_FILE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getControlFileName() <em>Control File Name</em>}' attribute.
	 * @see #getControlFileName()
	 */
	protected static final String CONTROL_FILE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getControlFileName() <em>Control File Name</em>}' attribute.
	 * @see #getControlFileName()
	 */
	protected String controlFileName = CONTROL_FILE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeleteControlFileIfSuccessful() <em>Delete Control File If Successful</em>}' attribute.
	 * @see #getDeleteControlFileIfSuccessful()
	 */
	protected static final YesNoChoice DELETE_CONTROL_FILE_IF_SUCCESSFUL_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getDeleteControlFileIfSuccessful() <em>Delete Control File If Successful</em>}' attribute.
	 * @see #getDeleteControlFileIfSuccessful()
	 */
	protected YesNoChoice deleteControlFileIfSuccessful = DELETE_CONTROL_FILE_IF_SUCCESSFUL_EDEFAULT;

	/**
	 * The default value of the '{@link #getTableMapName() <em>Table Map Name</em>}' attribute.
	 * @see #getTableMapName()
	 */
	protected static final String TABLE_MAP_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTableMapName() <em>Table Map Name</em>}' attribute.
	 * @see #getTableMapName()
	 */
	protected String tableMapName = TABLE_MAP_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getLocalTableMap() <em>Local Table Map</em>}' reference.
	 * @see #getLocalTableMap()
	 */
	protected TableMap localTableMap;

	/**
	 * The default value of the '{@link #getAlwaysShowTableMapBeforeExecution() <em>Always Show Table Map Before Execution</em>}' attribute.
	 * @see #getAlwaysShowTableMapBeforeExecution()
	 */
	protected static final YesNoChoice ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getAlwaysShowTableMapBeforeExecution() <em>Always Show Table Map Before Execution</em>}' attribute.
	 * @see #getAlwaysShowTableMapBeforeExecution()
	 */
	protected YesNoChoice alwaysShowTableMapBeforeExecution = ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getInsertMethod() <em>Insert Method</em>}' attribute.
	 * @see #getInsertMethod()
	 */
	protected static final InsertProcessMethod INSERT_METHOD_EDEFAULT = InsertProcessMethod.NULL;

	/**
	 * The cached value of the '{@link #getInsertMethod() <em>Insert Method</em>}' attribute.
	 * @see #getInsertMethod()
	 */
	protected InsertProcessMethod insertMethod = INSERT_METHOD_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeleteBeforeInsertMethod() <em>Delete Before Insert Method</em>}' attribute.
	 * @see #getDeleteBeforeInsertMethod()
	 */
	protected static final DeleteBeforeInsertProcessMethod DELETE_BEFORE_INSERT_METHOD_EDEFAULT = DeleteBeforeInsertProcessMethod.NULL;

	/**
	 * The cached value of the '{@link #getDeleteBeforeInsertMethod() <em>Delete Before Insert Method</em>}' attribute.
	 * @see #getDeleteBeforeInsertMethod()
	 */
	protected DeleteBeforeInsertProcessMethod deleteBeforeInsertMethod = DELETE_BEFORE_INSERT_METHOD_EDEFAULT;

	/**
	 * The default value of the '{@link #getCommitDeleteMethod() <em>Commit Delete Method</em>}' attribute.
	 * @see #getCommitDeleteMethod()
	 */
	protected static final CommitDeleteMethod COMMIT_DELETE_METHOD_EDEFAULT = CommitDeleteMethod.NULL;

	/**
	 * The cached value of the '{@link #getCommitDeleteMethod() <em>Commit Delete Method</em>}' attribute.
	 * @see #getCommitDeleteMethod()
	 */
	protected CommitDeleteMethod commitDeleteMethod = COMMIT_DELETE_METHOD_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTableSettings() <em>Table Settings</em>}' reference list.
	 * @see #getTableSettings()
	 */
	protected EList<InsertTableSettings> tableSettings;

	/**
	 * The default value of the '{@link #getLockTables() <em>Lock Tables</em>}' attribute.
	 * @see #getLockTables()
	 */
	protected static final YesNoChoice LOCK_TABLES_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getLockTables() <em>Lock Tables</em>}' attribute.
	 * @see #getLockTables()
	 */
	protected YesNoChoice lockTables = LOCK_TABLES_EDEFAULT;

	/**
	 * The default value of the '{@link #getProcessFileAttachments() <em>Process File Attachments</em>}' attribute.
	 * @see #getProcessFileAttachments()
	 */
	protected static final YesNoChoice PROCESS_FILE_ATTACHMENTS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getProcessFileAttachments() <em>Process File Attachments</em>}' attribute.
	 * @see #getProcessFileAttachments()
	 */
	protected YesNoChoice processFileAttachments = PROCESS_FILE_ATTACHMENTS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFunctionAging() <em>Function Aging</em>}' containment reference.
	 * @see #getFunctionAging()
	 */
	protected Aging functionAging;

	/**
	 * The cached value of the '{@link #getGlobalAging() <em>Global Aging</em>}' containment reference.
	 * @see #getGlobalAging()
	 */
	protected Aging globalAging;

	/**
	 * The default value of the '{@link #getCommitFrequency() <em>Commit Frequency</em>}' attribute.
	 * @see #getCommitFrequency()
	 */
	protected static final int COMMIT_FREQUENCY_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getCommitFrequency() <em>Commit Frequency</em>}' attribute.
	 * @see #getCommitFrequency()
	 */
	protected int commitFrequency = COMMIT_FREQUENCY_EDEFAULT;

	/**
	 * The default value of the '{@link #getDiscardRowLimit() <em>Discard Row Limit</em>}' attribute.
	 * @see #getDiscardRowLimit()
	 */
	protected static final int DISCARD_ROW_LIMIT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDiscardRowLimit() <em>Discard Row Limit</em>}' attribute.
	 * @see #getDiscardRowLimit()
	 */
	protected int discardRowLimit = DISCARD_ROW_LIMIT_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisableTriggers() <em>Disable Triggers</em>}' attribute.
	 * @see #getDisableTriggers()
	 */
	protected static final AlwaysNeverPromptChoice DISABLE_TRIGGERS_EDEFAULT = AlwaysNeverPromptChoice.NULL;

	/**
	 * The cached value of the '{@link #getDisableTriggers() <em>Disable Triggers</em>}' attribute.
	 * @see #getDisableTriggers()
	 */
	protected AlwaysNeverPromptChoice disableTriggers = DISABLE_TRIGGERS_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisableConstraints() <em>Disable Constraints</em>}' attribute.
	 * @see #getDisableConstraints()
	 */
	protected static final AlwaysNeverPromptChoice DISABLE_CONSTRAINTS_EDEFAULT = AlwaysNeverPromptChoice.NULL;

	/**
	 * The cached value of the '{@link #getDisableConstraints() <em>Disable Constraints</em>}' attribute.
	 * @see #getDisableConstraints()
	 */
	protected AlwaysNeverPromptChoice disableConstraints = DISABLE_CONSTRAINTS_EDEFAULT;

	/**
	 * The default value of the '{@link #getAlwaysShowCreateBeforeExecution() <em>Always Show Create Before Execution</em>}' attribute.
	 * @see #getAlwaysShowCreateBeforeExecution()
	 */
	protected static final YesNoChoice ALWAYS_SHOW_CREATE_BEFORE_EXECUTION_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getAlwaysShowCreateBeforeExecution() <em>Always Show Create Before Execution</em>}' attribute.
	 * @see #getAlwaysShowCreateBeforeExecution()
	 */
	protected YesNoChoice alwaysShowCreateBeforeExecution = ALWAYS_SHOW_CREATE_BEFORE_EXECUTION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getReportOptions() <em>Report Options</em>}' reference.
	 * @see #getReportOptions()
	 */
	protected ReportOptions reportOptions;

	/**
	 * The cached value of the '{@link #getCurrencyOptions() <em>Currency Options</em>}' reference.
	 * @see #getCurrencyOptions()
	 */
	protected CurrencyOptions currencyOptions;

	/**
	 * The cached value of the '{@link #getFileAttachmentDirectoryMap() <em>File Attachment Directory Map</em>}' reference.
	 * @see #getFileAttachmentDirectoryMap()
	 */
	protected DirectoryMap fileAttachmentDirectoryMap;

	/**
	 * Protected, so only code in this package or in subclasses can create instances. Every field
	 * starts at its EDEFAULT value or null, so a fresh request reports each feature of this class
	 * as unset in eIsSet.
	 */
	protected InsertRequestImpl() {
		super();
	}

	/**
	 * Returns the metaclass literal for insert requests; EMF's reflective layer maps it to the
	 * feature ids used in the switches further down, so this must stay in step with OEFPackage.
	 */
	@Override
	protected EClass eStaticClass() {
		return OEFPackage.Literals.INSERT_REQUEST;
	}

	/**
	 * Plain field read; returns null until a name has been set.
	 */
	public String getSourceFileName() {
		return sourceFileName;
	}

	/**
	 * The default is null, so null is stored as is and later reads as unset. The old value is
	 * captured before assignment so the notification can carry both values; the notification
	 * object is only built when eNotificationRequired reports listeners.
	 */
	public void setSourceFileName(String newSourceFileName) {
		String oldSourceFileName = sourceFileName;
		sourceFileName = newSourceFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.INSERT_REQUEST__SOURCE_FILE_NAME, oldSourceFileName, sourceFileName));
	}

	/**
	 * Plain field read, null until set.
	 */
	public String getControlFileName() {
		return controlFileName;
	}

	/**
	 * Same pattern as setSourceFileName: capture old value, assign, notify only if someone
	 * listens.
	 */
	public void setControlFileName(String newControlFileName) {
		String oldControlFileName = controlFileName;
		controlFileName = newControlFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.INSERT_REQUEST__CONTROL_FILE_NAME, oldControlFileName, controlFileName));
	}

	/**
	 * Never returns Java null, because the field starts at the NULL literal and the setter maps
	 * null to it.
	 */
	public YesNoChoice getDeleteControlFileIfSuccessful() {
		return deleteControlFileIfSuccessful;
	}

	/**
	 * A null argument is replaced by YesNoChoice.NULL, so the field never holds Java null and
	 * eIsSet can compare by identity. Example: setDeleteControlFileIfSuccessful(null) stores
	 * YesNoChoice.NULL and, with listeners present, notifies a change from the previous literal to
	 * NULL.
	 */
	public void setDeleteControlFileIfSuccessful(YesNoChoice newDeleteControlFileIfSuccessful) {
		YesNoChoice oldDeleteControlFileIfSuccessful = deleteControlFileIfSuccessful;
		deleteControlFileIfSuccessful = newDeleteControlFileIfSuccessful == null ? DELETE_CONTROL_FILE_IF_SUCCESSFUL_EDEFAULT
				: newDeleteControlFileIfSuccessful;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					OEFPackage.INSERT_REQUEST__DELETE_CONTROL_FILE_IF_SUCCESSFUL, oldDeleteControlFileIfSuccessful, deleteControlFileIfSuccessful));
	}

	/**
	 * Plain field read, null until set.
	 */
	public String getTableMapName() {
		return tableMapName;
	}

	/**
	 * Stores the name as given, null included; no lookup of any table map happens here.
	 */
	public void setTableMapName(String newTableMapName) {
		String oldTableMapName = tableMapName;
		tableMapName = newTableMapName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.INSERT_REQUEST__TABLE_MAP_NAME, oldTableMapName, tableMapName));
	}

	/**
	 * If the stored reference is an unresolved proxy, eResolveProxy tries to load its target and
	 * the field is overwritten with the result, so later reads skip resolution. When resolution
	 * fails EMF hands back the proxy itself, so the field stays a proxy and no notification is
	 * sent.
	 */
	public TableMap getLocalTableMap() {
		if (localTableMap != null && localTableMap.eIsProxy()) {
			InternalEObject oldLocalTableMap = (InternalEObject) localTableMap;
			localTableMap = (TableMap) eResolveProxy(oldLocalTableMap);
			// A RESOLVE notification is only meaningful when the stored object actually changed,
			// so an unresolvable proxy produces no event.
			if (localTableMap != oldLocalTableMap) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, OEFPackage.INSERT_REQUEST__LOCAL_TABLE_MAP, oldLocalTableMap,
							localTableMap));
			}
		}
		return localTableMap;
	}

	/**
	 * Returns the stored reference without resolving it, so the result may be a proxy; eGet uses
	 * this when its resolve flag is false.
	 */
	public TableMap basicGetLocalTableMap() {
		return localTableMap;
	}

	/**
	 * A non-containment reference with no opposite, so neither the old nor the new TableMap is
	 * told about the change; passing null clears it and eIsSet then reports false.
	 */
	public void setLocalTableMap(TableMap newLocalTableMap) {
		TableMap oldLocalTableMap = localTableMap;
		localTableMap = newLocalTableMap;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.INSERT_REQUEST__LOCAL_TABLE_MAP, oldLocalTableMap, localTableMap));
	}

	/**
	 * Never returns Java null; the setter maps null to the NULL literal.
	 */
	public YesNoChoice getAlwaysShowTableMapBeforeExecution() {
		return alwaysShowTableMapBeforeExecution;
	}

	/**
	 * Null is mapped to the NULL literal, keeping the identity check in eIsSet valid.
	 */
	public void setAlwaysShowTableMapBeforeExecution(YesNoChoice newAlwaysShowTableMapBeforeExecution) {
		YesNoChoice oldAlwaysShowTableMapBeforeExecution = alwaysShowTableMapBeforeExecution;
		alwaysShowTableMapBeforeExecution = newAlwaysShowTableMapBeforeExecution == null ? ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION_EDEFAULT
				: newAlwaysShowTableMapBeforeExecution;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					OEFPackage.INSERT_REQUEST__ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION, oldAlwaysShowTableMapBeforeExecution, alwaysShowTableMapBeforeExecution));
	}

	/**
	 * Never Java null; see the null mapping in the setter.
	 */
	public InsertProcessMethod getInsertMethod() {
		return insertMethod;
	}

	/**
	 * Null becomes InsertProcessMethod.NULL, the same literal the field starts with, so eIsSet
	 * then reports the feature as unset.
	 */
	public void setInsertMethod(InsertProcessMethod newInsertMethod) {
		InsertProcessMethod oldInsertMethod = insertMethod;
		insertMethod = newInsertMethod == null ? INSERT_METHOD_EDEFAULT : newInsertMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.INSERT_REQUEST__INSERT_METHOD, oldInsertMethod, insertMethod));
	}

	/**
	 * Never Java null; the setter maps null to the NULL literal.
	 */
	public DeleteBeforeInsertProcessMethod getDeleteBeforeInsertMethod() {
		return deleteBeforeInsertMethod;
	}

	/**
	 * Null becomes DeleteBeforeInsertProcessMethod.NULL before the notification is built, so
	 * listeners see the stored literal rather than null.
	 */
	public void setDeleteBeforeInsertMethod(DeleteBeforeInsertProcessMethod newDeleteBeforeInsertMethod) {
		DeleteBeforeInsertProcessMethod oldDeleteBeforeInsertMethod = deleteBeforeInsertMethod;
		deleteBeforeInsertMethod = newDeleteBeforeInsertMethod == null ? DELETE_BEFORE_INSERT_METHOD_EDEFAULT : newDeleteBeforeInsertMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.INSERT_REQUEST__DELETE_BEFORE_INSERT_METHOD, oldDeleteBeforeInsertMethod,
					deleteBeforeInsertMethod));
	}

	/**
	 * Never Java null; the setter maps null to the NULL literal.
	 */
	public CommitDeleteMethod getCommitDeleteMethod() {
		return commitDeleteMethod;
	}

	/**
	 * Null becomes CommitDeleteMethod.NULL; otherwise the literal is stored as given.
	 */
	public void setCommitDeleteMethod(CommitDeleteMethod newCommitDeleteMethod) {
		CommitDeleteMethod oldCommitDeleteMethod = commitDeleteMethod;
		commitDeleteMethod = newCommitDeleteMethod == null ? COMMIT_DELETE_METHOD_EDEFAULT : newCommitDeleteMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.INSERT_REQUEST__COMMIT_DELETE_METHOD, oldCommitDeleteMethod, commitDeleteMethod));
	}

	/**
	 * Creates the list lazily on first call, which lets eIsSet test the field for null without
	 * forcing creation. The EObjectResolvingEList holds InsertTableSettings owned elsewhere,
	 * resolves proxies as elements are read, and fires its own ADD and REMOVE notifications with
	 * this object as notifier under the table settings feature id.
	 */
	public EList<InsertTableSettings> getTableSettings() {
		if (tableSettings == null) {
			tableSettings = new EObjectResolvingEList<InsertTableSettings>(InsertTableSettings.class, this, OEFPackage.INSERT_REQUEST__TABLE_SETTINGS);
		}
		return tableSettings;
	}

	/**
	 * Never Java null; the setter maps null to the NULL literal.
	 */
	public YesNoChoice getLockTables() {
		return lockTables;
	}

	/**
	 * Null becomes YesNoChoice.NULL, so clearing the choice and never setting it look the same to
	 * eIsSet.
	 */
	public void setLockTables(YesNoChoice newLockTables) {
		YesNoChoice oldLockTables = lockTables;
		lockTables = newLockTables == null ? LOCK_TABLES_EDEFAULT : newLockTables;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.INSERT_REQUEST__LOCK_TABLES, oldLockTables, lockTables));
	}

	/**
	 * Never Java null; the setter maps null to the NULL literal.
	 */
	public YesNoChoice getProcessFileAttachments() {
		return processFileAttachments;
	}

	/**
	 * Null becomes YesNoChoice.NULL before storing and notifying.
	 */
	public void setProcessFileAttachments(YesNoChoice newProcessFileAttachments) {
		YesNoChoice oldProcessFileAttachments = processFileAttachments;
		processFileAttachments = newProcessFileAttachments == null ? PROCESS_FILE_ATTACHMENTS_EDEFAULT : newProcessFileAttachments;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.INSERT_REQUEST__PROCESS_FILE_ATTACHMENTS, oldProcessFileAttachments,
					processFileAttachments));
	}

	/**
	 * Returns the contained object as is; containment children are not resolved as proxies here,
	 * unlike the non-containment getters.
	 */
	public Aging getFunctionAging() {
		return functionAging;
	}

	/**
	 * Low-level half of the containment update: assigns the field and, when listeners exist, adds
	 * a SET notification to the chain instead of sending it. If msgs is null the new notification
	 * becomes the chain itself. It does not change either Aging object's container, and the caller
	 * must dispatch the returned chain.
	 */
	public NotificationChain basicSetFunctionAging(Aging newFunctionAging, NotificationChain msgs) {
		Aging oldFunctionAging = functionAging;
		functionAging = newFunctionAging;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, OEFPackage.INSERT_REQUEST__FUNCTION_AGING, oldFunctionAging,
					newFunctionAging);
			// Starts a chain when none was passed, otherwise appends so that all events of one
			// change go out together.
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * For a different object, the old child is detached with eInverseRemove and the new one
	 * attached with eInverseAdd, which in EMF also takes it out of any container it had; then the
	 * field is assigned and the collected notifications are dispatched together. For the same
	 * object, null to null included, nothing changes but a SET notification with equal old and new
	 * values still goes out when listeners exist.
	 */
	public void setFunctionAging(Aging newFunctionAging) {
		if (newFunctionAging != functionAging) {
			NotificationChain msgs = null;
			// Detaching the old child first clears its container pointer, so it no longer claims
			// this request as its owner.
			if (functionAging != null)
				msgs = ((InternalEObject) functionAging).eInverseRemove(this, -16, null, msgs);
			// Attaching sets this request as the new child's container; the negative id passed
			// here and in the removal call above must match.
			if (newFunctionAging != null)
				msgs = ((InternalEObject) newFunctionAging).eInverseAdd(this, -16, null, msgs);
			// The field is assigned after both inverse calls so their notifications and this SET
			// end in one chain, dispatched once.
			msgs = basicSetFunctionAging(newFunctionAging, msgs);
			// The chain stays null when no listener required a notification, so there is nothing
			// to dispatch.
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.INSERT_REQUEST__FUNCTION_AGING, newFunctionAging, newFunctionAging));
	}

	/**
	 * Returns the second contained Aging as is, without proxy resolution.
	 */
	public Aging getGlobalAging() {
		return globalAging;
	}

	/**
	 * Same as basicSetFunctionAging but for the global aging feature: assigns, queues a SET
	 * notification if listeners exist, and leaves container changes to the caller.
	 */
	public NotificationChain basicSetGlobalAging(Aging newGlobalAging, NotificationChain msgs) {
		Aging oldGlobalAging = globalAging;
		globalAging = newGlobalAging;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, OEFPackage.INSERT_REQUEST__GLOBAL_AGING, oldGlobalAging,
					newGlobalAging);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Mirrors setFunctionAging for the second containment, using its own negative id and feature
	 * id. The two aging fields are independent slots; each is detached and attached through its
	 * own inverse calls.
	 */
	public void setGlobalAging(Aging newGlobalAging) {
		if (newGlobalAging != globalAging) {
			NotificationChain msgs = null;
			// Detach the old global aging before attaching the new one so the old child's
			// container is cleared.
			if (globalAging != null)
				msgs = ((InternalEObject) globalAging).eInverseRemove(this, -17, null, msgs);
			if (newGlobalAging != null)
				msgs = ((InternalEObject) newGlobalAging).eInverseAdd(this, -17, null, msgs);
			// Assign after the inverse calls so every event of this change lands in one chain.
			msgs = basicSetGlobalAging(newGlobalAging, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.INSERT_REQUEST__GLOBAL_AGING, newGlobalAging, newGlobalAging));
	}

	/**
	 * Plain int read; 0 is both the default and a possible explicit value.
	 */
	public int getCommitFrequency() {
		return commitFrequency;
	}

	/**
	 * No range check: any int, negative included, is stored and notified as is.
	 */
	public void setCommitFrequency(int newCommitFrequency) {
		int oldCommitFrequency = commitFrequency;
		commitFrequency = newCommitFrequency;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.INSERT_REQUEST__COMMIT_FREQUENCY, oldCommitFrequency, commitFrequency));
	}

	/**
	 * Plain int read; 0 until set.
	 */
	public int getDiscardRowLimit() {
		return discardRowLimit;
	}

	/**
	 * Accepts any int without validation; the old value is captured for the notification.
	 */
	public void setDiscardRowLimit(int newDiscardRowLimit) {
		int oldDiscardRowLimit = discardRowLimit;
		discardRowLimit = newDiscardRowLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.INSERT_REQUEST__DISCARD_ROW_LIMIT, oldDiscardRowLimit, discardRowLimit));
	}

	/**
	 * Never Java null; the setter maps null to the NULL literal.
	 */
	public AlwaysNeverPromptChoice getDisableTriggers() {
		return disableTriggers;
	}

	/**
	 * Null becomes AlwaysNeverPromptChoice.NULL so the field always holds a literal.
	 */
	public void setDisableTriggers(AlwaysNeverPromptChoice newDisableTriggers) {
		AlwaysNeverPromptChoice oldDisableTriggers = disableTriggers;
		disableTriggers = newDisableTriggers == null ? DISABLE_TRIGGERS_EDEFAULT : newDisableTriggers;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.INSERT_REQUEST__DISABLE_TRIGGERS, oldDisableTriggers, disableTriggers));
	}

	/**
	 * Never Java null; the setter maps null to the NULL literal.
	 */
	public AlwaysNeverPromptChoice getDisableConstraints() {
		return disableConstraints;
	}

	/**
	 * Null becomes AlwaysNeverPromptChoice.NULL, matching the initial value.
	 */
	public void setDisableConstraints(AlwaysNeverPromptChoice newDisableConstraints) {
		AlwaysNeverPromptChoice oldDisableConstraints = disableConstraints;
		disableConstraints = newDisableConstraints == null ? DISABLE_CONSTRAINTS_EDEFAULT : newDisableConstraints;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.INSERT_REQUEST__DISABLE_CONSTRAINTS, oldDisableConstraints,
					disableConstraints));
	}

	/**
	 * Never Java null; the setter maps null to the NULL literal.
	 */
	public YesNoChoice getAlwaysShowCreateBeforeExecution() {
		return alwaysShowCreateBeforeExecution;
	}

	/**
	 * Null becomes YesNoChoice.NULL before the value is stored and listeners are told.
	 */
	public void setAlwaysShowCreateBeforeExecution(YesNoChoice newAlwaysShowCreateBeforeExecution) {
		YesNoChoice oldAlwaysShowCreateBeforeExecution = alwaysShowCreateBeforeExecution;
		alwaysShowCreateBeforeExecution = newAlwaysShowCreateBeforeExecution == null ? ALWAYS_SHOW_CREATE_BEFORE_EXECUTION_EDEFAULT
				: newAlwaysShowCreateBeforeExecution;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					OEFPackage.INSERT_REQUEST__ALWAYS_SHOW_CREATE_BEFORE_EXECUTION, oldAlwaysShowCreateBeforeExecution, alwaysShowCreateBeforeExecution));
	}

	/**
	 * Same lazy proxy resolution as getLocalTableMap: a proxy is swapped for its resolved target,
	 * and RESOLVE is sent only when the object changed.
	 */
	public ReportOptions getReportOptions() {
		if (reportOptions != null && reportOptions.eIsProxy()) {
			InternalEObject oldReportOptions = (InternalEObject) reportOptions;
			reportOptions = (ReportOptions) eResolveProxy(oldReportOptions);
			if (reportOptions != oldReportOptions) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, OEFPackage.INSERT_REQUEST__REPORT_OPTIONS, oldReportOptions, reportOptions));
			}
		}
		return reportOptions;
	}

	/**
	 * Unresolved read used by eGet when resolve is false; may return a proxy.
	 */
	public ReportOptions basicGetReportOptions() {
		return reportOptions;
	}

	/**
	 * Non-containment, no opposite: only this field changes and the ReportOptions object is not
	 * told.
	 */
	public void setReportOptions(ReportOptions newReportOptions) {
		ReportOptions oldReportOptions = reportOptions;
		reportOptions = newReportOptions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.INSERT_REQUEST__REPORT_OPTIONS, oldReportOptions, reportOptions));
	}

	/**
	 * Resolves a proxy on read and caches the result in the field; a proxy that cannot be resolved
	 * is returned unchanged with no notification.
	 */
	public CurrencyOptions getCurrencyOptions() {
		if (currencyOptions != null && currencyOptions.eIsProxy()) {
			InternalEObject oldCurrencyOptions = (InternalEObject) currencyOptions;
			currencyOptions = (CurrencyOptions) eResolveProxy(oldCurrencyOptions);
			if (currencyOptions != oldCurrencyOptions) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, OEFPackage.INSERT_REQUEST__CURRENCY_OPTIONS, oldCurrencyOptions,
							currencyOptions));
			}
		}
		return currencyOptions;
	}

	/**
	 * Returns the stored reference, proxy or not, without triggering a load.
	 */
	public CurrencyOptions basicGetCurrencyOptions() {
		return currencyOptions;
	}

	/**
	 * Replaces the reference; null clears it so eIsSet reports false.
	 */
	public void setCurrencyOptions(CurrencyOptions newCurrencyOptions) {
		CurrencyOptions oldCurrencyOptions = currencyOptions;
		currencyOptions = newCurrencyOptions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.INSERT_REQUEST__CURRENCY_OPTIONS, oldCurrencyOptions, currencyOptions));
	}

	/**
	 * Same proxy handling as the other non-containment getters, caching the resolved DirectoryMap
	 * in the field.
	 */
	public DirectoryMap getFileAttachmentDirectoryMap() {
		if (fileAttachmentDirectoryMap != null && fileAttachmentDirectoryMap.eIsProxy()) {
			InternalEObject oldFileAttachmentDirectoryMap = (InternalEObject) fileAttachmentDirectoryMap;
			fileAttachmentDirectoryMap = (DirectoryMap) eResolveProxy(oldFileAttachmentDirectoryMap);
			if (fileAttachmentDirectoryMap != oldFileAttachmentDirectoryMap) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, OEFPackage.INSERT_REQUEST__FILE_ATTACHMENT_DIRECTORY_MAP,
							oldFileAttachmentDirectoryMap, fileAttachmentDirectoryMap));
			}
		}
		return fileAttachmentDirectoryMap;
	}

	/**
	 * Unresolved read for eGet with resolve false.
	 */
	public DirectoryMap basicGetFileAttachmentDirectoryMap() {
		return fileAttachmentDirectoryMap;
	}

	/**
	 * Replaces the reference without informing the old or new DirectoryMap.
	 */
	public void setFileAttachmentDirectoryMap(DirectoryMap newFileAttachmentDirectoryMap) {
		DirectoryMap oldFileAttachmentDirectoryMap = fileAttachmentDirectoryMap;
		fileAttachmentDirectoryMap = newFileAttachmentDirectoryMap;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.INSERT_REQUEST__FILE_ATTACHMENT_DIRECTORY_MAP, oldFileAttachmentDirectoryMap,
					fileAttachmentDirectoryMap));
	}

	/**
	 * When EMF moves a contained Aging to another container, it calls back here with the feature
	 * the child left; the matching case clears that field through basicSet without a further
	 * inverse call, avoiding a loop. Other feature ids go to the superclass.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case OEFPackage.INSERT_REQUEST__FUNCTION_AGING:
			return basicSetFunctionAging(null, msgs);
		case OEFPackage.INSERT_REQUEST__GLOBAL_AGING:
			return basicSetGlobalAging(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Reflective read keyed by OEFPackage feature ids. The resolve flag only matters for the four
	 * single non-containment references; int features come back boxed as Integer, and ids not
	 * listed go to the superclass along with coreType.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case OEFPackage.INSERT_REQUEST__SOURCE_FILE_NAME:
			return getSourceFileName();
		case OEFPackage.INSERT_REQUEST__CONTROL_FILE_NAME:
			return getControlFileName();
		case OEFPackage.INSERT_REQUEST__DELETE_CONTROL_FILE_IF_SUCCESSFUL:
			return getDeleteControlFileIfSuccessful();
		case OEFPackage.INSERT_REQUEST__TABLE_MAP_NAME:
			return getTableMapName();
		case OEFPackage.INSERT_REQUEST__LOCAL_TABLE_MAP:
			// resolve true triggers proxy resolution and caching; false returns whatever is
			// stored, proxy included.
			if (resolve)
				return getLocalTableMap();
			return basicGetLocalTableMap();
		case OEFPackage.INSERT_REQUEST__ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION:
			return getAlwaysShowTableMapBeforeExecution();
		case OEFPackage.INSERT_REQUEST__INSERT_METHOD:
			return getInsertMethod();
		case OEFPackage.INSERT_REQUEST__DELETE_BEFORE_INSERT_METHOD:
			return getDeleteBeforeInsertMethod();
		case OEFPackage.INSERT_REQUEST__COMMIT_DELETE_METHOD:
			return getCommitDeleteMethod();
		case OEFPackage.INSERT_REQUEST__TABLE_SETTINGS:
			// Returns the live list, creating it if needed, so callers can change it in place.
			return getTableSettings();
		case OEFPackage.INSERT_REQUEST__LOCK_TABLES:
			return getLockTables();
		case OEFPackage.INSERT_REQUEST__PROCESS_FILE_ATTACHMENTS:
			return getProcessFileAttachments();
		case OEFPackage.INSERT_REQUEST__FUNCTION_AGING:
			return getFunctionAging();
		case OEFPackage.INSERT_REQUEST__GLOBAL_AGING:
			return getGlobalAging();
		case OEFPackage.INSERT_REQUEST__COMMIT_FREQUENCY:
			return getCommitFrequency();
		case OEFPackage.INSERT_REQUEST__DISCARD_ROW_LIMIT:
			return getDiscardRowLimit();
		case OEFPackage.INSERT_REQUEST__DISABLE_TRIGGERS:
			return getDisableTriggers();
		case OEFPackage.INSERT_REQUEST__DISABLE_CONSTRAINTS:
			return getDisableConstraints();
		case OEFPackage.INSERT_REQUEST__ALWAYS_SHOW_CREATE_BEFORE_EXECUTION:
			return getAlwaysShowCreateBeforeExecution();
		case OEFPackage.INSERT_REQUEST__REPORT_OPTIONS:
			if (resolve)
				return getReportOptions();
			return basicGetReportOptions();
		case OEFPackage.INSERT_REQUEST__CURRENCY_OPTIONS:
			if (resolve)
				return getCurrencyOptions();
			return basicGetCurrencyOptions();
		case OEFPackage.INSERT_REQUEST__FILE_ATTACHMENT_DIRECTORY_MAP:
			if (resolve)
				return getFileAttachmentDirectoryMap();
			return basicGetFileAttachmentDirectoryMap();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write that routes each id to its typed setter, so null mapping and notifications
	 * behave as with direct calls. The unchecked warning comes from casting newValue to a
	 * collection for the table settings list.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case OEFPackage.INSERT_REQUEST__SOURCE_FILE_NAME:
			setSourceFileName((String) newValue);
			return;
		case OEFPackage.INSERT_REQUEST__CONTROL_FILE_NAME:
			setControlFileName((String) newValue);
			return;
		case OEFPackage.INSERT_REQUEST__DELETE_CONTROL_FILE_IF_SUCCESSFUL:
			setDeleteControlFileIfSuccessful((YesNoChoice) newValue);
			return;
		case OEFPackage.INSERT_REQUEST__TABLE_MAP_NAME:
			setTableMapName((String) newValue);
			return;
		case OEFPackage.INSERT_REQUEST__LOCAL_TABLE_MAP:
			setLocalTableMap((TableMap) newValue);
			return;
		case OEFPackage.INSERT_REQUEST__ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION:
			setAlwaysShowTableMapBeforeExecution((YesNoChoice) newValue);
			return;
		case OEFPackage.INSERT_REQUEST__INSERT_METHOD:
			setInsertMethod((InsertProcessMethod) newValue);
			return;
		case OEFPackage.INSERT_REQUEST__DELETE_BEFORE_INSERT_METHOD:
			setDeleteBeforeInsertMethod((DeleteBeforeInsertProcessMethod) newValue);
			return;
		case OEFPackage.INSERT_REQUEST__COMMIT_DELETE_METHOD:
			setCommitDeleteMethod((CommitDeleteMethod) newValue);
			return;
		case OEFPackage.INSERT_REQUEST__TABLE_SETTINGS:
			// Replaces the contents instead of the list object: clear then addAll leaves exactly
			// the given elements, and listeners see the removals followed by the additions.
			getTableSettings().clear();
			getTableSettings().addAll((Collection<? extends InsertTableSettings>) newValue);
			return;
		case OEFPackage.INSERT_REQUEST__LOCK_TABLES:
			setLockTables((YesNoChoice) newValue);
			return;
		case OEFPackage.INSERT_REQUEST__PROCESS_FILE_ATTACHMENTS:
			setProcessFileAttachments((YesNoChoice) newValue);
			return;
		case OEFPackage.INSERT_REQUEST__FUNCTION_AGING:
			setFunctionAging((Aging) newValue);
			return;
		case OEFPackage.INSERT_REQUEST__GLOBAL_AGING:
			setGlobalAging((Aging) newValue);
			return;
		case OEFPackage.INSERT_REQUEST__COMMIT_FREQUENCY:
			// Unboxing requires newValue to be a non-null Integer; null makes the unboxing throw
			// NullPointerException.
			setCommitFrequency((Integer) newValue);
			return;
		case OEFPackage.INSERT_REQUEST__DISCARD_ROW_LIMIT:
			// Same unboxing rule as commit frequency: a non-null Integer is required.
			setDiscardRowLimit((Integer) newValue);
			return;
		case OEFPackage.INSERT_REQUEST__DISABLE_TRIGGERS:
			setDisableTriggers((AlwaysNeverPromptChoice) newValue);
			return;
		case OEFPackage.INSERT_REQUEST__DISABLE_CONSTRAINTS:
			setDisableConstraints((AlwaysNeverPromptChoice) newValue);
			return;
		case OEFPackage.INSERT_REQUEST__ALWAYS_SHOW_CREATE_BEFORE_EXECUTION:
			setAlwaysShowCreateBeforeExecution((YesNoChoice) newValue);
			return;
		case OEFPackage.INSERT_REQUEST__REPORT_OPTIONS:
			setReportOptions((ReportOptions) newValue);
			return;
		case OEFPackage.INSERT_REQUEST__CURRENCY_OPTIONS:
			setCurrencyOptions((CurrencyOptions) newValue);
			return;
		case OEFPackage.INSERT_REQUEST__FILE_ATTACHMENT_DIRECTORY_MAP:
			setFileAttachmentDirectoryMap((DirectoryMap) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores defaults through the typed setters, so listeners are notified and containment
	 * bookkeeping runs; afterwards eIsSet reports false for the same id.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case OEFPackage.INSERT_REQUEST__SOURCE_FILE_NAME:
			setSourceFileName(SOURCE_FILE_NAME_EDEFAULT);
			return;
		case OEFPackage.INSERT_REQUEST__CONTROL_FILE_NAME:
			setControlFileName(CONTROL_FILE_NAME_EDEFAULT);
			return;
		case OEFPackage.INSERT_REQUEST__DELETE_CONTROL_FILE_IF_SUCCESSFUL:
			setDeleteControlFileIfSuccessful(DELETE_CONTROL_FILE_IF_SUCCESSFUL_EDEFAULT);
			return;
		case OEFPackage.INSERT_REQUEST__TABLE_MAP_NAME:
			setTableMapName(TABLE_MAP_NAME_EDEFAULT);
			return;
		case OEFPackage.INSERT_REQUEST__LOCAL_TABLE_MAP:
			// The cast to TableMap picks the setter overload for a null argument; unsetting a
			// reference means clearing it.
			setLocalTableMap((TableMap) null);
			return;
		case OEFPackage.INSERT_REQUEST__ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION:
			setAlwaysShowTableMapBeforeExecution(ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION_EDEFAULT);
			return;
		case OEFPackage.INSERT_REQUEST__INSERT_METHOD:
			setInsertMethod(INSERT_METHOD_EDEFAULT);
			return;
		case OEFPackage.INSERT_REQUEST__DELETE_BEFORE_INSERT_METHOD:
			setDeleteBeforeInsertMethod(DELETE_BEFORE_INSERT_METHOD_EDEFAULT);
			return;
		case OEFPackage.INSERT_REQUEST__COMMIT_DELETE_METHOD:
			setCommitDeleteMethod(COMMIT_DELETE_METHOD_EDEFAULT);
			return;
		case OEFPackage.INSERT_REQUEST__TABLE_SETTINGS:
			// Empties the list rather than dropping it, so existing holders of the list see it
			// become empty.
			getTableSettings().clear();
			return;
		case OEFPackage.INSERT_REQUEST__LOCK_TABLES:
			setLockTables(LOCK_TABLES_EDEFAULT);
			return;
		case OEFPackage.INSERT_REQUEST__PROCESS_FILE_ATTACHMENTS:
			setProcessFileAttachments(PROCESS_FILE_ATTACHMENTS_EDEFAULT);
			return;
		case OEFPackage.INSERT_REQUEST__FUNCTION_AGING:
			// Goes through setFunctionAging, so the child is also detached from this container
			// before the field is cleared.
			setFunctionAging((Aging) null);
			return;
		case OEFPackage.INSERT_REQUEST__GLOBAL_AGING:
			// Same as function aging: detaches the owned object, then clears the field.
			setGlobalAging((Aging) null);
			return;
		case OEFPackage.INSERT_REQUEST__COMMIT_FREQUENCY:
			// Resets to 0, which eIsSet treats as unset.
			setCommitFrequency(COMMIT_FREQUENCY_EDEFAULT);
			return;
		case OEFPackage.INSERT_REQUEST__DISCARD_ROW_LIMIT:
			setDiscardRowLimit(DISCARD_ROW_LIMIT_EDEFAULT);
			return;
		case OEFPackage.INSERT_REQUEST__DISABLE_TRIGGERS:
			setDisableTriggers(DISABLE_TRIGGERS_EDEFAULT);
			return;
		case OEFPackage.INSERT_REQUEST__DISABLE_CONSTRAINTS:
			setDisableConstraints(DISABLE_CONSTRAINTS_EDEFAULT);
			return;
		case OEFPackage.INSERT_REQUEST__ALWAYS_SHOW_CREATE_BEFORE_EXECUTION:
			setAlwaysShowCreateBeforeExecution(ALWAYS_SHOW_CREATE_BEFORE_EXECUTION_EDEFAULT);
			return;
		case OEFPackage.INSERT_REQUEST__REPORT_OPTIONS:
			setReportOptions((ReportOptions) null);
			return;
		case OEFPackage.INSERT_REQUEST__CURRENCY_OPTIONS:
			setCurrencyOptions((CurrencyOptions) null);
			return;
		case OEFPackage.INSERT_REQUEST__FILE_ATTACHMENT_DIRECTORY_MAP:
			setFileAttachmentDirectoryMap((DirectoryMap) null);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reports whether a feature differs from its default by reading fields directly, so it neither
	 * resolves proxies nor creates the lazy list.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case OEFPackage.INSERT_REQUEST__SOURCE_FILE_NAME:
			// The default is null, so the first branch applies and any non-null name counts as
			// set.
			return SOURCE_FILE_NAME_EDEFAULT == null ? sourceFileName != null : !SOURCE_FILE_NAME_EDEFAULT.equals(sourceFileName);
		case OEFPackage.INSERT_REQUEST__CONTROL_FILE_NAME:
			return CONTROL_FILE_NAME_EDEFAULT == null ? controlFileName != null : !CONTROL_FILE_NAME_EDEFAULT.equals(controlFileName);
		case OEFPackage.INSERT_REQUEST__DELETE_CONTROL_FILE_IF_SUCCESSFUL:
			// Identity comparison works because enum setters never store null; explicitly setting
			// the NULL literal therefore reads as unset.
			return deleteControlFileIfSuccessful != DELETE_CONTROL_FILE_IF_SUCCESSFUL_EDEFAULT;
		case OEFPackage.INSERT_REQUEST__TABLE_MAP_NAME:
			return TABLE_MAP_NAME_EDEFAULT == null ? tableMapName != null : !TABLE_MAP_NAME_EDEFAULT.equals(tableMapName);
		case OEFPackage.INSERT_REQUEST__LOCAL_TABLE_MAP:
			// Checks the raw field, so a stored unresolved proxy still counts as set.
			return localTableMap != null;
		case OEFPackage.INSERT_REQUEST__ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION:
			return alwaysShowTableMapBeforeExecution != ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION_EDEFAULT;
		case OEFPackage.INSERT_REQUEST__INSERT_METHOD:
			return insertMethod != INSERT_METHOD_EDEFAULT;
		case OEFPackage.INSERT_REQUEST__DELETE_BEFORE_INSERT_METHOD:
			return deleteBeforeInsertMethod != DELETE_BEFORE_INSERT_METHOD_EDEFAULT;
		case OEFPackage.INSERT_REQUEST__COMMIT_DELETE_METHOD:
			return commitDeleteMethod != COMMIT_DELETE_METHOD_EDEFAULT;
		case OEFPackage.INSERT_REQUEST__TABLE_SETTINGS:
			// A never-created list and an empty one both count as unset.
			return tableSettings != null && !tableSettings.isEmpty();
		case OEFPackage.INSERT_REQUEST__LOCK_TABLES:
			return lockTables != LOCK_TABLES_EDEFAULT;
		case OEFPackage.INSERT_REQUEST__PROCESS_FILE_ATTACHMENTS:
			return processFileAttachments != PROCESS_FILE_ATTACHMENTS_EDEFAULT;
		case OEFPackage.INSERT_REQUEST__FUNCTION_AGING:
			return functionAging != null;
		case OEFPackage.INSERT_REQUEST__GLOBAL_AGING:
			return globalAging != null;
		case OEFPackage.INSERT_REQUEST__COMMIT_FREQUENCY:
			// An explicit 0 cannot be told apart from never set. Example: after
			// setCommitFrequency(0) this returns false; after setCommitFrequency(500) it returns
			// true.
			return commitFrequency != COMMIT_FREQUENCY_EDEFAULT;
		case OEFPackage.INSERT_REQUEST__DISCARD_ROW_LIMIT:
			// Same rule: only a non-zero discard row limit counts as set.
			return discardRowLimit != DISCARD_ROW_LIMIT_EDEFAULT;
		case OEFPackage.INSERT_REQUEST__DISABLE_TRIGGERS:
			return disableTriggers != DISABLE_TRIGGERS_EDEFAULT;
		case OEFPackage.INSERT_REQUEST__DISABLE_CONSTRAINTS:
			return disableConstraints != DISABLE_CONSTRAINTS_EDEFAULT;
		case OEFPackage.INSERT_REQUEST__ALWAYS_SHOW_CREATE_BEFORE_EXECUTION:
			return alwaysShowCreateBeforeExecution != ALWAYS_SHOW_CREATE_BEFORE_EXECUTION_EDEFAULT;
		case OEFPackage.INSERT_REQUEST__REPORT_OPTIONS:
			// Raw field check; a proxy counts as set without being resolved.
			return reportOptions != null;
		case OEFPackage.INSERT_REQUEST__CURRENCY_OPTIONS:
			return currencyOptions != null;
		case OEFPackage.INSERT_REQUEST__FILE_ATTACHMENT_DIRECTORY_MAP:
			return fileAttachmentDirectoryMap != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Builds a debug string from the inherited text plus the plain attributes in declaration
	 * order; the references, the two contained Aging objects and the table settings list are left
	 * out.
	 */
	@Override
	public String toString() {
		// For a proxy only the inherited text is returned, and the attribute list is skipped.
		if (eIsProxy())
			return super.toString();

		// The buffer starts with the inherited text, so the result looks like "<super>
		// (sourceFileName: null, controlFileName: ..., commitFrequency: 0, ...)". Null strings
		// print as "null" and enums print through their toString.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (sourceFileName: ");
		result.append(sourceFileName);
		result.append(", controlFileName: ");
		result.append(controlFileName);
		result.append(", deleteControlFileIfSuccessful: ");
		result.append(deleteControlFileIfSuccessful);
		result.append(", tableMapName: ");
		result.append(tableMapName);
		result.append(", alwaysShowTableMapBeforeExecution: ");
		result.append(alwaysShowTableMapBeforeExecution);
		result.append(", insertMethod: ");
		result.append(insertMethod);
		result.append(", deleteBeforeInsertMethod: ");
		result.append(deleteBeforeInsertMethod);
		result.append(", commitDeleteMethod: ");
		result.append(commitDeleteMethod);
		result.append(", lockTables: ");
		result.append(lockTables);
		result.append(", processFileAttachments: ");
		result.append(processFileAttachments);
		result.append(", commitFrequency: ");
		result.append(commitFrequency);
		result.append(", discardRowLimit: ");
		result.append(discardRowLimit);
		result.append(", disableTriggers: ");
		result.append(disableTriggers);
		result.append(", disableConstraints: ");
		result.append(disableConstraints);
		result.append(", alwaysShowCreateBeforeExecution: ");
		result.append(alwaysShowCreateBeforeExecution);
		// Closes the parenthesis opened before the first attribute.
		result.append(')');
		return result.toString();
	}

} //InsertRequestImpl
