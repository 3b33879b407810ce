/*
 * Picks one row from a lookup table per record, where the table is chosen by the record's switch
 * value. setUpAction reads the switch path and builds the selector once through
 * initializeSelector. For every entry of the criteria map, initializeSelector prepares a
 * row-number statement, counts its rows, builds an ordinal map and stores the results in
 * dataSourceInfoMap, keyed by the data source descriptor. For each record, doAction reads the
 * switch value, asks the selector for a descriptor (or uses the default), wraps the input index
 * into a row number, and runs that source's prepared statement. It then turns the row into the
 * output map through processRecordSet. tearDownAction clears all of this state, so a later set-up
 * rebuilds it from the parameters.
 */
package com.ibm.nex.executor.operations;

import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.Record;
import com.ibm.nex.datastore.component.RecordSet;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.datastore.component.jdbc.JdbcRecordSet;
import com.ibm.nex.datastore.component.jdbc.JdbcSession;
import com.ibm.nex.datastore.rdbms.RelationalMetadata;
import com.ibm.nex.executor.component.ActionDescriptor;
import com.ibm.nex.executor.component.ActionException;
import com.ibm.nex.executor.component.DefaultParameter;
import com.ibm.nex.executor.component.OperationContext;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class SwitchedLookupSelectAction extends LookupSelectAction {
    
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011";

    public static final String DATA_SOURCE_CRITERIA_MAP_PARAM_NAME = 
        "com.ibm.nex.core.models.policy.dataSourceCriteriaMap"; //$NON-NLS-1$
    public static final String DEFAULT_DATA_SOURCE_PARAM_NAME = 
        "com.ibm.nex.core.models.policy.defaultDataSourceActionDescriptor"; //$NON-NLS-1$
    public static final String SWITCH_VALUE_PATH_PARAM_NAME = 
        "com.ibm.nex.core.models.policy.switchPathPolicyProperty"; //$NON-NLS-1$
    /**
     * Values are keyed like the criteria map; each inner map goes from input domain type to lookup
     * column path and is inverted in initializeSelector.
     */
    public static final String SWITCHED_LOOKUP_REGEX_TO_MAP_OF_INPUT_DOMAIN_TYPE_TO_LOOKUP_COLUMN_PARAM_NAME = 
        "com.ibm.nex.core.models.policy.switchedLookupRegexToMapOfInputDomainTypeToLookupColumnProperty"; //$NON-NLS-1$
    
    /**
     * This class serves as the data source information object used to aid
     * data source selection.
     */
    public class DataSourceInformation {
        
        public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011";
        
        /**
         * Number of rows the source statement returns; doAction uses it as the modulus when
         * turning the index into a row number.
         */
        public long rowCount = 0l;
        public String statement = null;
        /**
         * Prepared once per data source and shared by every record; doAction rebinds its first
         * parameter to the row number each time.
         */
        public PreparedStatement preparedStatement = null;
        /**
         * Keyed by lookup column path with the domain type as value, which is the inverse of the
         * configured domain-type-to-column map.
         */
        public Map<String, String> pathToDomainTypeMapping = null;
        /**
         * Set by initializeDataSourceInfo and always ending in "/".
         */
        public String qualifiedLookupTablePath = null;
        /**
         * Applied to each lookup result set so that getItem and setItem can resolve column paths.
         */
        public HashMap<String, Integer> lookupRecordSetOrdinalMap = null;
        
        /**
         * The table path and ordinal map are left null here; initializeDataSourceInfo assigns them
         * after construction.
         */
        public DataSourceInformation(
                long rowCount,
                String statement,
                PreparedStatement preparedStatement,
                Map<String, String> lookupColumnToDomainTypeMap
        ) {
            this.rowCount = rowCount;
            this.statement = statement;
            this.preparedStatement = preparedStatement;
            this.pathToDomainTypeMapping = lookupColumnToDomainTypeMap;
        }
    }
    
    protected String switchValuePath = null;
    /**
     * Stays null until the first successful setUpAction and is reset by tearDownAction, which
     * forces a rebuild on the next set-up.
     */
    protected LookupSelectSwitch selector = null;
    /**
     * Optional fallback used when the selector returns no data source; it only works if it is also
     * one of the criteria map values, because only those have stored information.
     */
    protected ActionDescriptor defaultDataSource = null;
    /**
     * Filled by initializeDataSourceInfo with one entry per criteria map value; doAction looks up
     * the selector's result here.
     */
    protected Map<ActionDescriptor, DataSourceInformation> dataSourceInfoMap =
        new HashMap<ActionDescriptor, DataSourceInformation>();
    
    /**
     * The switch parameters are added to both parameter lists, and the parent's select-entity and
     * domain-type-map parameters are removed from both, because each data source brings its own
     * column mapping.
     */
    public SwitchedLookupSelectAction() {
        DefaultParameter providerMapParameter = DefaultParameter.getInstance(
            DATA_SOURCE_CRITERIA_MAP_PARAM_NAME,
            Map.class,
            Messages.getString("SwitchedLookupSelectAction.dataSourceCriteriaMap") 
        );

        DefaultParameter switchValuePathParameter = DefaultParameter.getInstance(
            SWITCH_VALUE_PATH_PARAM_NAME,
            String.class,
            Messages.getString("IdSwitchedDataMaskAction.switchValuePathParameter") //$NON-NLS-1$
        );
        
        DefaultParameter regexToMapParameter = DefaultParameter.getInstance(
            SWITCHED_LOOKUP_REGEX_TO_MAP_OF_INPUT_DOMAIN_TYPE_TO_LOOKUP_COLUMN_PARAM_NAME,
            Map.class
        );
        
        DefaultParameter inputSelectEntityParameter = DefaultParameter.getInstance(
            "com.ibm.nex.select.entity.name", //$NON-NLS-1$
            String.class
        );
        
        DefaultParameter inputMapParameter = DefaultParameter.getInstance(
            "com.ibm.nex.core.models.policy.inputDomainTypeToLookupColumnMapProperty", //$NON-NLS-1$
            Map.class
        );
        
        requiredInputParameters.add(providerMapParameter);
        requiredInputParameters.add(switchValuePathParameter);
        requiredInputParameters.add(regexToMapParameter);
        requiredInputParameters.remove(inputSelectEntityParameter);
        requiredInputParameters.remove(inputMapParameter);
        
        possibleInputParameters.add(providerMapParameter);
        possibleInputParameters.add(switchValuePathParameter);
        possibleInputParameters.add(regexToMapParameter);
        // The default data source is accepted but not required.
        possibleInputParameters.add(DefaultParameter.getInstance(
            DEFAULT_DATA_SOURCE_PARAM_NAME,
            ActionDescriptor.class,
            Messages.getString("SwitchedLookupSelectAction.defaultDataSourceParameter")) //$NON-NLS-1$
        );
        possibleInputParameters.remove(inputSelectEntityParameter);
        possibleInputParameters.remove(inputMapParameter);
    }
    
    @Override
    public boolean doAction(OperationContext operationContext)
            throws ActionException {
        entering(this.getClass(), "doAction"); //$NON-NLS-1$
        
        // The index comes from the parent's index parameter; a missing index returns false instead
        // of throwing.
        Long indexValue = (Long) this.getInputParameterValue(inputIndexParameter);
        if (indexValue == null) {
            error(this.getClass().getCanonicalName()
                    + ".doAction(): Failed to obtain index value."); //$NON-NLS-1$
            return false;
        }
        
        Record record = operationContext.getCurrentRecord();
        if (record == null) {
            error(this.getClass().getCanonicalName()
                    + ".doAction(): Record set is null."); //$NON-NLS-1$
            throw new ActionException(
                    4723,
                    null,
                    "Record set is null."); //$NON-NLS-1$
        }
        
        String switchValue = null;
        try {
            switchValue = record.getItem(switchValuePath, String.class);
            
            // Grab the switchValue selection context.
            GenericSwitchContext switchCtx = new GenericSwitchContext(switchValue);
            ActionDescriptor dataSource = selector.selectSwitchableEntity(switchCtx);
            
            // No matching data source and no default yields a null output map, and true is still
            // returned so processing goes on.
            if (dataSource == null) {
                if (this.defaultDataSource == null) { // If no default is present, return a null map.
                    setOutputParameter(outputMapParameter, null);
                    return true;
                } else {
                    dataSource = this.defaultDataSource;
                }
            }
            
            DataSourceInformation dataSourceInfo = dataSourceInfoMap.get(dataSource);
            // A descriptor chosen by the selector or given as default that was never initialized
            // ends here and fails the record with false.
            if (dataSourceInfo == null) {
                error(this.getClass().getCanonicalName()
                        + ".doAction(): Data Source Information not contained in map! Should be impossible."); //$NON-NLS-1$
                return false;
            }
            
            long rowIndex = indexValue.longValue();
            // Non-negative indexes are wrapped to a one-based row number. For example, with
            // rowCount 10, index 0 maps to row 1 and index 23 maps to row 4. Negative indexes, and
            // any index into an empty table, select no row.
            if (rowIndex < 0 || dataSourceInfo.rowCount <= 0) {
                setOutputParameter(outputMapParameter, null);
                return true;
            }
            rowIndex = 1l + ((rowIndex) % (dataSourceInfo.rowCount));
            PreparedStatement dataSourceInfoPreparedStatement = dataSourceInfo.preparedStatement;
            // The row number binds the single parameter of the statement built by
            // processSelectStatement; since the statement is shared, each call overwrites the
            // previous binding.
            dataSourceInfoPreparedStatement.setLong(1, rowIndex);
            // The casts require the source session to be a JdbcSession and its metadata to be
            // RelationalMetadata; any other type fails at run time.
            RecordSet lookupRecordSet = ((JdbcSession) dataSource.getSourceSession())
                    .executeQuery(dataSourceInfoPreparedStatement, (RelationalMetadata) dataSource.getSourceMetadata());
            
            // Now populate the ordinal map, so that getItem() and setItem() will work.
            if (dataSourceInfo.lookupRecordSetOrdinalMap != null) {
                ((JdbcRecordSet) lookupRecordSet).setOrdinalMap(dataSourceInfo.lookupRecordSetOrdinalMap);
            }
            
            // Move the record set to the first record.
            lookupRecordSet.next();
            
            // Process the row set and cache the results.
            Map<String, Object> outputMap = processRecordSet(
                    dataSourceInfo.pathToDomainTypeMapping,
                    lookupRecordSet,
                    dataSourceInfo.qualifiedLookupTablePath
            );
            
            // The map built from the selected row becomes the action's output.
            setOutputParameter(
                    outputMapParameter, 
                    outputMap
            );
        } catch (DatastoreException e) {
            error(this.getClass().getCanonicalName()
                    + ".doAction(): DatastoreException : " + e.getMessage(), e); //$NON-NLS-1$
            throw new ActionException(e);
        } catch (SQLException e) {
            error(this.getClass().getCanonicalName()
                    + ".doAction(): SQLException : " + e.getMessage(), e); //$NON-NLS-1$
            // An SQLException raised while binding or querying is wrapped as code 4507, with its
            // class name and this method's name.
            throw new ActionException(
                    4507,
                    new String[] { e.getClass().getCanonicalName(), 
                    "SwitchedLookupSelectAction.doAction()" }, //$NON-NLS-1$
                    "Unexpected exception {0} received by {1}." //$NON-NLS-1$
                    , e);
        }
        
        exiting(this.getClass(), "doAction"); //$NON-NLS-1$
        return true;
    }

    @Override
    public boolean setUpAction(ActionDescriptor actionDescriptor)
            throws ActionException {
        entering(this.getClass(), "setUpAction"); //$NON-NLS-1$
        
        if (actionDescriptor == null) {
            error(this.getClass().getCanonicalName() + 
                    ".setUpAction(): The actionDescriptor is NULL. " +
                    "Failed to initialize."); //$NON-NLS-1$
            return false;
        }
        
        // The switch path is read from the input parameters, and an empty string is rejected just
        // like null.
        switchValuePath = (String) this.getInputParameterValue(SWITCH_VALUE_PATH_PARAM_NAME);
        if (switchValuePath == null || switchValuePath.length() == 0) {
            error(this.getClass().getCanonicalName() + 
                    ".setUpAction(): Parameter " + SWITCH_VALUE_PATH_PARAM_NAME +  //$NON-NLS-1$
                    " is null or empty"); //$NON-NLS-1$
            return false;
        }
        
        // The selector is built only when absent, so repeated set-up calls reuse the data source
        // information and prepared statements until teardown.
        if (selector == null) {
            selector = this.initializeSelector();
            if (selector == null) {
                error(this.getClass().getCanonicalName() + 
                        ".setUpAction(): The selector is NULL. " +
                        "Failed to initialize."); //$NON-NLS-1$
                return false;
            }
        }
        
        // May be null, in which case records with no matching source get a null output map.
        defaultDataSource = (ActionDescriptor) 
            this.getInputParameterValue(DEFAULT_DATA_SOURCE_PARAM_NAME);
        
        exiting(this.getClass(), "setUpAction"); //$NON-NLS-1$
        return true;
    }

    @Override
    public boolean tearDownAction(OperationContext operationContext)
            throws ActionException {
        entering(this.getClass(), "tearDownAction"); //$NON-NLS-1$
        
        switchValuePath = null;
        selector = null;
        defaultDataSource = null;
        // Emptying the map together with nulling the selector ensures every data source is
        // prepared again on the next set-up.
        dataSourceInfoMap.clear();
        
        exiting(this.getClass(), "tearDownAction"); //$NON-NLS-1$
        return true;
    }
    
    /**
     * Factory hook that a subclass can override to supply a different selection strategy.
     */
    protected LookupSelectSwitch createLookupSelectionSwitch() {
        return new DefaultLookupSelectSwitch();
    }
    
    /**
     * Returns null, which fails set-up, when either map parameter is null or empty or when any
     * data source cannot be prepared.
     */
    protected LookupSelectSwitch initializeSelector() {
        LookupSelectSwitch selectSwitch = createLookupSelectionSwitch();
        
        Map<String, ActionDescriptor> inputCriteriaMap =
            (Map) this.getInputParameterValue(DATA_SOURCE_CRITERIA_MAP_PARAM_NAME);
        if (inputCriteriaMap == null || inputCriteriaMap.isEmpty()) {
            error(this.getClass().getCanonicalName()
                    + ".inputCriteriaMap(): Criteria map is either null or empty."); //$NON-NLS-1$
            return null;
        }
        // The criteria map goes to the switch unchanged, so its values are the same descriptors
        // later used as keys in dataSourceInfoMap.
        selectSwitch.setSwitchableEntities(inputCriteriaMap);
        
        // We invert the identifier map, so that the paths are keyed for easy
        // lookup.
        Map<String, Map<String, String>> regexToDomainMap =
            (Map) this.getInputParameterValue(SWITCHED_LOOKUP_REGEX_TO_MAP_OF_INPUT_DOMAIN_TYPE_TO_LOOKUP_COLUMN_PARAM_NAME);
        if (regexToDomainMap == null || regexToDomainMap.isEmpty()) {
            error(this.getClass().getCanonicalName()
                    + ".regexToDomainMap(): Regex to map of domain types " +
                    "to lookup columns is either null or empty."); //$NON-NLS-1$
            return null;
        }
        
        // Each inner map is inverted, so {"SSN": "T/SSN_COL"} becomes {"T/SSN_COL": "SSN"}; if two
        // domain types name the same column, the one iterated last wins.
        Map<String, Map<String, String>> regexToPathMap =
            new HashMap<String, Map<String, String>>();
        for (Map.Entry<String, Map<String, String>> entry : regexToDomainMap.entrySet()) {
            Map<String, String> pathToDomainMap =
                new HashMap<String, String>();
            for (Map.Entry<String, String> domainToPathEntry : entry.getValue().entrySet()) {
                pathToDomainMap.put(domainToPathEntry.getValue(), domainToPathEntry.getKey());
            }
            regexToPathMap.put(entry.getKey(), pathToDomainMap);
        }
        
        // Now determine the row count for each of the data sources, as well
        // as the prepared statement for that data source.
        for (Map.Entry<String, ActionDescriptor> entry : inputCriteriaMap.entrySet()) {
            // A criteria key with no regex entry passes a null column map on. The first source
            // that fails aborts the whole selector, while sources already stored stay in
            // dataSourceInfoMap.
            if (!initializeDataSourceInfo(regexToPathMap.get(entry.getKey()), entry.getValue())) {
                return null;
            }
        }
        
        return selectSwitch;
    }
    
    /**
     * Derives the statement, row count, ordinal map, prepared statement and table path for one
     * data source, and stores them only once all of them succeed.
     */
    private boolean initializeDataSourceInfo(
            Map<String, String> pathToDomainMap,
            ActionDescriptor actionDescriptor
    ) {
        try {
            Session sess = actionDescriptor.getSourceSession();
            Metadata srcMetadata = actionDescriptor.getSourceMetadata();

            // Get the query statement from the DAP, as well as the row count
            // of the statement's encapsulated query.

            // Modify the statement so that it can operate as a prepared
            // statement.
            String statement = processSelectStatement(
                    pathToDomainMap,
                    getStatementFromDap(actionDescriptor.getDataAccessPlan())
            );
            if (statement == null) {
                return false;
            }
            
            // A negative count counts as failure, while zero is accepted; doAction then returns a
            // null map for that source.
            long rowCount = getRowCount(
                    statement,
                    sess,
                    srcMetadata
            );
            if (rowCount < 0) {
                return false;
            }

            // Grab the ordinal map, which is necessary to enable getItem
            // and setItem.
            HashMap<String, Integer> lookupOrdinalMap = null;
            try {
                // The ordinal map comes from the same statement text, so its columns match the
                // result sets the prepared statement will return.
                lookupOrdinalMap = ((JdbcSession) sess).constructOrdinalMap(
                        statement,
                        (RelationalMetadata) srcMetadata,
                        null
                );
            } catch (DatastoreException e) {
                error(this.getClass().getCanonicalName()
                        + ".setUpAction(): Failed to assemble ordinal map."); //$NON-NLS-1$
                return false;
            }
            
            // Now that we have the statement, initialize the prepared statement.
            JdbcSession sourceJdbcSession = (JdbcSession) sess;
            PreparedStatement prepdStatement = null;
            try {
                // Prepared on the source session's own connection, which that connection must keep
                // open for the life of the selector.
                prepdStatement = sourceJdbcSession.getConnection().prepareStatement(statement);
            } catch (SQLException e) {
                error(this.getClass().getCanonicalName()
                        + ".setUpAction(): Failed to prepare statement: " //$NON-NLS-1$
                        + (statement != null? statement : "<null>"));
                return false;
            }

            // Grab the qualified lookup table path.
            String qualLookupTablePath = getEntityPath(pathToDomainMap);
            if (qualLookupTablePath == null || qualLookupTablePath.isEmpty()) {
                error(this.getClass().getCanonicalName()
                        + ".setUpAction(): " + "qualified Lookup Table path is null or empty."); //$NON-NLS-1$
                return false;
            }
            // A trailing slash is ensured, so "DB/S/TAB" becomes "DB/S/TAB/" before column names
            // are appended to it.
            if (!qualLookupTablePath.endsWith("/")) { //$NON-NLS-1$
                qualLookupTablePath += "/"; //$NON-NLS-1$
            }

            DataSourceInformation dataSourceInformation = new DataSourceInformation(
                    rowCount,
                    statement,
                    prepdStatement,
                    pathToDomainMap
            );
            dataSourceInformation.qualifiedLookupTablePath = qualLookupTablePath;
            dataSourceInformation.lookupRecordSetOrdinalMap = lookupOrdinalMap;
            
            // Keyed by the descriptor; a descriptor that appears under two criteria keys keeps
            // only the information from its last entry.
            dataSourceInfoMap.put(actionDescriptor, dataSourceInformation);
        } catch (Exception e) {
            // Any other exception, including a failed cast to the JDBC types, is logged and
            // reported as failure rather than thrown.
            error(this.getClass().getCanonicalName()
                    + ".initializeDataSourceInfo(): Caught exception: " + //$NON-NLS-1$
                    e.getMessage());
            return false;
        }
        
        return true;
    }
}
