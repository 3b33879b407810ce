package com.ibm.nex.xml.schema.report;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DeleteReportStatisticsCollection complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteReportStatisticsCollection", propOrder = {
    "statistic"
})
public class DeleteReportStatisticsCollection
{

    protected List<DeleteReportStatistics> statistic;

    /**
     * Gets the value of the statistic property; the live list, created on first access.
     */
    public List<DeleteReportStatistics> getStatistic() {
        // Never returns null. There is no setter, so statistics are added or removed through the
        // returned list, and its order is the order written to XML.
        if (statistic == null) {
            statistic = new ArrayList<DeleteReportStatistics>();
        }
        return this.statistic;
    }

}
