/*
 * Carries the state that the operations of one run share. The source and sink sides each have a
 * logical package, session, data store, metadata and record set, alongside the current record, the
 * datastore mapping, the operation plan and the parameter wiring map. It also holds two
 * notification thresholds, count and time, and forwards them to the statistics manager. Only one
 * threshold is in effect at a time, and the forwarding works whichever of the manager or the
 * threshold is set first.
 */
package com.ibm.nex.executor.component;

import com.ibm.nex.common.component.AbstractContext;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.Record;
import com.ibm.nex.datastore.component.RecordSet;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.datastore.mapping.DatastoreMapping;
import com.ibm.nex.execution.plan.OperationPlan;
import com.ibm.nex.execution.plan.ParameterWiringMap;
import com.ibm.nex.executor.component.statistics.StatisticsManager;
import com.ibm.nex.model.svc.DataStore;

/**
 * Contains information shared between all operations
 * in an ExecutionPlan
 *
 */
public class OperationContext extends AbstractContext
{

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor Inc. 2007, 2008, 2009"; //$NON-NLS-1$
    
    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.executor.component/src/main/java/com/ibm/nex/executor/component/OperationContext.java,v 1.4 2008-07-14 05:18:55 jdoe Exp $"; //$NON-NLS-1$
    
    /**
     * Source-side state: logical model package, session, data store, metadata and record set.
     */
    private com.ibm.db.models.logical.Package    sourceDAM;
    private Session                              sourceSession;
    private DataStore                            sourceDataStore;
    private Metadata                             sourceMetadata;
    private RecordSet                            sourceRecordSet;
    private Record                               currentRecord;
    /**
     * Sink-side counterparts of the source fields above, together with the datastore mapping.
     */
    private com.ibm.db.models.logical.Package    sinkDAM;
    private Session                              sinkSession;
    private DataStore                            sinkDataStore;
    private Metadata                             sinkMetadata;
    private DatastoreMapping                     datastoreMapping;
    private RecordSet                            sinkRecordSet;
    private OperationPlan                        operationPlan;
    private StatisticsManager                    statisticsManager;
    /**
     * Created along with the context and has no setter, so every caller of getParameterWiringMap
     * gets this same instance.
     */
    private ParameterWiringMap                   parameterWiringMap        = new ParameterWiringMap();

    /**
     * Names of the operation and of the source and sink entities currently in progress, handled
     * only through plain accessors in this class.
     */
    private String                               currentOperationName;
    private String                               currentSourceEntityName;
    private String                               currentSinkEntityName;
    
    /**
     * Count and time thresholds for statistics notification. Zero means unset, and at most one of
     * them is non-zero because each setter clears the other.
     */
    private long                                 notificationCount         = 0;
    private long                                 notificationInterval      = 0;

    /**
     * @return the sourceDAM
     */
    public com.ibm.db.models.logical.Package getSourceDAM()
    {
        return sourceDAM;
    }

    /**
     * @param sourceDAM
     *            the sourceDAM to set
     */
    public void setSourceDAM(com.ibm.db.models.logical.Package sourceDAM)
    {
        this.sourceDAM = sourceDAM;
    }

    /**
     * @return the sourceSession
     */
    public Session getSourceSession()
    {
        return sourceSession;
    }

    /**
     * @param sourceSession
     *            the sourceSession to set
     */
    public void setSourceSession(Session sourceSession)
    {
        this.sourceSession = sourceSession;
    }

    /**
     * @return the sourceDataStore
     */
    public DataStore getSourceDataStore()
    {
        return sourceDataStore;
    }

    /**
     * @param sourceDataStore
     *            the sourceDataStore to set
     */
    public void setSourceDataStore(DataStore sourceDataStore)
    {
        this.sourceDataStore = sourceDataStore;
    }

    /**
     * @return the sinkMetadata
     */
    public Metadata getSinkMetadata()
    {
        return sinkMetadata;
    }

    /**
     * @param sinkMetadata
     *            the sinkMetadata to set
     */
    public void setSinkMetadata(Metadata sinkMetadata)
    {
        this.sinkMetadata = sinkMetadata;
    }

    /**
     * @return the sinkDAM
     */
    public com.ibm.db.models.logical.Package getSinkDAM()
    {
        return sinkDAM;
    }

    /**
     * @param sinkDAM
     *            the sinkDAM to set
     */
    public void setSinkDAM(com.ibm.db.models.logical.Package sinkDAM)
    {
        this.sinkDAM = sinkDAM;
    }

    /**
     * @return the sinkSession
     */
    public Session getSinkSession()
    {
        return sinkSession;
    }

    /**
     * @param sinkSession
     *            the sinkSession to set
     */
    public void setSinkSession(Session sinkSession)
    {
        this.sinkSession = sinkSession;
    }

    /**
     * @return the sinkDataStore
     */
    public DataStore getSinkDataStore()
    {
        return sinkDataStore;
    }

    /**
     * @param sinkDataStore
     *            the sinkDataStore to set
     */
    public void setSinkDataStore(DataStore sinkDataStore)
    {
        this.sinkDataStore = sinkDataStore;
    }

