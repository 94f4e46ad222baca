/*
 * A tagged value. Each setter stores its argument and sets valueType to a code from 1 to 5, and
 * each constructor that takes an argument goes through exactly one setter.
 */
package unnamed;

/**
 * Represents a parameter value with its type information.
 * Used for configuration parameter storage.
 */
public class TypedConfigValue {
    
    /**
     * Only the field matching valueType is meant to be read. For example, setIntValue(3) followed
     * by setStringValue("a") leaves intValue at 3 but changes valueType to 3. The no-argument
     * constructor leaves valueType at 0, which none of the listed codes use.
     */
    private int valueType; // 1=int, 2=double, 3=string, 4=int_array, 5=string_array
    private int intValue;
    private double doubleValue;
    private String stringValue;
    private int[] intArray;
    private String[] stringArray;
    
    public TypedConfigValue() {
    }
    
    public TypedConfigValue(int value) {
        setIntValue(value);
    }
    
    public TypedConfigValue(double value) {
        setDoubleValue(value);
    }
    
    public TypedConfigValue(String value) {
        setStringValue(value);
    }

    public TypedConfigValue(int[] values) {
        setIntArray(values);
    }

    public TypedConfigValue(String[] values) {
        setStringArray(values);
    }
    
    public void setDoubleValue(double val) {
        doubleValue = val;
        valueType = 2;
    }
    
    public void setIntValue(int val) {
        intValue = val;
        valueType = 1;
    }
    
    public void setStringValue(String val) {
        stringValue = val;
        valueType = 3;
    }

    public void setIntArray(int[] values) {
        intArray = values;
        valueType = 4;
    }

    public void setStringArray(String[] values) {
        stringArray = values;
        valueType = 5;
    }
}
