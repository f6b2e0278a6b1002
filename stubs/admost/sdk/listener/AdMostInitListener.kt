// Stand-in for the AdMost SDK (com.admost.sdk:amr, not served here): admost.sdk.listener.AdMostInitListener.
package admost.sdk.listener

interface AdMostInitListener {
    fun onInitCompleted()
    fun onInitFailed(errorCode: Int)
}