    /**
     * @return the sourceMetadata
     */
    public Metadata getSourceMetadata()
    {
        return sourceMetadata;
    }

    /**
     * @param sourceMetadata
     *            the sourceMetadata to set
     */
    public void setSourceMetadata(Metadata sourceMetadata)
    {
        this.sourceMetadata = sourceMetadata;
    }

    /**
     * @return the sourceRecordSet
     */
    public RecordSet getSourceRecordSet()
    {
        return sourceRecordSet;
    }

    /**
     * @param sourceRecordSet
     *            the sourceRecordSet to set
     */
    public void setSourceRecordSet(RecordSet sourceRecordSet)
    {
        this.sourceRecordSet = sourceRecordSet;
    }

    /**
     * @return the currentRecord
     */
    public Record getCurrentRecord()
    {
        return currentRecord;
    }

    /**
     * @param currentRecord
     *            the currentRecord to set
     */
    public void setCurrentRecord(Record currentRecord)
    {
        this.currentRecord = currentRecord;
    }

    /**
     * @return the sinkRecordSet
     */
    public RecordSet getSinkRecordSet()
    {
        return sinkRecordSet;
    }

    /**
     * @param sinkRecordSet
     *            the sinkRecordSet to set
     */
    public void setSinkRecordSet(RecordSet sinkRecordSet)
    {
        this.sinkRecordSet = sinkRecordSet;
    }

    /**
     * @return the datastoreMapping
     */
    public DatastoreMapping getDatastoreMapping()
    {
        return datastoreMapping;
    }

    /**
     * @param datastoreMapping
     *            the datastoreMapping to set
     */
    public void setDatastoreMapping(DatastoreMapping datastoreMapping)
    {
        this.datastoreMapping = datastoreMapping;
    }

    /**
     * @return the operationPlan
     */
    public OperationPlan getOperationPlan()
    {
        return operationPlan;
    }

    /**
     * @param operationPlan
     *            the operationPlan to set
     */
    public void setOperationPlan(OperationPlan operationPlan)
    {
        this.operationPlan = operationPlan;
    }

    /**
     * @return the parameterWiringMap
     */
    public ParameterWiringMap getParameterWiringMap()
    {
        return parameterWiringMap;
    }

    public StatisticsManager getStatisticsManager()
    {
        return statisticsManager;
    }

    /**
     * Pushes any threshold already set onto the new manager, so notification works whether the
     * manager or the threshold comes first; a zero or negative threshold is not forwarded. For
     * example, setNotificationInterval(5000) followed by setStatisticsManager(m) calls
     * m.setTimeThreshold(5000) but not setCountThreshold, because the count was cleared to 0.
     */
    public void setStatisticsManager(StatisticsManager statisticsManager)
    {
        this.statisticsManager = statisticsManager;

        if (statisticsManager != null && notificationInterval > 0)
        {
            statisticsManager.setTimeThreshold(notificationInterval);
        }

        if (statisticsManager != null && notificationCount > 0)
        {
            statisticsManager.setCountThreshold(notificationCount);
        }
    }

    public String getCurrentOperationName()
    {
        return currentOperationName;
    }

    public void setCurrentOperationName(String currentOperationName)
    {
        this.currentOperationName = currentOperationName;
    }

    /**
     * @return the currentSourceEntityName
     */
    public String getCurrentSourceEntityName()
    {
        return currentSourceEntityName;
    }

    public void setCurrentSourceEntityName(String currentSourceEntityName)
    {
        this.currentSourceEntityName = currentSourceEntityName;
    }

    /**
     * @return the currentSinkEntityName
     */
    public String getCurrentSinkEntityName()
    {
        return currentSinkEntityName;
    }

    public void setCurrentSinkEntityName(String currentSinkEntityName)
    {
        this.currentSinkEntityName = currentSinkEntityName;
    }

    /**
     * @return the notificationCount
     */
    public long getNotificationCount()
    {
        return notificationCount;
    }

    /**
     * Switches to count-based notification. The interval is cleared, so a later
     * setStatisticsManager forwards only the count, and a manager that is already present receives
     * the count at once, even a zero or negative one.
     */
    public void setNotificationCount(long notificationCount)
    {
        this.notificationCount = notificationCount;
        this.notificationInterval = 0;

        if (statisticsManager != null)
        {
            statisticsManager.setCountThreshold(notificationCount);
        }
    }

    /**
     * @return the notificationInterval
     */
    public long getNotificationInterval()
    {
        return notificationInterval;
    }

    /**
     * Switches to time-based notification. The count is cleared, so a later setStatisticsManager
     * forwards only the interval, and a manager that is already present receives the interval at
     * once, even a zero or negative one.
     */
    public void setNotificationInterval(long notificationInterval)
    {
        this.notificationInterval = notificationInterval;
        this.notificationCount = 0;
        
        if (statisticsManager != null)
        {
            statisticsManager.setTimeThreshold(notificationInterval);
        }
    }

}
