/*
 * Holds one mutable String, null until setValue is called, and read back with getValue.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.model;

public class ValueHolder {
    private String value;

    // Getter and setter methods
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
