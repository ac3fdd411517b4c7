package welvavex.jssi.interfaces.power;

/**
* Power source type bound to the power source interface it identifies.
*/
public class PowerSourceTypeGeneric<T extends  IPowerSource> extends  PowerSourceType
{
	public  PowerSourceTypeGeneric(String name)
	{
	    super(name);
	}
}
