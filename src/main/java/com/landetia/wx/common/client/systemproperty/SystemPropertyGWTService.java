/*
 * GWT RPC contract for loading, saving and deleting system properties, served at the
 * admin/SystemPropertyGWTService path relative to the module base URL.
 */
package com.landetia.wx.common.client.systemproperty;

import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;
import com.landetia.wx.common.client.model.ClientSystemProperty;

import java.util.List;

@RemoteServiceRelativePath(value = "admin/SystemPropertyGWTService")
public interface SystemPropertyGWTService extends RemoteService
{
	ClientSystemProperty load(String propertyName);
	List<ClientSystemProperty> loadAll();

	ClientSystemProperty saveOrUpdate(String propertyName, String value, String userId);
	boolean delete(String propertyName, String userId);
	
	/**
	 * These two overloads return a Boolean status rather than the stored property, and their async
	 * twins take Boolean callbacks.
	 */
	Boolean saveOrUpdate(ClientSystemProperty systemProperty);
	Boolean saveOrUpdate(List<ClientSystemProperty> systemPropertyList);
}
