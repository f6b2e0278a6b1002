package app.koza.main

import G.I_2
import L.K0_2
import L.n_2
import L.q_2

/**
 * The restart call passes changed or 1, so changed = 6 comes back as 7 before K0_2.a.
 */
fun Greeting(name: String, composer: n_2, changed: Int) {
    val restartComposer = composer.r(981319715)
    // Mark the name argument as changed or unchanged unless the caller already did
    val dirty = if ((changed and 0xE) == 0) (if (restartComposer.U(name)) 4 else 2) or changed else changed
    // With changed = 0 and U(name) false, dirty = 2, and 2 and 0xB = 2, so the body may be
    // skipped.
    if ((dirty and 0xB) == 2 && restartComposer.v()) {
        restartComposer.D()
    } else {
        if (q_2.J()) q_2.S(981319715, changed, -1, "com.jalvibex.designkoza.Greeting (MainActivity.kt:32)")
        I_2.c(
            "Hello $name!", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
            restartComposer, 0, 0, 65534
        )
        if (q_2.J()) q_2.R()
    }
    // Register how to run this function again on recomposition
    restartComposer.A()?.a { nextComposer: n_2, _: Int ->
        Greeting(name, nextComposer, K0_2.a(changed or 1))
    }
}
