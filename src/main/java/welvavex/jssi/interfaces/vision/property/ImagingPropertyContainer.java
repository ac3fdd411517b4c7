package welvavex.jssi.interfaces.vision.property;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 *
 * Container class for {@code IImagingProperty}s
 */
public class ImagingPropertyContainer
{
    private List<IImagingProperty> imagingPropertyList;
    
    @SuppressWarnings("unused")
    private Object reference;
    
    /**
     * Checks if a specific {@code ImagingPropertyType} is available
     * @return
     * True if the given {@code ImagingPropertyType} is available
     * 
     */
    public boolean hasProperty(ImagingPropertyType imagingPropertyType)
    {
        for(IImagingProperty imagingProperty : imagingPropertyList)
        {
            if(imagingProperty.getImagingPropertyType() == imagingPropertyType)
            {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Get a list of the available {@code ImagingPropertyType}s 
     * @return
     * A list of the available {@code ImagingPropertyType}s
     * 
     */
    public Collection<ImagingPropertyType> listSupportedPropertyTypes()
    {
        List<ImagingPropertyType> imagingPropertyTypeList = new ArrayList<ImagingPropertyType>();
        
        for(IImagingProperty imagingProperty : imagingPropertyList)
        {
            imagingPropertyTypeList.add(imagingProperty.getImagingPropertyType());
        }
        
        return imagingPropertyTypeList;
    }
    
    /**
     * Get the {@code IImagingProperty} of a specific {@code ImagingPropertyType}
     * @param imagingPropertyType
     * The {@code ImagingPropertyType} of the {@code IImagingProperty} to get
     * @return
     * The {@code IImagingProprety} or NULL if the given {@code ImagingPropertyType} is not available
     * 
     */
    public IImagingProperty getProperty(ImagingPropertyType imagingPropertyType)
    {
        for(IImagingProperty imagingProperty : imagingPropertyList)
        {
            if(imagingProperty.getImagingPropertyType() == imagingPropertyType)
            {
                return imagingProperty;
            }
        }
        
        return null;
    }
    
    /**
     * For internal use only!
     * @param imagingPropertyList the properties to hold
     * @param imagingPropertyContainerProxy the referenced object
     */
    public ImagingPropertyContainer(Collection<IImagingProperty> imagingPropertyList, Object imagingPropertyContainerProxy)
    {
        this.imagingPropertyList = new ArrayList<IImagingProperty>(imagingPropertyList);
        this.reference = imagingPropertyContainerProxy;
    }
}
