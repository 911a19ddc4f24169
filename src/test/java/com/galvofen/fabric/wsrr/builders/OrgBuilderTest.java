/*
 * Checks that OrgBuilder, given an identifier and an email, builds an organization whose local id
 * is the organization class URI with that identifier. It also checks that its one rdfs:label is
 * the plain literal WsrrProvider in the current locale's language.
 */
package com.galvofen.fabric.wsrr.builders;

import static org.junit.Assert.assertEquals;

import com.galvofen.fabric.catalog.federation.FederatedObject;
import com.galvofen.fabric.catalog.federation.LocalId;
import com.galvofen.wsf.model.subscriber.SubscriberOntology;
import com.galvofen.wsf.support.types.TypedLexicalValue;
import com.ibm.ws.fabric.support.g11n.Globalization;
import com.ibm.ws.fabric.support.g11n.util.LocaleUtils;

import java.util.Set;

import org.junit.Test;

public class OrgBuilderTest {

    @Test
    public void buildsAnOrganizationWithTheIdentifierAndTheProviderLabel() {
        final FederatedObject org = OrgBuilder.forIdentifierAndEmail("acme", "admin@acme.example").build();
        assertEquals(new LocalId(SubscriberOntology.Classes.ORGANIZATION_URI.toString(), "acme"), org.getLocalId());
        // The label's language follows the current locale, so the expected tag is computed the
        // same way instead of being fixed.
        final String language = LocaleUtils.languageTagForLocale(Globalization.newInstance().getCurrentLocale());
        assertEquals(Set.of(TypedLexicalValue.createPlain("WsrrProvider", language)),
            org.getValues("http://www.w3.org/2000/01/rdf-schema#label"));
    }
}
