package com.dralatix.conference.gallery.event;

/**
 * Posted on QMEventBus once an uploaded photo is on the server and among the stored photos.
 */
public class QMGalleryOnPhotoUploadedEvent {
}
