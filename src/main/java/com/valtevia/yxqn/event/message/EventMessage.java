package com.valtevia.yxqn.event.message;

/**
 * Result of taking or picking a photo, handed to onTakeSuccess: message describes it.
 */
public class EventMessage {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
