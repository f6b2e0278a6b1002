package app.ui.layout

import java.util.concurrent.atomic.AtomicReference

object AtomicSlot {

    @JvmStatic
    fun <T> create(): AtomicReference<SlotValue<T>> {
        // The slot starts empty, and readValue returns null until a SlotValue is stored.
        return AtomicReference<SlotValue<T>>(null).wrap()
    }

    // Hands back the reference unchanged
    private fun <T> AtomicReference<SlotValue<T>>.wrap(): AtomicReference<SlotValue<T>> {
        return this
    }

    /**
     * Reads the current value, returning null if the slot is empty.
     */
    @JvmStatic
    fun <T> readValue(reference: AtomicReference<SlotValue<T>>): T? {
        val holder = reference.get()
        // The result is null both when no holder is stored and when the holder's value was never
        // set.
        return holder?.value
    }

    /**
     * The carrier class held by the reference.
     */
    class SlotValue<T> {
        // Private setter: only SlotValue itself can change it.
        var value: T? = null
            private set
    }
}
