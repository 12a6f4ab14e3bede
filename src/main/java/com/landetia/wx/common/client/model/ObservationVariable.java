package com.landetia.wx.common.client.model;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.Locale;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * An observation variable with its name, unit of measure and observation interval.
 */
@XmlRootElement
public class ObservationVariable implements IsSerializable, Comparable<ObservationVariable>
{
    private String name;
    private String obsUnit;
    private Integer obsInterval;
    /**
     * Transient, so GWT RPC does not send these; the display name has to be set again on the
     * receiving side.
     */
    private transient String displayName;
    private transient String displayNameLowerCase;

    /**
     * Default Constructor. Does nothing,
     */
    public ObservationVariable( )
    {
        // Intentionally empty.
    }

    /**
     * Construct the ObservationVariable for saving to the client.
     * @param aName - Name of Variable.
     * @param aUnit - Units of Measure for the Variable.
     */
    public ObservationVariable( final String aName, final String aUnit )
    {
        this.name = aName;
        this.obsUnit = aUnit;
    }

    /**
     * Construct the ObservationVariable for saving to the client.
     * @param aName - Name of Variable.
     * @param aUnit - Units of Measure for the Variable.
     * @param anInterval - Observation Interval.
     */
    public ObservationVariable( final String aName,
                                final String aUnit, final Integer anInterval )
    {
        this.name = aName;
        this.obsUnit = aUnit;
        setObsInterval( anInterval );
    }

    /**
     * @return the name
     */
    public String getName( )
    {
        return name;
    }

    /**
     * @return the obsUnit
     */
    public String getObsUnit( )
    {
        return obsUnit;
    }

    /**
     * @return the displayName
     */
    public String getDisplayName( )
    {
        return displayName;
    }

    public String getDisplayNameLowerCase()    {
        // Lower-cased once and cached; Locale.ROOT keeps the result the same whatever the default
        // locale. Without a display name a fixed placeholder is returned, never null.
        if(displayNameLowerCase == null && getDisplayName() != null)
        {
            displayNameLowerCase = getDisplayName().toLowerCase(Locale.ROOT);
        }
        else if(getDisplayName() == null)
        {
            displayNameLowerCase = "bad variable from server";
        }
        return displayNameLowerCase;
    }


    @Override
    public int compareTo( ObservationVariable aO )
    {
        // Orders by the lower-cased display name, while equals uses name, so two unequal variables
        // can compare as 0.
        return this.getDisplayNameLowerCase().compareTo( aO.getDisplayNameLowerCase() );
    }
    
    
    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof ObservationVariable))
        {
            return false;
        }
         // Equality and hashCode use name alone; unit, interval and display name are ignored, and
         // name must be set.
         return ((ObservationVariable) obj).getName().equals(this.getName());
    }
    
    @Override
    public int hashCode()
    {
        return getName().hashCode();
    }
    
    /**
     * @param aDisplayName the displayName to set
     */
    public void setDisplayName( String aDisplayName )
    {
        this.displayName = aDisplayName;
        // Clears the cached lower-case form so it is rebuilt from the new display name.
        this.displayNameLowerCase = null;
    }

    /**
     * @param aName the name to set
     */
    public void setName( String aName )
    {
        this.name = aName;
    }

    /**
     * @param anObsUnit the obsUnit to set
     */
    public void setObsUnit( String anObsUnit )
    {
        this.obsUnit = anObsUnit;
    }

    /**
     * @param anObsInterval the obsInterval to set
     */
    public void setObsInterval( Integer anObsInterval )
    {
        this.obsInterval = anObsInterval;
    }

    /**
     * @return the obsInterval
     */
    public Integer getObsInterval( )
    {
        return obsInterval;
    }
}
