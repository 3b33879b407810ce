/*
 * Declares the notification component as an AbstractProviderComponent over NotificationProvider
 * with no members of its own, so the getProvider and getProviderNames methods its two interfaces
 * require must come from that base class.
 */
package com.ibm.nex.notification.component;

import com.ibm.nex.common.component.AbstractProviderComponent;

/**
 * A default <code>NotificationComponent</code> implementation class.
 */
public class DefaultNotificationComponent
	extends AbstractProviderComponent<NotificationProvider>
	implements NotificationComponent, DefaultNotificationComponentMBean
{
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.notification.component/src/main/java/com/ibm/nex/notification/component/DefaultNotificationComponent.java,v 1.1 2008-07-23 19:09:31 devuser Exp $";
}
