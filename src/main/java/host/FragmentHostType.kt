/*
 * A when over these values is exhaustive with two branches.
 */
package host

/**
 * The activity a BaseFragment is hosted by.
 */
enum class FragmentHostType {
    MAIN,
    ADAPTY,
}
