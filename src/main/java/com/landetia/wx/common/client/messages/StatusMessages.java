/*
 * Localizable text bundle for status-bar labels and error messages. Each method returns one
 * string, and its @Default annotation gives the English wording. The service and data names pair
 * with warning texts such as timezoneWarning.
 */
package com.landetia.wx.common.client.messages;

import com.landetia.wx.localization.StringBundle;

public interface StatusMessages extends StringBundle {

	@Default("Save successful")
	String saveSucceed();

	/**
	 * The service names serve as resource labels alongside the error texts below.
	 */
	@Default("Event service")
	String eventService();


	@Default("Alert service")
	String alertService();

	@Default("Timezone")
	String timezone();
	
	@Default("Could not get timezone offset")
	String timezoneWarning();

	@Default("Authentication Monitor")
	String authenticationMonitor();

	@Default("Date Time")
	String dateTime();
	@Default("Error retrieving current UTC time from server")
	String dateTimeWarning();



	@Default("Observation")
	String observation(); 
	
	@Default("Station")
	String station(); 
	
	@Default("Station Name")
	String stationName(); 
	
	@Default("Exception retrieving localized station name map")
	String stationError(); 

	@Default("Parameter")
	String parameter(); 
	
	@Default("Error retrieving events from server")
	String errorRetrievingEvents();

	@Default("Error retrieving alerts from server")
	String errorRetrievingAlerts();

	@Default("Server error")
	String serverError();


}
