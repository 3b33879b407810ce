package com.ibm.nex.common.component;

import com.ibm.nex.core.lifecycle.AbstractLifecycle;

/**
 * Base of the components: a lifecycle whose work is done by its providers.
 */
public abstract class AbstractComponent extends AbstractLifecycle {

}
