/*
 * A single placement, AppOpen, the value AdLoader.show takes.
 */
package ads

/**
 * Where an ad is shown.
 */
enum class AdPlacement {
    AppOpen,
}
