package app.scope

/**
 * Thread-safe registry of [AutoCloseable] resources, held either plainly or by key,
 * that closes them all in [closeAll].
 */
class CloseableRegistry {
    @Volatile
    private var closed = false
    private val lock = Any()
    private val keyedCloseables: MutableMap<String, AutoCloseable> = mutableMapOf()
    private val closeables = mutableSetOf<AutoCloseable>()

    /**
     * Registers a Closeable with the registry. In case the registry is already closed, the
     * passed Closeable is closed right away instead.
     */
    fun addCloseable(closeable: AutoCloseable) {
        // Read without the lock; the flag is volatile so a closeAll on another thread is seen
        // here.
        if (closed) {
            closeCloseable(closeable)
            return
        }
        // Checked again under the lock, so a closeAll that started meanwhile cannot miss it.
        synchronized(lock) { if (closed) closeable else { closeables += closeable; null } }
            ?.let { closeCloseable(it) }
    }

    /**
     * Adds a new Closeable to the registry for a given key. If a Closeable has already been
     * connected to the given key, it is replaced and closed. In case the registry is already
     * closed, the passed Closeable is closed right away instead.
     */
    fun putCloseable(key: String, closeable: AutoCloseable) {
        if (closed) {
            closeCloseable(closeable)
            return
        }
        // put returns the value the key held before, which is closed after the lock is released;
        // a closeAll that started meanwhile hands back the new one to close instead.
        synchronized(lock) { if (closed) closeable else keyedCloseables.put(key, closeable) }
            ?.let {
                closeCloseable(it)
            }
    }

    /**
     * Marks the registry as closed and closes all Closeables in it. An exception thrown by a
     * close method is rethrown at once, wrapped in a RuntimeException.
     */
    fun closeAll() {
        // A second call returns at once, so each entry is closed at most once by this method.
        if (closed) return
        synchronized(lock) {
            // Set under the lock, so of two concurrent calls only the first closes the entries.
            if (closed) return
            closed = true
            // The first close that throws propagates out and skips the entries after it.
            keyedCloseables.values.forEach(::closeCloseable)
            closeables.forEach(::closeCloseable)
            closeables.clear()
        }
    }

    /**
     * Retrieves a keyed Closeable from the registry
     */
    fun <T : AutoCloseable> getCloseable(key: String): T? = synchronized(lock) {
        // The cast to T is erased at runtime, so a wrongly typed entry fails where the caller uses
        // it, not here.
        @Suppress("UNCHECKED_CAST")
        keyedCloseables[key] as? T
    }

    /**
     * Null is ignored; any Exception from close is rethrown wrapped in a RuntimeException.
     */
    private fun closeCloseable(closeable: AutoCloseable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
