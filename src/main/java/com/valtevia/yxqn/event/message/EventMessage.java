package com.valtevia.yxqn.event.message;

import com.valtevia.yxqn.picker.model.ImageItem;

/**
 * Result of taking or picking a photo, handed to onTakeSuccess: message describes it.
 */
public class EventMessage {
    private String message;

    // the image taken or picked
    private ImageItem image;

    public static EventMessage of(ImageItem image) {
        EventMessage eventMessage = new EventMessage();
        eventMessage.image = image;
        eventMessage.message = image != null ? image.getOriginalPath() : null;
        return eventMessage;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ImageItem getImage() {
        return image;
    }
}
