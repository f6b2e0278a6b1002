/*
 * Two values, one for the start and one for the finish of a screen's flow.
 */
package ads

/**
 * The point of a screen's flow at which an [AdController] is asked to show its ad.
 */
enum class AdTrigger {
    OnStart,
    OnFinish
}
