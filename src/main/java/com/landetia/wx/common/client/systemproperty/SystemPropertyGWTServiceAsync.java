/*
 * Asynchronous counterpart that GWT pairs with SystemPropertyGWTService: each method mirrors a
 * synchronous one with an added AsyncCallback typed by that method's return value.
 */
package com.landetia.wx.common.client.systemproperty;

import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.landetia.wx.common.client.model.ClientSystemProperty;

import java.util.List;

public interface SystemPropertyGWTServiceAsync
{
	void load(String propertyName ,AsyncCallback<ClientSystemProperty> callback);
	void loadAll(AsyncCallback<List<ClientSystemProperty>> callback);

	void saveOrUpdate(String propertyName,String value, String userId, AsyncCallback<ClientSystemProperty> callback);
	void delete(String propertyName, String userId, AsyncCallback<Boolean> callback);
	
	void saveOrUpdate(ClientSystemProperty userSystemProperty, AsyncCallback<Boolean> callback);
	void saveOrUpdate(List<ClientSystemProperty> userSystemPropertyList, AsyncCallback<Boolean> callback);
	
	public final static class Util
	{
		private static SystemPropertyGWTServiceAsync instance;

		/**
		 * Creates the RPC proxy on the first call and caches it in a static field, so all later
		 * callers share that one proxy.
		 */
		public final static SystemPropertyGWTServiceAsync getInstance()
		{
			if (instance == null)
			{
				instance = GWT.create(SystemPropertyGWTService.class);
			}

			return instance;
		}

		private Util()
		{
			// Utility class should not be instanced
		}
	}
}
