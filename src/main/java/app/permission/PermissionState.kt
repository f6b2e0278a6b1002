/*
 * The outcomes logged for a request, where each state string becomes the event-name suffix.
 */
package app.permission

enum class PermissionState(val state: String) {
    Requested("requested"),
    Granted("granted"),
    Denied("denied")
}
