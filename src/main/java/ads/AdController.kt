/*
 * An interface only: implementations take a finished-flow callback and an AdEventListener, then
 * are told to show at an AdTrigger point.
 */
package ads

/**
 * An ad shown at set points of a screen's flow. [A] is the ad type of the network behind it and
 * [R] the type of its load request.
 */
interface AdController<A, R> {
    /**
     * [listener] runs once the flow the ad belongs to has finished.
     */
    fun setOnFinishedListener(listener: () -> Unit)

    fun setAdListener(listener: AdEventListener)

    fun show(trigger: AdTrigger)
}
