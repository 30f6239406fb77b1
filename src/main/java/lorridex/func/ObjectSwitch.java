package lorridex.func;

/**
 * Switches between several input objects
 */
public class ObjectSwitch extends GenericFunction
{
    protected Object[] objectList;
    protected int selectedInput;
    
    /**
     * Does nothing, since the switch only selects one of its objects
     * @see lorridex.func.GenericFunction#compute()
     */
    @Override
    protected void compute()
    {
    }

    public Object getActiveObject()
    {
        // objectList must be set and selectedInput must lie within its bounds, or the array access
        // throws.
        return objectList[selectedInput];
    }
    
    public Object[] getAllObjects()
    {
        return objectList;
    }
    
    public void setAllObjects(Object[] obj)
    {
        // The array is stored as given, not copied, and replacing it moves the selection back to
        // 0.
        objectList = obj;
        setSelectedInput(0);
    }

    public int getSelectedInput()
    {
        return selectedInput;
    }
    
    public void setSelectedInput(int n)
    {
        // The index is stored without a bounds check, and inform() runs only when autoTriggered.
        selectedInput = n;
        if(autoTriggered)
        {
            inform();
        }
    }
}
