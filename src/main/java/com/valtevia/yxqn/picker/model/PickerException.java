/*
 * A checked exception carrying a PickerErrorType, with that type's description as its message.
 */
package com.valtevia.yxqn.picker.model;

public class PickerException extends Exception {
    private final PickerErrorType type;

    public PickerException(PickerErrorType type) {
        super(type.getDescription());
        this.type = type;
    }

    public PickerErrorType getType() {
        return type;
    }
}
