/*
 * Holds one process-wide count that setCount replaces outright.
 */
package counter

/**
 * Counts the screens shown in this session; the splash starts it again at 0.
 */
object SessionCounter {
    private var count = 0

    fun setCount(count: Int) {
        this.count = count
    }
}
