/*
 * The map is static and shared by all instances; delete ignores userId and reports whether the
 * name existed, and each saveOrUpdate overwrites any property of the same name.
 */
package com.landetia.wx.stubs;

import com.google.gwt.user.server.rpc.RemoteServiceServlet;
import com.landetia.wx.common.client.model.ClientSystemProperty;
import com.landetia.wx.common.client.systemproperty.SystemPropertyGWTService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the server's system property service, which is not part of this project. The
 * properties are kept in memory by name.
 */
public class SystemPropertyServiceStub extends RemoteServiceServlet implements SystemPropertyGWTService {

    private static final Map<String, ClientSystemProperty> PROPERTIES = new ConcurrentHashMap<>();

    @Override
    public ClientSystemProperty load(String propertyName) {
        return PROPERTIES.get(propertyName);
    }

    @Override
    public List<ClientSystemProperty> loadAll() {
        return new ArrayList<ClientSystemProperty>(PROPERTIES.values());
    }

    @Override
    public ClientSystemProperty saveOrUpdate(String propertyName, String value, String userId) {
        ClientSystemProperty property = new ClientSystemProperty(propertyName, value, userId);
        PROPERTIES.put(propertyName, property);
        return property;
    }

    @Override
    public boolean delete(String propertyName, String userId) {
        return PROPERTIES.remove(propertyName) != null;
    }

    @Override
    public Boolean saveOrUpdate(ClientSystemProperty systemProperty) {
        PROPERTIES.put(systemProperty.getName(), systemProperty);
        return true;
    }

    @Override
    public Boolean saveOrUpdate(List<ClientSystemProperty> systemPropertyList) {
        for (ClientSystemProperty systemProperty : systemPropertyList) {
            saveOrUpdate(systemProperty);
        }
        return true;
    }
}
