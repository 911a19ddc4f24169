/*
 * Builds IWsrrFacade instances from a WsrrConfig, using either an in-memory MockServiceRegistry or
 * a remote registry connection. Both paths configure a ServiceRegistry, call afterPropertiesSet to
 * complete it, then wrap it in AsWsrrFacade. That wrapper gets the config's expiry calculator and
 * sponsored namespace.
 */
package com.galvofen.fabric.wsrr;

import com.ibm.websphere.serviceregistry.client.ServiceRegistry;
import com.ibm.websphere.serviceregistry.mock.MockServiceRegistry;
import com.galvofen.fabric.wsrr.facade.IWsrrFacade;
import com.galvofen.fabric.wsrr.facade.IWsrrFacadeFactory;
import com.galvofen.fabric.wsrr.facade.WsrrConfig;

public final class WsrrFacadeFactory implements IWsrrFacadeFactory {

    public IWsrrFacade forConfig(final WsrrConfig config) throws Exception {
        // When the mock flag is set, no remote host, port or credential settings are read.
        return (config.isCreateMockOnly()) ? createMock(config) : createRemote(config);
    }

    public IWsrrFacade createMock(final WsrrConfig config) throws Exception {
        final ServiceRegistry facade = new ServiceRegistry();
        final MockServiceRegistry mockRegistry = new MockServiceRegistry();
        // The mock is completed before it is attached, and the wrapper is completed only after its
        // service is set, following the usual set-then-afterPropertiesSet bean order.
        mockRegistry.afterPropertiesSet();

        facade.setService(mockRegistry);
        facade.afterPropertiesSet();

        return create(facade, config);
    }

    private IWsrrFacade createRemote(final WsrrConfig config) throws Exception {
        final ServiceRegistry facade = new ServiceRegistry();
        // All connection settings must be applied before afterPropertiesSet finishes setting up
        // the client.
        facade.setRegistrySecure(config.isRequiresSecurity());
        facade.setRegistryHost(config.getExternalServer());
        facade.setRegistryPort(config.getExternalPort());
        facade.setRegistryUsername(config.getExternalUser());
        facade.setRegistryPassword(config.getExternalPassword());
        facade.afterPropertiesSet();

        return create(facade, config);
    }

    private IWsrrFacade create(final ServiceRegistry reg, final WsrrConfig config) {
        // buildExpiryCalculator is called once for each facade created.
        return new AsWsrrFacade(reg, config.buildExpiryCalculator(), config.getSponsoredNamespace());
    }
}
