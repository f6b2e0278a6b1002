package com.talralio.map.kozalakug.ui.onboarding

import D0.D_2
import D0.K_2
import L.M_2
import L.N_2
import L.Q_2
import L.n_2
import L.q_2
import L.t1_2
import O0.y_2
import Q7.l_2
import androidx.compose.ui.Modifier
import com.talralio.map.kozalakug.R
import com.talralio.map.kozalakug.activities.OnboardingPages
import app.onboarding.AnimateSlideHorizontally
import app.onboarding.NewOnboardingFragment4Composables
import components.NewOnboardingSheet
import app.onboarding.Side
import theme.AccentColor
import u0.j_2
import y.d_2
import y.h_2
import z0.g_2

class NewOnboardingFragment4 : CommonFragment() {
    /**
     * The index is looked up on every read, so it follows any reordering of onboardingFragments.
     */
    override val pageIndex: Int
        get() = OnboardingPages.onboardingFragments.indexOf(this)

    /**
     * Onboarding Fragment 4 content
     */
    override fun showContent(): (d_2, Boolean, n_2, Int) -> Unit {
        return T.c_2.c(760000134, true, ContentLambda(this)) as (d_2, Boolean, n_2, Int) -> Unit
    }

    private class ContentLambda(
        private val fragment: NewOnboardingFragment4,
    ) : (d_2, Boolean, n_2, Int) -> Unit {
        /**
         * Shows content for Fragment 4
         */
        override fun invoke(scope: d_2, isGranted: Boolean, composer: n_2, changed: Int) {
            var dirty: Int = changed
            // These bits are filled only when the caller left the scope's three bits at zero:
            // 0b100 when composer.U(scope) is true, else 0b10.
            if (changed and 0b1110 == 0) {
                dirty = changed or (if (composer.U(scope)) 0b100 else 0b10)
            }
            // The same rule applies to isGranted in bits 4–6: 0b00100000 when
            // composer.c(isGranted) is true, else 0b00010000.
            if (changed and 0b01110000 == 0) {
                dirty = dirty or (if (composer.c(isGranted)) 0b00100000 else 0b00010000)
            }
            // When the masked bits equal 146 and composer.v() is true, the whole body is skipped
            // and composer.D() runs instead.
            if (dirty and 0x2DB != 146 || !composer.v()) {
                if (q_2.J()) {
                    q_2.S(
                        760000134,
                        dirty,
                        -1,
                        "com.talralio.map.kozalakug.ui.onboarding.NewOnboardingFragment4.showContent.<anonymous> (NewOnboardingFragment4.kt:39)"
                    )
                }

                // The target offset is 200f while isGranted is false and 0f once it is true.
                u.c_2.c(
                    if (isGranted) 0f else 200f,
                    u.k_2.i(0, 0, null, 5, null),
                    0f,
                    "animatedOffset1",
                    null,
                    composer,
                    3120,
                    20
                )

                // Vertical offset of the text
                val animatedOffset2 = u.c_2.c(
                    if (isGranted) 0f else 200f,
                    u.k_2.i(0, 100, null, 5, null),
                    0f,
                    "animatedOffset2",
                    null,
                    composer,
                    3120,
                    20
                )

                // Animations
                val composition = m3.o_2.r(
                    m3.k_2.e_2.a(m3.k_2.e_2.b(R.raw.animation_onboarding_light_4)),
                    null,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    0,
                    62
                )

                // Dispose effect keyed on visibility
                composer.V(-859263971)
                val fragmentChanged = composer.U(fragment)
                var effect = composer.f()
                // The effect lambda is rebuilt only when composer.U(fragment) reports a change or
                // the cached slot holds the n_2.a.a() marker. Otherwise the stored instance is
                // reused.
                if (fragmentChanged || effect === n_2.a.a()) {
                    effect = DisposeEffectLambda(fragment)
                    composer.M(effect)
                }
                composer.K()
                // The last argument moves the isGranted bits (4–6) down to bits 1–3. For example,
                // 0b00100000 shr 3 and 0xE = 0b100.
                Q_2.a(isGranted, effect as (N_2) -> M_2, composer, dirty shr 3 and 0xE)

                // Full-size animation, shown while visible
                composer.V(-859258872)
                // The full-size animation is composed only while isGranted is true. It is not part
                // of the tree before then.
                if (isGranted) {
                    m3.e_2.b(
                        extractComposition(composition),
                        androidx.compose.foundation.layout.n_2.e(Modifier, 0f, 1, null),
                        false,
                        false,
                        null,
                        0f,
                        0,
                        false,
                        false,
                        false,
                        null,
                        false,
                        null,
                        null,
                        j_2.a.c(),
                        false,
                        composer,
                        0x38,
                        0x6000,
                        0xBFFC
                    )
                }
                composer.K()

                // Sheet
                val index = OnboardingPages.onboardingFragments.indexOf(fragment)
                composer.V(-859245440)
                val actionChanged = composer.U(fragment)
                var action = composer.f()
                // The same caching rule applies here, so the sheet receives one action instance
                // per fragment.
                if (actionChanged || action === n_2.a.a()) {
                    action = PageSelectAction(
                        fragment = fragment,
                    )
                    composer.M(action)
                }
                composer.K()
                NewOnboardingSheet(
                    scope,
                    null,
                    false,
                    isGranted,
                    index,
                    action as () -> Unit,
                    T.c_2.e(1129672032, true, SheetContentLambda(isGranted, animatedOffset2), composer, 54) as (h_2, n_2, Int) -> Unit,
                    composer,
                    0x180180 or (dirty and 0b1110) or (dirty shl 6 and 0x1C00),
                    1
                )

                if (q_2.J()) {
                    q_2.R()
                }
            } else {
                composer.D()
            }
        }

        /**
         * Current composition held by the result
         */
        private fun extractComposition(result: m3.i_2): i3.i_2? {
            return result.getValue_2()
        }

        companion object {
            /**
             * Returns the current value of the given offset state
             */
            fun offsetValue(state: t1_2<Float>): Float {
                return state.getValue_2()
            }
        }

        private class OnDisposeEffect(
            private val fragment: NewOnboardingFragment4,
        ) : M_2 {
            override fun a() {
                // This runs when the effect keyed on isGranted is disposed, and passes the
                // fragment's context.
                i3.t_2.l(fragment.context)
            }
        }

        private class PageSelectAction(
            private val fragment: NewOnboardingFragment4,
        ) : () -> Unit {
            override fun invoke() {
                // The fragment passes its own index, taken from
                // OnboardingPages.onboardingFragments, to onNextPage.
                fragment.onboardingActivity.onNextPage(fragment.pageIndex)
            }
        }

        private class SheetContentLambda(
            private val isGranted: Boolean,
            private val animatedOffset2: t1_2<Float>,
        ) : (h_2, n_2, Int) -> Unit {
            override fun invoke(sheetScope: h_2, composer: n_2, changed: Int) {
                // Sheet content is skipped only when changed and 0b01010001 equals 0b00010000 and
                // composer.v() is true.
                if (changed and 0b01010001 != 0b00010000 || !composer.v()) {
                    if (q_2.J()) {
                        q_2.S(
                            1129672032,
                            changed,
                            -1,
                            "com.talralio.map.kozalakug.ui.onboarding.NewOnboardingFragment4.showContent.<anonymous>.<anonymous> (NewOnboardingFragment4.kt:75)"
                        )
                    }

                    // Image and title both slide in from the right, and both are driven by
                    // isGranted.
                    val side = Side.Right
                    val visible = isGranted
                    val composables = NewOnboardingFragment4Composables

                    // Image
                    AnimateSlideHorizontally(
                        side,
                        visible,
                        0,
                        composables.image,
                        composer,
                        3078,
                        4
                    )
                    // Title
                    AnimateSlideHorizontally(
                        side,
                        isGranted,
                        0,
                        composables.title,
                        composer,
                        3078,
                        4
                    )

                    // Text
                    val text = g_2.a(R.string.onb_text_4, composer, 0)

                    val builder = D0.d_2.a_2(0, 1, null)

                    builder.h(text)

                    // The red span starts one character before "6.2" and ends just after it. For
                    // example, with "6.2" at index 10 it covers 9..13, so the character before the
                    // number is coloured too.
                    val redStart = l_2.X(text, "6.2", 0, false, 6, null)
                    val redSpanStart = redStart - 1
                    val redEnd = redStart + "6.2".length
                    val purpleStart = l_2.X(text, "30", 0, false, 6, null)
                    // The purple span is a fixed three characters: "30" plus the character after
                    // it. With "30" at index 20 it covers 20..23.
                    val purpleEnd = purpleStart + 3

                    // The red span is applied only when redSpanStart is at least 1, so "6.2" must
                    // be found at index 2 or later. Any other result, including a match at the
                    // very start, leaves the text uncoloured.
                    if (redSpanStart > 0) {
                        builder.b(
                            D_2(
                                AccentColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                null, null, null, 65534, null
                            ),
                            redSpanStart,
                            redEnd
                        )
                    }
                    // The purple span is applied only when "30" is found at index 1 or later. A
                    // match at index 0 is not highlighted.
                    if (purpleStart > 0) {
                        builder.b(
                            D_2(
                                AccentColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                null, null, null, 65534, null
                            ),
                            purpleStart,
                            purpleEnd
                        )
                    }

                    val finalText = builder.i()
                    val autoSize = composer.E(I.d_2.c()).I(
                        K_2(
                            0L, y_2.e(14), null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                            null, N0.i_2.b.a(), 0, 0L, null, null, null, 0, 0, null, 16744445, null
                        )
                    )

                    I.d_2.b(
                        finalText,
                        androidx.compose.foundation.layout.i_2.b(
                            Modifier,
                            0f,
                            O0.i_2.i(ContentLambda.offsetValue(animatedOffset2)),
                            1,
                            null
                        ),
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        autoSize,
                        composer,
                        0x0,
                        0x0,
                        0x1FFFC
                    )

                    if (q_2.J()) {
                        q_2.R()
                    }
                } else {
                    composer.D()
                }
            }
        }

        class DisposeEffectLambda(
            private val fragment: NewOnboardingFragment4,
        ) : (N_2) -> M_2 {
            override fun invoke(disposableEffectScope: N_2): M_2 {
                return OnDisposeEffect(fragment)
            }
        }
    }
}
