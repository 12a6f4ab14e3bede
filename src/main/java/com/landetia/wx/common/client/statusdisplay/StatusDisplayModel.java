/*
 * Holds the active user count and server-up flag for a status display and sends change or failure
 * notices to registered listeners.
 */
package com.landetia.wx.common.client.statusdisplay;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class StatusDisplayModel implements IsSerializable
{

	public interface StatusDisplayModelListener
	{
		void statusDisplayModelChanged(StatusDisplayModel model);
		void statusDisplayModelChangedFailure();
	}

	private int activeUsers;
	private boolean vsoServerUp;

	/**
	 * Static, so one list is shared by every instance: a listener registered on any model is
	 * notified by the notify calls of any other, and registering the same listener twice notifies
	 * it twice.
	 */
	private static List<StatusDisplayModelListener> listeners = new ArrayList<StatusDisplayModelListener>();

	public void registerListener(StatusDisplayModelListener listener)
	{
		listeners.add(listener);
	}

	/**
	 * Passes the given model, not this one, to each listener in registration order.
	 */
	public void notifyStatusDisplayModelChanged(StatusDisplayModel model)
	{
		for(StatusDisplayModelListener listener : listeners)
		{
			listener.statusDisplayModelChanged(model);
		}		
	}

	public void notifyStatusDisplayModelChangedFailure()
	{
		for(StatusDisplayModelListener listener : listeners)
		{
			listener.statusDisplayModelChangedFailure();
		}
	}
	
	public StatusDisplayModel()
	{
	}

	public int getActiveUsers()
	{
		return activeUsers;
	}

	public void setActiveUsers(int activeUsers)
	{
		this.activeUsers = activeUsers;
	}

	public boolean isVsoServerUp()
	{
		return vsoServerUp;
	}

	public void setVsoServerUp(boolean vsoServerUp)
	{
		this.vsoServerUp = vsoServerUp;
	}
	


}
