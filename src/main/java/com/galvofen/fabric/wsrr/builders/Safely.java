/*
 * Static helpers that add a property to a FederatedObject only when the value is usable, returning
 * whether it was added instead of throwing. URI values must be non-null and pass CUri.isValid;
 * otherwise a localized warning naming the value and the property is logged. String and plain
 * values only need to be non-null, and plain values are tagged with the current locale's language.
 */
package com.galvofen.fabric.wsrr.builders;

import com.ibm.icu.util.ULocale;
import com.ibm.ws.fabric.support.g11n.Globalization;
import com.ibm.ws.fabric.support.g11n.MLMessage;
import com.ibm.ws.fabric.support.g11n.Translations;
import com.ibm.ws.fabric.support.g11n.logging.Log;
import com.ibm.ws.fabric.support.g11n.util.LocaleUtils;
import com.ibm.ws.fabric.wsrr.g11n.WsrrProviderGlobalization;
import com.galvofen.fabric.catalog.federation.FederatedObject;
import com.galvofen.wsf.support.types.TypedLexicalValue;
import com.galvofen.wsf.support.uri.CUri;

final class Safely {

    public static boolean addUriProperty(
            final FederatedObject target, final String name, final String value) {
        final boolean added;

        // The null test comes first, so CUri.isValid is never handed null.
        if (null == value || !CUri.isValid(value)) {
            final MLMessage mlMsg = TLNS.getMLMessage("provider.utils.invalid-uri-error");
            mlMsg.addArgument(value);
            mlMsg.addArgument(name);
            LOG.warn(mlMsg);
            
            added = false;
        } else {
            target.addProperty(name, TlvFactory.forUri(value));
            added = true;
        }

        return added;
    }

    public static boolean addStringProperty(
            final FederatedObject target, final String name, final String value) {
        final boolean added;

        // Only null is skipped; an empty string is still added.
        if (null == value) {
            added = false;
        } else {
            target.addProperty(name, TlvFactory.forString(value));
            added = true;
        }

        return added;
    }

    public static boolean addPlainProperty(
            final FederatedObject target, final String name, final String value) {
        final boolean added;

        if (null == value) {
            added = false;
        } else {
            // The language tag is resolved on every call rather than cached here.
            final TypedLexicalValue plain = TypedLexicalValue.createPlain(value, currentLanguage());
            target.addProperty(name, plain);
            added = true;
        }

        return added;
    }
    
    private static String currentLanguage() {
        return LocaleUtils.languageTagForLocale(currentLocale());
    }

    private static ULocale currentLocale() {
        return CURRENT_LOCALE_RESOLVER.getCurrentLocale();
    }
    

    // static only
    private Safely() {}
    
    // the singular Translations for this plugin
    private static final Translations TLNS =
        WsrrProviderGlobalization.getTranslations();
    /**
     * Separate Globalization instance, used here only to resolve the current locale.
     */
    private static final Globalization CURRENT_LOCALE_RESOLVER =
        Globalization.newInstance();

    private static final Log LOG = WsrrProviderGlobalization.getLog(Safely.class);
}
