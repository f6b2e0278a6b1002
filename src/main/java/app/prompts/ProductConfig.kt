/*
 * Keeps fixed lookup tables of tokens, one keyed by integers and one keyed by product period
 * codes, and exposes each through a getter.
 */
package app.prompts

// Tokens keyed by integer value
private val integerLabels = mapOf(
    5 to "n75awb",
    10 to "xinrbz",
    100 to "47ej9k"
)

/**
 * Returns the same read-only map on every call; a missing key gives null.
 */
fun getIntegerLabels(): Map<Int, String> = integerLabels

// Tokens keyed by product period code
private val productLabels = mapOf(
    "P1W_T" to "ridlxj",
    "P1M_T" to "rdauwi",
    "P6M_T" to "hglhwo",
    "P1Y_T" to "f7y43l",
    "P1W"   to "l99i3f",
    "P1M"   to "bt1pdo",
    "P6M"   to "eyf0bo",
    "P1Y"   to "n0gwc8"
)

/**
 * Codes ending in _T are separate keys from their plain forms, so lookups must use the exact code.
 */
fun getProductLabels(): Map<String, String> = productLabels

private val productJson = "{ \"P1W_T\" : 6.0, " +
        "\"P1M_T\" : 3.0, " +
        "\"P6M_T\" : 1.5, " +
        "\"P1Y_T\" : 1.3, " +
        "\"P1W\" : 5.0, " +
        "\"P1M\" : 2.5, " +
        "\"P6M\" : 1.5, " +
        "\"P1Y\" : 1.2 }"
