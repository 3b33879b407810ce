/*
 * Extracts a zone name and a group name from a service file path, reading them from the path
 * segments just above the last segment.
 */
package com.ibm.nex.migration.impl;

import org.eclipse.emf.common.util.URI;

public class ZoneAndGroupName
{
   public static final String COPYRIGHT =
      "\ufffd Copyright Example Vendor 2010";

   private String zoneName;
   private String groupName;

   public ZoneAndGroupName(String servicePath)
   {
      URI uri = URI.createFileURI(servicePath);
      String[] segments = uri.segments();

      // Four or more segments are needed, otherwise both names stay null; for
      // "/a/zone/group/x.xml" the group is "group" and the zone is "zone".
      if (segments.length > 3)
      {
         groupName = segments[segments.length - 2];
         zoneName = segments[segments.length - 3];
      }
   }

   public String getZoneName()
   {
      return zoneName;
   }

   public String getGroupName()
   {
      return groupName;
   }
}
