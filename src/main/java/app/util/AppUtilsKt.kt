package app.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment

/**
 * Выполняет действие, если фрагмент добавлен и имеет контекст
 */
inline fun Fragment.checkIfFragmentAttached(operation: Context.() -> Unit) {
    if (isAdded && context != null) {
        operation(requireContext())
    }
}

/**
 * Создает обработчик исключений корутин
 */
fun createExceptionHandler(toastContext: Context?): kotlinx.coroutines.CoroutineExceptionHandler {
    return kotlinx.coroutines.CoroutineExceptionHandler { _, throwable ->
        println("EXCEPTION HANDLER WORKED")
        toastContext?.let {
            // Posting to the main looper lets the toast show even when the exception was thrown on
            // a background thread.
            Handler(Looper.getMainLooper()).post(ToastRunnable(it, "error occurred"))
        }
    }
}

/**
 * Конвертирует километры в мили
 */
fun Float.kmToMiles(): Float {
    return this * 0.621371f
}

/**
 * Конвертирует м/с в км/ч
 */
fun Float.msToKmh(): Float {
    return this * 3.6f
}

/**
 * Конвертирует м/с в мили/ч
 */
fun Float.msToMph(): Float {
    return this * 2.23694f
}

/**
 * Маппит список элементов, передавая текущий и предыдущий элемент
 */
inline fun <T, R> List<T>.mapPairs(transform: (prev: T, next: T) -> R): List<R> {
    // The first element is paired with itself, so the result matches the input size: [a, b, c]
    // gives (a, a), (a, b), (b, c).
    return this.mapIndexed { index, item -> transform(if (index == 0) item else this[index-1], item) }
}

/**
 * Отмечает поездку как показанную
 */
fun markTripShown(context: Context?): Unit? {
    // Returns null and writes nothing when context is null; commit writes synchronously.
    return context?.getSharedPreferences("Radar", Context.MODE_PRIVATE)?.edit()?.run {
        putBoolean("trip_shown", true)
        commit()
        Unit
    }
}
