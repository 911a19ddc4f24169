/*
 * Declares a single way to obtain a facade from a WSRR configuration.
 */
package com.galvofen.fabric.wsrr.facade;

/**
 * Factory for IWsrrFacade.
 */
public interface IWsrrFacadeFactory {

	/**
	 * Callers must handle any exception thrown while building the facade.
	 */
	IWsrrFacade forConfig( WsrrConfig conf ) throws Exception;
	
}
