/*
 * Turns touch events into debounced clicks with press feedback, either by fading the view's alpha
 * or by scaling it. Each public setter builds a press lambda and a release lambda and hands them
 * to a setup function. That function wraps the listener so an optional analytics event is logged
 * before it runs. It then installs a touch listener that keeps a per-view last-click time and an
 * out-of-bounds flag. The touch handler plays the press animation on down, cancels the click if
 * the finger leaves the view, and fires the listener on up.
 */
package app.extensions

import android.annotation.SuppressLint
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

@SuppressLint("ClickableViewAccessibility")
private fun setupAnimatedClickListener(
    view: View,
    analyticsEvent: String?,
    listener: View.OnClickListener,
    delay: Long,
    clickAnimation: () -> Unit,
    releaseAnimation: () -> Unit
) {
    // Logged on each click that reaches the listener.
    val clickListener = View.OnClickListener { v -> analyticsEvent?.let { view.context.logEvent(it) }; listener.onClick(v) }

    // Create these variables outside of the setOnTouchListener block
    // so that subsequent clicks can access data below.
    val lastClickTime = Ref.LongRef()
    // Both refs live as long as the touch listener, so state carries across gestures.
    // lastClickTime starts at 0 and records each accepted click, and isReleased marks that the
    // finger left the view during the current gesture.
    val isReleased = Ref.BooleanRef()

    view.setOnTouchListener { v: View?, event: MotionEvent ->
        handleAlphaTouch(lastClickTime, delay, clickAnimation, releaseAnimation, isReleased, clickListener, view, v, event)
        // Returning true consumes every event, so the view's own click handling never runs and the
        // wrapped listener is only invoked from handleAlphaTouch.
        true
    }
}

private fun handleAlphaTouch(
    lastClickTime: Ref.LongRef,
    delay: Long,
    clickAnimation: () -> Unit,
    releaseAnimation: () -> Unit,
    isReleased: Ref.BooleanRef,
    listener: View.OnClickListener,
    animatedView: View,
    touchedView: View?,
    event: MotionEvent
) {
    when (event.action) {
        MotionEvent.ACTION_UP,
        MotionEvent.ACTION_CANCEL -> {
            releaseAnimation()

            // A click needs ACTION_UP, a finger still inside the view, and more than delay ms
            // since the last accepted click. Example with delay 500: a click accepted at 10,000 ms
            // blocks an up at 10,400 (400 is not > 500) but allows one at 10,600.
            if (
                event.action == MotionEvent.ACTION_UP &&
                !isReleased.element &&
                SystemClock.elapsedRealtime() - lastClickTime.element > delay
            ) {
                listener.onClick(touchedView)
                lastClickTime.element = SystemClock.elapsedRealtime()
            }
            // Cleared so that the next gesture starts as inside the view.
            isReleased.element = false
        }
        MotionEvent.ACTION_DOWN -> {
            // The press animation is skipped while still within delay ms of the last accepted
            // click, but the release animation still runs on up.
            if (SystemClock.elapsedRealtime() - lastClickTime.element > delay) {
                clickAnimation()
            }
        }
        MotionEvent.ACTION_MOVE -> {
            val x = event.x
            val y = event.y
            // x and y are relative to the view, so anything outside 0..width and 0..height counts
            // as leaving it. The flag is recomputed on every move, so sliding back inside before
            // lifting re-arms the click.
            isReleased.element = x < 0 || y < 0 || x > animatedView.width || y > animatedView.height
            if (isReleased.element) {
                releaseAnimation()
            }
        }
    }
}

/**
 * Fades to targetAlpha while pressed and sets alpha back to 1.0 on release, whatever alpha the
 * view had before.
 */
fun View.setAlphaAnimationClickListener(
    analyticsEvent: String? = null,
    delay: Long = 500,
    targetAlpha: Float = 0.3f,
    listener: View.OnClickListener
) {
    setupAnimatedClickListener(
        this,
        analyticsEvent,
        listener,
        delay,
        clickAnimation = { setAlpha(targetAlpha) },
        releaseAnimation = { setAlpha(1.0f) }
    )
}

@SuppressLint("ClickableViewAccessibility")
private fun setupScaleClickListener(
    view: View,
    analyticsEvent: String?,
    listener: View.OnClickListener,
    delay: Long,
    clickAnimation: () -> Unit,
    releaseAnimation: () -> Unit
) {
    val clickListener = View.OnClickListener { v -> analyticsEvent?.let { view.context.logEvent(it) }; listener.onClick(v) }

    // Create these variables outside of the setOnTouchListener block
    // so that subsequent clicks can access data below.
    val lastClickTime = Ref.LongRef()
    val isReleased = Ref.BooleanRef()

    view.setOnTouchListener { v: View?, motionEvent: MotionEvent ->
        handleScaleTouch(lastClickTime, delay, clickAnimation, releaseAnimation, isReleased, clickListener, view, v, motionEvent)
        true
    }
}

private fun handleScaleTouch(
    lastClickTime: Ref.LongRef,
    delay: Long,
    clickAnimation: () -> Unit,
    releaseAnimation: () -> Unit,
    isReleased: Ref.BooleanRef,
    listener: View.OnClickListener,
    animatedView: View,
    touchedView: View?,
    event: MotionEvent
) {
    // Same state handling as handleAlphaTouch; only the animations passed in differ.
    when (event.action) {
        MotionEvent.ACTION_UP,
        MotionEvent.ACTION_CANCEL -> {
            releaseAnimation.invoke()

            if (
                event.action == MotionEvent.ACTION_UP &&
                isReleased.element.not() &&
                SystemClock.elapsedRealtime() - lastClickTime.element > delay
            ) {
                listener.onClick(touchedView)
                lastClickTime.element = SystemClock.elapsedRealtime()
            }
            isReleased.element = false
        }
        MotionEvent.ACTION_DOWN -> {
            if (SystemClock.elapsedRealtime() - lastClickTime.element > delay) {
                clickAnimation.invoke()
            }
        }
        MotionEvent.ACTION_MOVE -> {
            val x = event.x
            val y = event.y
            isReleased.element = x < 0 || y < 0 || x > animatedView.width || y > animatedView.height
            if (isReleased.element) {
                releaseAnimation.invoke()
            }
        }
    }
}

/**
 * Shrinks the view to downScale over downDuration ms on press and returns it to upScale over
 * upDuration ms on release, equally on X and Y.
 */
fun View.setScaleAnimationClickListener(
    analyticsKey: String? = null,
    delay: Long = 500,
    downDuration: Long = 50,
    upDuration: Long = 100,
    downScale: Float = 0.8f,
    upScale: Float = 1.0f,
    onClick: View.OnClickListener
) {
    setupScaleClickListener(
        this,
        analyticsKey,
        onClick,
        delay,
        clickAnimation = {
            animate().setDuration(downDuration).scaleX(downScale).scaleY(downScale).start()
        },
        releaseAnimation = {
            animate().setDuration(upDuration).scaleX(upScale).scaleY(upScale).start()
        }
    )
}
