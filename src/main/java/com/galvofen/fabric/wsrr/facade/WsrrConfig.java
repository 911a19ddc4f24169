package com.galvofen.fabric.wsrr.facade;

import java.util.Calendar;

/**
 * Configuration information for something that knows how to query a WSRR
 * server.
 */
public final class WsrrConfig {
	
	/** Creates a new configuration bean. */
	public static WsrrConfig create() {
		return new WsrrConfig();
	}


	/** Creates a config for a mock instance of WSRR */
	public static WsrrConfig createMockConfig() {
		WsrrConfig config = new WsrrConfig();
		config.setCreateMockOnly( true );
		config.setSponsoredNamespace( MOCK_SPONSORED_NS );
		config.setTtl( new Long( MILLIS_PER_MINUTE ) );
		return config;
	}
	
	
	private static final String MOCK_SPONSORED_NS = "http://mock.federation.wsrr/sponsored/ns#";
	private static final int MILLIS_PER_SECOND = 1000;
	private static final int SECONDS_PER_MINUTE = 60;
	private static final int MILLIS_PER_MINUTE = MILLIS_PER_SECOND * SECONDS_PER_MINUTE;

	private WsrrConfig() {		
	}
	
	
	private boolean _requiresSecurity;
	private String _externalServer;
	private int _externalPort;
	private String _externalUser;
	private String _externalPassword;
	private String _sponsoredNamespace;
	private boolean _createMockOnly = false;
	private Long _ttl;
	private Calendar _timeOfDay;

	public String getExternalPassword() {
		return _externalPassword;
	}

	public void setExternalPassword( String externalPassword ) {
		this._externalPassword = externalPassword;
	}

	public int getExternalPort() {
		return _externalPort;
	}

	public void setExternalPort( int externalPort ) {
		this._externalPort = externalPort;
	}

	public String getExternalServer() {
		return _externalServer;
	}

	public void setExternalServer( String externalServer ) {
		this._externalServer = externalServer;
	}

	public String getExternalUser() {
		return _externalUser;
	}

	public void setExternalUser( String externalUser ) {
		this._externalUser = externalUser;
	}

	public boolean isRequiresSecurity() {
		return _requiresSecurity;
	}

	public void setRequiresSecurity( boolean requiresSecurity ) {
		this._requiresSecurity = requiresSecurity;
	}

	
	/** Getter for property 'sponsoredNamespace' */
	public String getSponsoredNamespace() {
		return _sponsoredNamespace;
	}
	
	/** Setter for property 'sponsoredNamespace' */
	public void setSponsoredNamespace( String sponsoredNamespace ) {
		_sponsoredNamespace = sponsoredNamespace;
	}


	/** Getter for property 'ttl' */
	public Long getTtl() {
		return _ttl;
	}


	/** Setter for property 'ttl' */
	public void setTtl( Long ttl ) {
		_ttl = ttl;
	}

	/** Setter for property 'ttl' */
	public void setTtl( long ttl ) {
		_ttl = new Long( ttl );
	}

	/** Getter for property 'timeOfDay' */
	public Calendar getTimeOfDay() {
		return _timeOfDay;
	}

	/** Setter for property 'timeOfDay' */
	public void setTimeOfDay( Calendar timeOfDay ) {
		_timeOfDay = timeOfDay;
	}

	/** Creates an expiry calculator from the config. */
	public ExpiryCalculator buildExpiryCalculator() {
		if ( null != getTtl() ) {
			return ExpiryCalculator.createForTtl( getTtl() );
		} else if ( null != getTimeOfDay() ) {
			return ExpiryCalculator.createForTimeOfDay( getTimeOfDay() );
		} else {
			return ExpiryCalculator.create();
		}
	}


	/** Getter for property 'createMockOnly' */
	public boolean isCreateMockOnly() {
		return _createMockOnly;
	}


	/** Setter for property 'createMockOnly' */
	public void setCreateMockOnly( boolean createMockOnly ) {
		_createMockOnly = createMockOnly;
	}

	
	/** Summary string useful for logs... */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append( "WsrrConfig(" );
		if ( isCreateMockOnly() ) {
			buf.append( "MOCK" );
			buf.append( ")" );
		} else {
			buf.append( getExternalServer() );
			buf.append( "/" ).append( getExternalPort() );
			buf.append( "/" ).append( getExternalUser() );
			buf.append( "/" ).append( passwordToString( getExternalPassword() ) );
			buf.append( ")" );
		}
		return buf.toString();
	}
	
	private String passwordToString( String password ) {
		return null == password
				? null
					// masks every character, keeping the length visible
				: password.replaceAll( "(?s).", "*" );
	}
}
