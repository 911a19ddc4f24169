/*
 * Single holder for this plugin's translations and loggers. One Globalization instance registers
 * the message bundle in a static block, and its Translations are shared by every logger that
 * getLog creates.
 */
package com.ibm.ws.fabric.wsrr.g11n;

import com.ibm.ws.fabric.support.g11n.Globalization;
import com.ibm.ws.fabric.support.g11n.Translations;
import com.ibm.ws.fabric.support.g11n.logging.Log;
import com.ibm.ws.fabric.support.g11n.logging.LogFactory;

public final class WsrrProviderGlobalization {

	private static final Globalization G11N = Globalization.newInstance();
	static {
		// Static initializers run in textual order, so the bundle is registered before TLNS is
		// read from G11N below.
		G11N.registerTranslationBundle("com.ibm.ws.fabric.wsrr.g11n.wsrrprovidermsgs");
	}
	
	private static final Translations TLNS = G11N.getTranslations();
	
	
	private WsrrProviderGlobalization() {}
	
	public static Translations getTranslations() {
		return TLNS;
	}

	public static Log getLog(final Class clazz) {
		return LogFactory.getLog(clazz, TLNS);
	}
}
