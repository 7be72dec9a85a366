package com.prirator.medical.core.event;

/** Posted after the head photo changed, so screens that show it load it again. */
public class HeadPhotoChangeEvent {
    private final boolean changed;

    public HeadPhotoChangeEvent(boolean changed) {
        this.changed = changed;
    }

    public boolean isChanged() {
        return changed;
    }
}
