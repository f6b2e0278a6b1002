/*
 * Error value handed to service callbacks; only message can be read from outside.
 */
package subscription

class SubscriptionError(private val code: Int, val message: String) {

}
