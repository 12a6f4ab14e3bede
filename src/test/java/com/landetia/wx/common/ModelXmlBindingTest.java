/*
 * Checks with JUnit 4 that the request, result and resource models survive a JAXB round trip. Each
 * test builds a model, marshals it to an XML string and unmarshals it back through roundTrip, then
 * compares fields or string forms. It runs on the JVM, outside GWT.
 */
package com.landetia.wx.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.landetia.wx.common.client.model.ClientSystemProperties;
import com.landetia.wx.common.client.model.ClientSystemProperty;
import com.landetia.wx.common.client.model.ObservationParametersRequest;
import com.landetia.wx.common.client.model.mapping.MapConfigurationRequest;
import com.landetia.wx.common.client.model.resources.ImageResourceDefinition;
import com.landetia.wx.common.client.model.resources.StationResourceDefinition;
import com.landetia.wx.common.client.model.usermgmt.ClientPasswordValidationRequest;
import com.landetia.wx.common.client.model.usermgmt.ClientPasswordValidationResult;
import com.landetia.wx.common.client.statusdisplay.StatusDisplayModel;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;

import javax.xml.bind.JAXB;

import org.junit.Test;

/**
 * The request and result models as the server binds them to XML.
 */
public class ModelXmlBindingTest {

    @SuppressWarnings("unchecked")
    private static <T> T roundTrip(T model) {
        StringWriter xml = new StringWriter();
        JAXB.marshal(model, xml);
        // Unmarshals into model.getClass(), the runtime class, so the result has the same class as
        // the input; the cast to T is unchecked for that reason.
        return (T) JAXB.unmarshal(new StringReader(xml.toString()), model.getClass());
    }

    @Test
    public void validationModelsKeepTheirFields() {
        ClientPasswordValidationResult result =
            new ClientPasswordValidationResult(false, ClientPasswordValidationResult.CODE_PASSWORDS_DONT_MATCH);
        result.setMessageParameter(ClientPasswordValidationResult.KEY_PASSWORD_MIN_LENGTH, 8);
        // Passes only as far as the result's toString reflects the code and the parameter that
        // were set.
        assertEquals(result.toString(), roundTrip(result).toString());
        // A request with no field set by the test is expected to come back with the field name
        // password.
        assertEquals("password", roundTrip(new ClientPasswordValidationRequest()).getFieldName());
    }

    @Test
    public void systemPropertiesAndStatusKeepTheirValues() {
        ClientSystemProperties properties = roundTrip(new ClientSystemProperties(Arrays.asList(
            new ClientSystemProperty("refresh", "60", "u1"), new ClientSystemProperty("theme", "dark", "u2"))));
        // Two properties go in, and the second read back must still be theme with dark by u2, so
        // the order of the list is kept.
        assertEquals(2, properties.getProperties().size());
        assertEquals("theme=dark by u2", properties.getProperties().get(1).getName() + "="
            + properties.getProperties().get(1).getValue() + " by " + properties.getProperties().get(1).getUserId());

        StatusDisplayModel status = new StatusDisplayModel();
        status.setActiveUsers(7);
        status.setVsoServerUp(true);
        // Covers an int and a boolean field of the status model.
        StatusDisplayModel read = roundTrip(status);
        assertEquals(7, read.getActiveUsers());
        assertTrue(read.isVsoServerUp());
    }

    @Test
    public void requestsAndResourcesKeepTheirValues() {
        ObservationParametersRequest request = new ObservationParametersRequest();
        // Names are added to the list the getter returns, so the test expects a live list, and the
        // check compares its toString "[EFHK, EFTU]" plus the language.
        request.getStationNames().addAll(Arrays.asList("EFHK", "EFTU"));
        request.setLanguage("fi");
        ObservationParametersRequest readRequest = roundTrip(request);
        assertEquals("[EFHK, EFTU] fi", readRequest.getStationNames() + " " + readRequest.getLanguage());

        MapConfigurationRequest map = new MapConfigurationRequest();
        map.setName("europe");
        assertEquals("europe", roundTrip(map).getName());

        StationResourceDefinition station = new StationResourceDefinition();
        station.setStationType("synop");
        // The image resources carry no fields, yet both must still come back as two list elements.
        station.setImageResources(Arrays.asList(new ImageResourceDefinition(), new ImageResourceDefinition()));
        StationResourceDefinition readStation = roundTrip(station);
        assertEquals("synop", readStation.getStationType());
        assertEquals(2, readStation.getImageResources().size());
    }
}
