/*
 * Tests WsrrFederatedSource against the mock registry, which is loaded from the endpoints
 * properties file. The first test records each batch that the source sponsors and indexes the
 * objects by their local-id reference. It then follows the links from each endpoint to its
 * address, and from the endpoint to its interface and on to the operations. This checks that every
 * link resolves within the batch and that each child names its parent. The second test checks the
 * fixed answers: the exposed types in order, which query names are performed, and that lookup
 * gives null.
 */
package com.galvofen.fabric.wsrr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.galvofen.fabric.catalog.federation.Capability;
import com.galvofen.fabric.catalog.federation.FederatedObject;
import com.galvofen.fabric.catalog.federation.FederatedQuery;
import com.galvofen.fabric.catalog.federation.LocalId;
import com.galvofen.fabric.wsrr.facade.WsrrConfig;
import com.galvofen.wsf.model.service.ServiceOntology;
import com.galvofen.wsf.support.types.TypedLexicalValue;
import com.galvofen.wsf.support.uri.CUri;
import com.ibm.websphere.repository.base.BaseOntology;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Test;

public class WsrrFederatedSourceTest {
    /**
     * This is the only query name that the source is shown to answer ALWAYS to.
     */
    private static final String REFRESH = "catalogstore.wsrr.refresh";
    /**
     * Address and operation objects carry a reference to their owning object under this property
     * name.
     */
    private static final String TOP_LEVEL_PARENT = BaseOntology.Properties.TOP_LEVEL_PARENT_URI.toString();

    /**
     * Each element is one collection passed to the hosting catalog's sponsorAll; the raw type
     * follows the host API.
     */
    private final List<Collection> sponsored = new ArrayList<>();
    /**
     * Filled by the first test, it maps each sponsored object's reference value to that object, so
     * that link values can be resolved.
     */
    private final Map<TypedLexicalValue, FederatedObject> byRef = new HashMap<>();

    @After
    public void clearMockData() {
        // Later tests must not see the mock data path set by the first test.
        System.clearProperty("wsrr.mock.data");
    }

    @Test
    public void refreshSponsorsTheValidEndpointsLinkedByLocalIdOncePerTtl() {
        // This must be set before initialize, because CatalogHost sets it in the same order before
        // building the mock config.
        System.setProperty("wsrr.mock.data", "src/test/resources/endpoints.properties");
        final WsrrConfig config = WsrrConfig.createMockConfig();
        final WsrrFederatedSource source = new WsrrFederatedSource();
        // The method reference serves as sponsorAll, so each sponsored batch is appended to the
        // list.
        source.setHostingCatalog(sponsored::add);
        source.initialize(config);

        source.perform(new FederatedQuery(REFRESH));
        source.perform(new FederatedQuery(REFRESH));

        // Two refreshes within one TTL sponsor only once, because the second call finds that the
        // data has not yet expired.
        assertEquals(1, sponsored.size());
        // Every sponsored object must carry the config's sponsored namespace as its ontology
        // value.
        final TypedLexicalValue ns = TypedLexicalValue.forUri(CUri.create(config.getSponsoredNamespace()));
        final List<FederatedObject> endpoints = new ArrayList<>();
        for (final Object each : sponsored.get(0)) {
            final FederatedObject object = (FederatedObject) each;
            assertEquals(Set.of(ns), object.getValues(BaseOntology.Properties.ONTOLOGY_URI.toString()));
            // A duplicate reference would overwrite an entry, and the size check below would then
            // come out lower.
            byRef.put(ref(object), object);
            if (WsrrExposedTypes.ENDPOINT.equals(object.getLocalId().getType())) {
                endpoints.add(object);
            }
        }
        // two endpoints, their addresses and interfaces, and three operations: none of the invalid one
        assertEquals(9, byRef.size());
        assertEquals(2, endpoints.size());
        // Operations are counted across the interfaces of both endpoints, and three are expected
        // in total.
        int operations = 0;
        for (final FederatedObject endpoint : endpoints) {
            // Each endpoint links to exactly one HTTP address, and that address names the endpoint
            // as its top-level parent.
            final List<FederatedObject> address = linked(endpoint, ServiceOntology.Properties.ADDRESS_URI);
            assertEquals(1, address.size());
            assertEquals(WsrrExposedTypes.HTTP_ADDRESS, address.get(0).getLocalId().getType());
            assertEquals(Set.of(ref(endpoint)), address.get(0).getValues(TOP_LEVEL_PARENT));
            final List<FederatedObject> svcInterface =
                linked(endpoint, ServiceOntology.Properties.SUPPORTS_SERVICE_URI);
            assertEquals(1, svcInterface.size());
            assertEquals(WsrrExposedTypes.WSDL_SERVICE_INTERFACE, svcInterface.get(0).getLocalId().getType());
            // The top-level parent of an operation is its interface, not the endpoint.
            for (final FederatedObject op : linked(svcInterface.get(0), ServiceOntology.Properties.SERVICE_OPERATION_URI)) {
                assertEquals(WsrrExposedTypes.WSDL_OPERATION, op.getLocalId().getType());
                assertEquals(Set.of(ref(svcInterface.get(0))), op.getValues(TOP_LEVEL_PARENT));
                operations++;
            }
        }
        assertEquals(3, operations);
    }

    @Test
    public void answersItsHostTheExposedTypesTheRefreshQueryAndNoLookups() throws Exception {
        final WsrrFederatedSource source = new WsrrFederatedSource();
        // The order matters, because the list is compared with equals.
        assertEquals(List.of(WsrrExposedTypes.ATOMIC_SERVICE, WsrrExposedTypes.ENDPOINT,
            WsrrExposedTypes.WSDL_SERVICE_INTERFACE, WsrrExposedTypes.WSDL_OPERATION,
            WsrrExposedTypes.HTTP_ADDRESS), source.getAllExposedTypes());
        assertEquals(Capability.ALWAYS, source.canPerform(new FederatedQuery(REFRESH)));
        // Any other query name gets NEVER, and lookup gives null even for an id shaped like an
        // endpoint's.
        assertEquals(Capability.NEVER, source.canPerform(new FederatedQuery("catalogstore.wsrr.other")));
        assertNull(source.lookup(new LocalId(WsrrExposedTypes.ENDPOINT, "Endpointxquote.wsdlxQuoteEndpoint")));
    }

    /**
     * Resolves each value of the property to a sponsored object through byRef. A value with no
     * matching object fails the test, so every link must point inside the sponsored batch.
     */
    private List<FederatedObject> linked(final FederatedObject from, final CUri property) {
        final List<FederatedObject> targets = new ArrayList<>();
        for (final Object value : from.getValues(property.toString())) {
            final FederatedObject target = byRef.get(value);
            assertNotNull(value + " is sponsored", target);
            targets.add(target);
        }
        return targets;
    }

    /**
     * Rebuilds the value used to refer to an object: the LocalId datatype, with the type, a bar
     * and the identifier as its lexical form. Link values must equal this exactly, or linked
     * cannot resolve them.
     */
    private static TypedLexicalValue ref(final FederatedObject object) {
        return TypedLexicalValue.createTyped("http://webifysolutions.com/fabric/federation#LocalId",
            object.getLocalId().getType() + "|" + object.getLocalId().getIdentifier());
    }
}
