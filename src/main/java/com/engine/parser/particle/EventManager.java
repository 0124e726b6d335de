/*
 * Keeps one listener list for icon drags and one for desktop effects, and relays each start or end
 * call to every listener in the matching list, in the order the listeners were added.
 */
package com.engine.parser.particle;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the launcher's icon drag and desktop effect events to every listener.
 */
public class EventManager {
    private final List<IconDragListener> iconDragListeners = new ArrayList<>();
    private final List<DesktopEffectListener> desktopEffectListeners = new ArrayList<>();

    /**
     * Nothing is checked or deduplicated, so a listener added twice is called twice for each
     * event.
     */
    public void addIconDragListener(IconDragListener listener) {
        iconDragListeners.add(listener);
    }

    public void addDesktopEffectListener(DesktopEffectListener listener) {
        desktopEffectListeners.add(listener);
    }

    public void onIconDragStart() {
        // The loop runs over the list itself, so adding a listener from inside a callback throws
        // ConcurrentModificationException.
        for (IconDragListener listener : iconDragListeners) {
            listener.onDragStart();
        }
    }

    public void onIconDragEnd() {
        for (IconDragListener listener : iconDragListeners) {
            listener.onDragEnd();
        }
    }

    public void onDesktopEffectStart() {
        for (DesktopEffectListener listener : desktopEffectListeners) {
            listener.onEffectStart();
        }
    }

    public void onDesktopEffectEnd() {
        for (DesktopEffectListener listener : desktopEffectListeners) {
            listener.onEffectEnd();
        }
    }
}
