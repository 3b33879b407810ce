package com.ibm.nex.xml.schema.report;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ExtractReportStatisticsCollection complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExtractReportStatisticsCollection", propOrder = {
    "statistic"
})
public class ExtractReportStatisticsCollection
{

    protected List<ExtractReportStatistics> statistic;

    /**
     * Gets the value of the statistic property; the live list, created on first access.
     */
    public List<ExtractReportStatistics> getStatistic() {
        // Never returns null. There is no setter, so statistics are added or removed through the
        // returned list, which keeps its order in the output.
        if (statistic == null) {
            statistic = new ArrayList<ExtractReportStatistics>();
        }
        return this.statistic;
    }

}
