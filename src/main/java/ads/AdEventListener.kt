/*
 * Three callbacks, one for each outcome: closed, failed or shown.
 */
package ads

/**
 * Told what became of an ad an [AdController] was asked to show.
 */
interface AdEventListener {
    fun onAdClosed()
    fun onAdFailed()
    fun onAdShown()
}
