package com.galvofen.fabric.wsrr.facade;

import com.ibm.ws.fabric.support.g11n.MLMessage;
import com.ibm.ws.fabric.support.g11n.Translations;
import com.ibm.ws.fabric.support.g11n.logging.Log;
import com.ibm.ws.fabric.wsrr.g11n.WsrrProviderGlobalization;

import java.util.Calendar;

/**
 * Calculates the most recent time that an endpoint should have been last updated
 * to remain current, given that is it an indication of the most recent time we 
 * should have polled for this endpoint in between considering it stale.
 */
public final class ExpiryCalculator {

	private static final Translations TLNS = WsrrProviderGlobalization.getTranslations();

	private static final Long ALWAYS_EXPIRING_TTL = new Long( 1 );
	
	private final Log logger = WsrrProviderGlobalization.getLog( getClass() );

	/**
	 * Creates a new, stateless expiry calculator that always returns that we need
	 * to re-poll.
	 */
	public static ExpiryCalculator create() {
		return new ExpiryCalculator( ALWAYS_EXPIRING_TTL, null );
	}

	/**
	 * Creates a new TTL-based expiry calculator.
	 */	
	public static ExpiryCalculator createForTtl( Long ttl ) {
		return new ExpiryCalculator( ttl, null );
	}

	/**
	 * Creates a new time-of-day-based expiry calculator.
	 */
	public static ExpiryCalculator createForTimeOfDay( Calendar timeOfDay ) {
		return new ExpiryCalculator( null, timeOfDay );
	}	
	

	/**
	 * Exactly one of ttl and timeOfDay must be given; both or neither is rejected.
	 */
	private ExpiryCalculator( Long ttl, Calendar timeOfDay ) {
		if ( null != ttl
				&& null != timeOfDay ) {
			String msg = TLNS.getMLMessage( "provider.facade.ttl-and-time-of-day-specified-error" ).toString();
			throw new IllegalArgumentException( msg );
		}
		
		if ( null == ttl
				&& null == timeOfDay ) {
			String msg = TLNS.getMLMessage( "provider.facade.missing-ttl-and-time-of-day-error" ).toString();
			throw new IllegalArgumentException( msg );
		}
		
		// Zero counts as invalid too, which also keeps the division in the TTL calculation from
		// dividing by zero.
		if ( null != ttl
				&& ttl <= 0 ) {
			MLMessage mlMsg = TLNS.getMLMessage( "provider.facade.negative-ttl-error" );
			mlMsg.addArgument( ttl );
			throw new IllegalArgumentException( mlMsg.toString() );
		}
		
		_ttl = ttl;
		_timeOfDay = timeOfDay;
	}
	
	private final Calendar _timeOfDay;
	private final Long _ttl;

	/**
	 * Calculates (using internal state) the most recent time (according to 'now') that the entity
	 * should have last been updated in order to be considered fresh. This time is then compared with
	 * the entity's 'lastUpdated'. If this most recent time is before the last time an endpoint was
	 * updated, then it *should* have been updated in between. 
	 */
	public long getMostRecentNextExpirationTime( long lastExpirationTime, long now ) {
		if ( null != _ttl ) {
			return internalMostRecentForTtl( _ttl, lastExpirationTime, now );
		} else if ( null != _timeOfDay ) {
			return internalMostRecentForTimeOfDay( _timeOfDay, lastExpirationTime, now );
		} else {
			throw new IllegalStateException( toString() );
		}
	}
	
	/** Calendar fields that make up a time of day. */
	private static final int[] TIME_OF_DAY_FIELDS = 
		new int[] { Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND };

	/**
	 * Calculates valid expiration time given that new expirations should occur
	 * every TTL milliseconds, inclusive of last.
	 */
	private long internalMostRecentForTtl( long ttl, long last, long now ) {
		// Number of TTL periods from last to now, e.g. last=1000, now=3500, ttl=1000 gives 2.5.
		double divisions = (double)( now - last ) / (double)ttl;
		
		long floor = last + (ttl * (long)Math.floor( divisions ));		
		long ceil = last + (ttl * (long)Math.ceil( divisions ));

		// With the example above the floor is 3000, after last, so 3000 is returned; when now
		// equals last, both are 1000 and last+ttl is not reached, so 1000 is returned.
		return floor <= last
				// the floor value is not after last, so return the ceil instead
				? ceil
				// otherwise the floor is in fact in between last and now
				: floor;
	}	

	/**
	 * Calculates last expiration time given that new expirations should occur
	 * every day at the given time, inclusive of last.
	 */
	private long internalMostRecentForTimeOfDay( Calendar timeOfDay, long last, long now ) {
		// Uses the default time zone, as do the today and tomorrow calendars, so the result shifts
		// with the JVM zone.
		Calendar lastCal = millisToCalendar( last );
		
		Calendar todayEvent = toToday( timeOfDay, now );
		// If last was before today's scheduled time, today's time is the expiration, even if it is
		// still later than now.
		if ( lastCal.before( todayEvent ) ) {
			return todayEvent.getTimeInMillis();
		} else {
			return toTomorrow( timeOfDay, now ).getTimeInMillis();
		}
	}
	
	/** Given a time of day, return tomorrow at that time. */
	private static Calendar toTomorrow( Calendar timeOfDay, long now ) {
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.setTimeInMillis( now );
		// The day is advanced before the time fields are set, so rollover across month ends is
		// handled by Calendar.
		tomorrow.add( Calendar.DAY_OF_MONTH, 1 );
		copyFields( timeOfDay, tomorrow, TIME_OF_DAY_FIELDS );
		return tomorrow;
	}
	
	/** Given a time of day, return today at that time. */
	private static Calendar toToday( Calendar timeOfDay, long now ) {
		Calendar nowCal = Calendar.getInstance();
		nowCal.setTimeInMillis( now );
		copyFields( timeOfDay, nowCal, TIME_OF_DAY_FIELDS );
		return nowCal;
	}
	
	/** Copies the given calendar fields from one calendar to another. */
	private static void copyFields( Calendar from, Calendar to, int[] fields ) {
		for ( int i = 0; i < fields.length; i++ ) {
			int field = fields[i];
			to.set( field, from.get( field ) );
		}
	}	
	
	/** Creates a calendar for the given time in millis. */
	private Calendar millisToCalendar( long last ) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis( last );
		return cal;
	}

	/** Summary string useful in logs... */
	public String toString() {
		return "ExpiryCalculator(ttl=" + _ttl + ", timeOfDay=" + _timeOfDay + ")";
	}
}
